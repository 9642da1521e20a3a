/*
 * Declares the mod's tunable values as one Forge config spec and offers a separate path that reads
 * raw values straight from the TOML file. General fills a shared builder with two sections of
 * ranged entries, and the statics at the bottom build that builder into spec once General is done.
 * Helper skips the spec entirely, reloading the file on each lookup and joining dotted keys
 * itself.
 */
package com.pelrovel.esdrowsy.config;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.pelrovel.esdrowsy.util.Reference;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

@SuppressWarnings("unused")
public class Config {

    @SuppressWarnings("unused")
    public static class General {
        public ForgeConfigSpec.DoubleValue drowsyMovementSpeedDown;
        public ForgeConfigSpec.DoubleValue drowsyKnockbackResistanceDown;
        public ForgeConfigSpec.DoubleValue drowsyAttackDamageDown;
        public ForgeConfigSpec.DoubleValue drowsyXPGainDown;
        public ForgeConfigSpec.DoubleValue drowsyMiningSpeedDown;

        public ForgeConfigSpec.DoubleValue invigoratedMovementSpeedUp;
        public ForgeConfigSpec.DoubleValue invigoratedKnockbackResistanceUp;
        public ForgeConfigSpec.DoubleValue invigoratedAttackDamageUp;
        public ForgeConfigSpec.DoubleValue invigoratedXPGainUp;
        public ForgeConfigSpec.DoubleValue invigoratedMiningSpeedUp;

        public ForgeConfigSpec.IntValue drowsyLeniencyDays;

        /**
         * Entries defined between a push and its pop land under that section, so
         * drowsyXPGainDown's key is "Drowsy Effect.drowsyXPGainDown"; each push needs its pop
         * before the next section starts.
         */
        General(ForgeConfigSpec.Builder builder){
            builder.push("Drowsy Effect");
                drowsyLeniencyDays = builder
                    .comment("Days of no sleep before negative effects.")
                    .defineInRange("drowsyLeniencyDays", 1, 1, 10);
                drowsyMovementSpeedDown = builder
                        .comment("Reduce base Movement Speed by % per level.")
                        .defineInRange("drowsyMovementSpeedDown", 0.0375d, 0.0d, 0.2d);
                drowsyKnockbackResistanceDown = builder
                        .comment("Reduce base Knockback Resistance by % per level.")
                        .defineInRange("drowsyKnockbackResistanceDown", 0.05d, 0.0d, 0.2d);
                drowsyAttackDamageDown = builder
                        .comment("Reduce total Attack Damage by % per level.")
                        .defineInRange("drowsyAttackDamageDown", 0.05d, 0.0d, 0.2d);
                // XP entries allow up to 1.0, but DrowsyEffect multiplies this by a level of up to
                // 5, so any value of 0.2 or more makes 1 - value × 5 zero or negative at that
                // level.
                drowsyXPGainDown = builder
                        .comment("Reduce XP Gain by % per level.")
                        .defineInRange("drowsyXPGainDown", 0.075d, 0.0d, 1.0d);
                drowsyMiningSpeedDown = builder
                        .comment("Reduce mining speed by % per level.")
                        .defineInRange("drowsyMiningSpeedDown", 0.04d, 0.0d, 0.1999d);
            builder.pop();
            builder.push("Invigorated Effect");
                invigoratedMovementSpeedUp = builder
                        .comment("Increase base Movement Speed by % per level.")
                        .defineInRange("invigoratedMovementSpeedUp", 0.04d, 0.0d, 0.2d);
                invigoratedKnockbackResistanceUp = builder
                        .comment("Increase base Knockback Resistance by % per level.")
                        .defineInRange("invigoratedKnockbackResistanceUp", 0.02d, 0.0d, 0.2d);
                invigoratedAttackDamageUp = builder
                        .comment("Increase total Attack Damage by % per level.")
                        .defineInRange("invigoratedAttackDamageUp", 0.04d, 0.0d, 0.2d);
                invigoratedXPGainUp = builder
                        .comment("Increase XP Gain by % per level.")
                        .defineInRange("invigoratedXPGainUp", 0.05d, 0.0d, 1.0d);
                invigoratedMiningSpeedUp = builder
                        .comment("Increase mining speed by % per level.")
                        .defineInRange("invigoratedMiningSpeedUp", 0.04d, 0.0d, 0.2d);
            builder.pop();
        }
    }

    @SuppressWarnings("unused")
    public static class Helper {

        /**
         * Created once, when Helper is first used, for the file named Reference.MOD_ID plus
         * "-common.toml" in the loader's config directory.
         */
        private static final FileConfig CONFIG_FILE = FileConfig.of(new File(FMLPaths.CONFIGDIR.get().toFile(), Reference.MOD_ID + "-common.toml"));

        public static <T> T get(String category, String subCategory, String value) {
            return get(category + "." + subCategory, value);
        }

        public static <T> T get(String category, String value) {
            // Reloads from disk on every call; the result is an unchecked T, so a mismatched type
            // fails only where the caller uses it.
            CONFIG_FILE.load();
            return CONFIG_FILE.get(category + "." + value);
        }

        public static String getSubConfig(String category, String subCategory) {
            return category + "." + subCategory;
        }
    }

    /**
     * Statics run in textual order: BUILDER must exist before General writes into it, and build()
     * must follow General so that spec holds its entries.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final General GENERAL = new General(BUILDER);
    public static ForgeConfigSpec spec = BUILDER.build();

}
