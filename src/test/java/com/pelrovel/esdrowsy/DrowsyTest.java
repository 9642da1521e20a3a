/*
 * Loads the mod once through ModLoader against a config file written beforehand. It then builds
 * server players with a chosen time since rest, posts Forge events to the event bus, and checks
 * the effects, the sleep-combo capability and the config. All tests share the static OVERWORLD
 * level and the config file, so load must run first, and the one test that rewrites the file
 * restores it before returning.
 */
package com.pelrovel.esdrowsy;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.pelrovel.esdrowsy.config.Config;
import com.pelrovel.esdrowsy.data.SleepCombo;
import com.pelrovel.esdrowsy.effect.ModEffects;
import com.pelrovel.esdrowsy.util.UtilityFunctions;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod loaded once through the loader, as the server loads it, and the host's events posted to it.
class DrowsyTest {
    /**
     * Sits under the directory handed to ModLoader.load, so the loader reads the file written in
     * load and the tests can parse what it saved.
     */
    static final Path CONFIG = Path.of("target/game/config/esdrowsy-common.toml");
    /**
     * Server side (false) in a dimension where beds work; tests that need another day time or
     * dimension build their own Level instead of changing this shared one.
     */
    static final Level OVERWORLD = new Level(new DimensionType(true), false);

    @BeforeAll
    static void load() throws Exception {
        // The file as it stood before the mod loaded: one strength in range, one out of range.
        Files.createDirectories(CONFIG.getParent());
        // Must exist before ModLoader.load reads it; later assertions expect 0.1 kept, 5.0
        // replaced by the default 0.075, and each missing key written with a comment.
        Files.writeString(CONFIG, "[\"Drowsy Effect\"]\ndrowsyMiningSpeedDown = 0.1\ndrowsyXPGainDown = 5.0\n");
        ModLoader.load(Path.of("target/game"));
        // Of these items only tea_kettle is built inedible, though its name holds the word tea, so
        // a name match alone must not cure.
        for (String name : List.of("cookie", "green_tea", "coffee", "bread", "tea_kettle"))
            ForgeRegistries.ITEMS.register(new ResourceLocation("test", name), new Item(!name.equals("tea_kettle")));
    }

    /**
     * Days become ticks at 24000 per day, truncated: 2.5 days gives 60000. Each player gets its
     * own stats counter.
     */
    static ServerPlayer player(Level level, double daysAwake) {
        ServerPlayer player = new ServerPlayer(level, new ServerStatsCounter());
        // StatType returns the same Stat for the same key, so any later lookup of this stat reads
        // the value set here.
        player.m_8951_().setValue(Stats.f_12988_.m_12902_(Stats.f_12992_), (int) (daysAwake * 24000));
        return player;
    }

    static SleepCombo combo(Player player) {
        // Null once the capability is gone, as after remove(), which sleepComboIsSavedAndCloned
        // relies on.
        return player.getCapability(SleepCombo.INSTANCE).orElse(null);
    }

    static MobEffectInstance effect(Player player, RegistryObject<MobEffect> effect) {
        return player.m_21220_().stream().filter(instance -> instance.m_19544_() == effect.get()).findFirst().orElse(null);
    }

    static ServerPlayer with(RegistryObject<MobEffect> effect, int level) {
        ServerPlayer player = player(OVERWORLD, 0);
        // Levels are one-based here, so the amplifier is level − 1; the player has 0 days awake.
        player.m_7292_(new MobEffectInstance(effect.get(), 6000, level - 1));
        return player;
    }

    static MobEffectInstance drowsyAfterTick(ServerPlayer player, TickEvent.Phase phase) {
        // Only the event is posted; effects do not tick and the rest stat stays as set.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        return effect(player, ModEffects.DROWSY);
    }

    @Test
    void loadingRegistersEffectsAndWritesConfig() throws Exception {
        assertSame(ModEffects.DROWSY.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("esdrowsy", "drowsy")));
        assertSame(ModEffects.INVIGORATED.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("esdrowsy", "invigorated")));
        assertEquals(MobEffectCategory.HARMFUL, ModEffects.DROWSY.get().getCategory());
        CommentedConfig file = TomlFormat.instance().createParser().parse(CONFIG, FileNotFoundAction.THROW_ERROR);
        for (Field field : Config.General.class.getFields()) {
            // Public fields starting with drowsy go under Drowsy Effect and all others under
            // Invigorated Effect, as dotted paths such as Drowsy Effect.drowsyLeniencyDays.
            String key = (field.getName().startsWith("drowsy") ? "Drowsy Effect." : "Invigorated Effect.") + field.getName();
            assertTrue(file.contains(key), key);
            assertNotNull(file.getComment(key), key);
        }
    }

    @Test
    void configKeepsValuesInRangeAndHelperReadsTheFile() throws Exception {
        assertEquals(0.1, Config.GENERAL.drowsyMiningSpeedDown.get());
        assertEquals(0.075, Config.GENERAL.drowsyXPGainDown.get());
        String saved = Files.readString(CONFIG);
        try {
            assertEquals(1, Config.Helper.<Integer>get("Drowsy Effect", "drowsyLeniencyDays"));
            // If the saved text does not hold exactly drowsyLeniencyDays = 1, nothing is replaced
            // and the next assertion fails.
            Files.writeString(CONFIG, saved.replace("drowsyLeniencyDays = 1", "drowsyLeniencyDays = 4"));
            // Nothing reloads the config in between, so Helper.get must read the file on each
            // call.
            assertEquals(4, Config.Helper.<Integer>get("Drowsy Effect", "drowsyLeniencyDays"));
        } finally {
            // Other tests calling Helper.get then see the original file, whatever order they run
            // in.
            Files.writeString(CONFIG, saved);
        }
    }

    @Test
    void drowsyGrowsWithDaysAwake() {
        MobEffectInstance drowsy = drowsyAfterTick(player(OVERWORLD, 2.5), TickEvent.Phase.END);
        assertEquals(0, drowsy.m_19564_());
        assertEquals(6000, drowsy.getDuration());
        assertEquals(9, drowsyAfterTick(player(OVERWORLD, 30), TickEvent.Phase.END).m_19564_());

        // Within the leniency: no effect, but the combo breaks.
        ServerPlayer lenient = player(OVERWORLD, 1.5);
        combo(lenient).setSleepCombo(3);
        assertNull(drowsyAfterTick(lenient, TickEvent.Phase.END));
        assertEquals(0, combo(lenient).getSleepCombo());
    }

    @Test
    void noDrowsinessWhenExempt() {
        ServerPlayer creative = player(OVERWORLD, 2.5), spectator = player(OVERWORLD, 2.5);
        creative.creative = true;
        spectator.spectator = true;
        // Like OVERWORLD but at day time 1500 instead of 0, a time at which the mod is expected
        // not to check.
        Level offCheckTick = new Level(new DimensionType(true), false);
        offCheckTick.dayTime = 1500;
        for (ServerPlayer player : List.of(creative, spectator, player(new Level(new DimensionType(false), false), 2.5),
                player(offCheckTick, 2.5)))
            assertNull(drowsyAfterTick(player, TickEvent.Phase.END));
        // The same 2.5 days give Drowsy at END in drowsyGrowsWithDaysAwake, so only the START
        // phase keeps it away here.
        assertNull(drowsyAfterTick(player(OVERWORLD, 2.5), TickEvent.Phase.START));
    }

    @Test
    void wakingRewardsTheEarlierCombo() {
        ServerPlayer player = with(ModEffects.DROWSY, 1);
        // The reward comes from the 7 held before waking, giving amplifier 4 for 24000 ticks; the
        // combo then rises to 8.
        combo(player).setSleepCombo(7);
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
        MobEffectInstance invigorated = effect(player, ModEffects.INVIGORATED);
        assertEquals(4, invigorated.m_19564_());
        assertEquals(24000, invigorated.getDuration());
        assertEquals(8, combo(player).getSleepCombo());
        assertNull(effect(player, ModEffects.DROWSY));

        ServerPlayer broken = player(OVERWORLD, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(broken));
        assertNull(effect(broken, ModEffects.INVIGORATED));
        assertEquals(1, combo(broken).getSleepCombo());
    }

    @Test
    void sleepComboIsSavedAndCloned() {
        assertFalse(new LivingEntity(OVERWORLD).getCapability(SleepCombo.INSTANCE).isPresent());
        ServerPlayer player = player(OVERWORLD, 0);
        combo(player).setSleepCombo(4);
        ServerPlayer loaded = player(OVERWORLD, 0);
        loaded.load(player.saveWithoutId(new CompoundTag()));
        assertEquals(4, combo(loaded).getSleepCombo());
        player.remove(); // as on respawn, before Clone
        ServerPlayer respawned = player(OVERWORLD, 0);
        // The original's caps are invalid here and getCapability then returns empty, so the
        // handler cannot read the old combo that way unless it revives them, and the last
        // assertion requires them absent again afterwards.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        assertEquals(4, combo(respawned).getSleepCombo());
        assertNull(combo(player));
    }

    @Test
    void effectModifiersUseConfiguredAmounts() {
        // The default amounts, per level.
        var drowsy = ModEffects.DROWSY.get().getAttributeModifiers();
        // The host multiplies each amount by amplifier + 1, so Drowsy at level 2 gives −0.075
        // movement speed.
        assertEquals(-0.0375, drowsy.get(Attributes.f_22279_).amount());
        assertEquals(-0.05, drowsy.get(Attributes.f_22278_).amount());
        assertEquals(-0.05, drowsy.get(Attributes.f_22281_).amount());
        var invigorated = ModEffects.INVIGORATED.get().getAttributeModifiers();
        assertEquals(0.04, invigorated.get(Attributes.f_22279_).amount());
        assertEquals(0.02, invigorated.get(Attributes.f_22278_).amount());
        assertEquals(0.04, invigorated.get(Attributes.f_22281_).amount());
    }

    static int pickedUpXp(ServerPlayer player) {
        // Posts the pickup event directly instead of calling playerTouch, and returns the orb's
        // value as the handlers left it.
        ExperienceOrb orb = new ExperienceOrb(20);
        MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, orb));
        return orb.f_20770_;
    }

    @Test
    void xpFollowsTheEffects() {
        // 0.625 matches 1 − 5 × 0.075, drowsyXPGainDown as corrected from the file, and the 12.5
        // it yields is expected as 12.
        assertEquals(12, pickedUpXp(with(ModEffects.DROWSY, 7))); // capped at 5: 20 × 0.625
        assertEquals(23, pickedUpXp(with(ModEffects.INVIGORATED, 3)));
        assertEquals(20, pickedUpXp(player(OVERWORLD, 0)));
    }

    static float breakSpeed(ServerPlayer player) {
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, 1.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewSpeed();
    }

    @Test
    void miningSpeedFollowsTheEffects() {
        // 1 − 2 × 0.1 = 0.8; the 1e-6 tolerance absorbs float rounding.
        assertEquals(0.8F, breakSpeed(with(ModEffects.DROWSY, 2)), 1e-6); // the file's 0.1 per level
        assertEquals(1.08F, breakSpeed(with(ModEffects.INVIGORATED, 2)), 1e-6);
    }

    // Eats the item with Drowsy and Invigorated on; true if Drowsy went. Invigorated always stays.
    static boolean curesDrowsy(String item, Level level) {
        ServerPlayer player = with(ModEffects.INVIGORATED, 1);
        // Swapping the level after construction lets a caller rerun the check on a client-side
        // level.
        player.f_19853_ = level;
        player.m_7292_(new MobEffectInstance(ModEffects.DROWSY.get(), 6000, 0));
        Item eaten = ForgeRegistries.ITEMS.getValue(new ResourceLocation("test", item));
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, eaten.m_7968_()));
        assertNotNull(effect(player, ModEffects.INVIGORATED));
        return effect(player, ModEffects.DROWSY) == null;
    }

    @Test
    void cookieCoffeeAndTeaCureDrowsy() {
        for (String item : List.of("cookie", "green_tea", "coffee"))
            assertTrue(curesDrowsy(item, OVERWORLD), item);
        assertFalse(curesDrowsy("tea_kettle", OVERWORLD));
        assertFalse(curesDrowsy("bread", OVERWORLD));
        // A client-side level: the cookie that cures on the server leaves Drowsy here.
        assertFalse(curesDrowsy("cookie", new Level(new DimensionType(true), true)));
    }

    @Test
    void checkItemNeedsWordBounds() {
        // An underscore or a space counts as a word bound; tea inside steak or at the start of
        // teapot does not match, and a null name gives false.
        assertTrue(UtilityFunctions.checkItem("green_tea", "tea"));
        assertTrue(UtilityFunctions.checkItem("iced tea", "tea"));
        assertFalse(UtilityFunctions.checkItem("steak", "tea"));
        assertFalse(UtilityFunctions.checkItem("teapot", "tea"));
        assertFalse(UtilityFunctions.checkItem(null, "tea"));
    }
}
