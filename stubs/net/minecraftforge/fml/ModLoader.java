// Stand-in for FML's mod loader: loads the mod found on the class path in Forge's order.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static void load(Path gameDir) throws Exception {
        FMLPaths.setup(gameDir);
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
        // Only the first mods entry of mods.toml is loaded, while FML loads every mod the file
        // lists.
        String modId = mods.get(0).get("modId");

        // 1. The @Mod class with that modId, among the classes beside mods.toml, and its subscribers.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class"))
                    classes.add(Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'), false, loader));
            }
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId))
                type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            // Every such class goes on the Forge bus here, while Forge reads the annotation's bus
            // value and can put a subscriber on the mod bus instead.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                MinecraftForge.EVENT_BUS.register(type);
        }

        // 2. COMMON configs: config/<modid>-common.toml, written from the spec where missing.
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        ((ModLoadingContext) context).configs.forEach((type, spec) -> {
            String name = modId + "-" + type.name().toLowerCase() + ".toml";
            CommentedFileConfig file = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve(name), TomlFormat.instance())
                    .preserveInsertionOrder().build();
            file.load();
            spec.setConfig(file);
        });

        // 3. Capabilities, 4. registries, 5. common setup.
        MinecraftForge.EVENT_BUS.post(new RegisterCapabilitiesEvent());
        // Only these two registries get a Register event in this stub, where Forge posts one for
        // each registry.
        context.getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.MOB_EFFECTS));
        context.getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        context.getModEventBus().post(new FMLCommonSetupEvent());
    }
}
