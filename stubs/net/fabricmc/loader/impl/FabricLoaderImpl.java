// Stand-in for Fabric Loader's loader: reads the mods' fabric.mod.json, checks their mixins are applied, and runs
// their entrypoints ("main", then "client"), printing each step as "[loader] ...".
package net.fabricmc.loader.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoaderImpl {
    private static List<ModMetadata> mods;

    private FabricLoaderImpl() { }

    /** Loads every mod for the client (main and client entrypoints); later calls return the same list. */
    public static synchronized List<ModMetadata> load() {
        return load(true);
    }

    /** Loads every mod; client entrypoints run only when client is true. Runs once per JVM. */
    public static synchronized List<ModMetadata> load(boolean client) {
        if (mods != null)
            return mods;
        if (!MixinAgent.isActive())
            throw new IllegalStateException("Mixin is not running: start the JVM with -javaagent:target/spygame-agent.jar");
        ClassLoader loader = FabricLoaderImpl.class.getClassLoader();
        List<ModMetadata> found = ModMetadata.readAll(loader);
        if (found.isEmpty())
            throw new IllegalStateException("No " + ModMetadata.FILE + " on the class path");
        for (ModMetadata mod : found)
            System.out.println("[loader] loaded mod " + mod.id() + " " + mod.version());

        // Every mixin target is loaded (not initialised) now, so each mixin is applied or has failed before any mod code runs.
        for (Map.Entry<String, List<String>> config : MixinAgent.loadAllTargets(loader).entrySet())
            System.out.println("[loader] mixin config " + config.getKey() + ": " + config.getValue().size() + " mixins");
        List<String> failures = MixinAgent.failures();
        if (!failures.isEmpty())
            throw new IllegalStateException("Mixins could not be applied:\n  " + String.join("\n  ", failures));

        for (ModMetadata mod : found)
            for (String entrypoint : mod.entrypoints("main"))
                run(mod, "main", entrypoint, ModInitializer.class, loader);
        if (client)
            for (ModMetadata mod : found)
                if (!mod.environment().equals("server"))
                    for (String entrypoint : mod.entrypoints("client"))
                        run(mod, "client", entrypoint, ClientModInitializer.class, loader);
        mods = Collections.unmodifiableList(new ArrayList<>(found));
        return mods;
    }

    private static <T> void run(ModMetadata mod, String kind, String className, Class<T> type, ClassLoader loader) {
        System.out.println("[loader] " + mod.id() + " entrypoint " + kind + ": " + className);
        Object instance;
        try {
            instance = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className + " of " + mod.id(), e);
        }
        if (!type.isInstance(instance))
            throw new IllegalStateException("Entrypoint " + className + " of " + mod.id() + " is not a " + type.getSimpleName());
        if (type == ModInitializer.class)
            ((ModInitializer) instance).onInitialize();
        else
            ((ClientModInitializer) instance).onInitializeClient();
        System.out.println("[loader] " + mod.id() + " entrypoint " + kind + " finished");
    }

    /** The loaded mods (empty before load()). */
    public static synchronized List<ModMetadata> getMods() {
        return mods == null ? List.of() : mods;
    }

    public static synchronized boolean isModLoaded(String id) {
        return getMods().stream().anyMatch(mod -> mod.id().equals(id));
    }
}
