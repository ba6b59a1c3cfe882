// Stand-in for Fabric Loader's Mixin bootstrap: a Java agent that starts real Mixin with the stand-in service before
// any game class loads, and runs the Mixin transformer on every net/minecraft/ class as the JVM loads it.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    /** Classes the transformer is run on: the game's (stand-in) classes, where every mixin target lives. */
    static final String TARGET_PREFIX = "net/minecraft/";
    private static final String SYNTHETIC_PREFIX = "org/spongepowered/asm/synthetic/";

    private static volatile IMixinTransformer transformer;
    private static final List<String> configs = new ArrayList<>();
    private static final List<String> failures = Collections.synchronizedList(new ArrayList<>());
    private static final Set<String> definedSynthetics = ConcurrentHashMap.newKeySet();
    private static final Object LOCK = new Object();
    private static Method defineClass;

    private MixinAgent() { }

    public static void premain(String args, Instrumentation inst) {
        try {
            // Mixin may generate helper classes (e.g. @ModifyArgs argument bundles); they are defined into the target's
            // class loader, which needs ClassLoader.defineClass opened to this module.
            inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                    Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
            defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class, ProtectionDomain.class);
            defineClass.setAccessible(true);
            start();
        } catch (Throwable t) {
            System.err.println("[loader] FATAL: could not start Mixin: " + t);
            t.printStackTrace(System.err);
            throw t instanceof RuntimeException r ? r : new IllegalStateException(t);
        }
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(Module module, ClassLoader loader, String className, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                if (className == null || redefined != null || !className.startsWith(TARGET_PREFIX))
                    return null;
                return transformClass(loader, className, bytes);
            }
        });
    }

    /** Boots Mixin with the stand-in service and the mixin configs the mods on the class path name. */
    private static void start() throws ReflectiveOperationException {
        MixinBootstrap.init();
        if (!(MixinService.getService() instanceof StandInMixinService service))
            throw new IllegalStateException("Mixin picked the service " + MixinService.getService().getClass().getName()
                    + "; the stand-in's META-INF/services must come first on the class path");
        if (!(MixinService.getGlobalPropertyService() instanceof StandInGlobalPropertyService))
            throw new IllegalStateException("Mixin picked the property service " + MixinService.getGlobalPropertyService().getClass().getName());
        // One JVM runs the integrated server and the client, so the client mixins apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (ModMetadata mod : ModMetadata.readAll(ClassLoader.getSystemClassLoader())) {
            for (String config : mod.mixins()) {
                Mixins.addConfiguration(config);
                configs.add(config);
                // Mixin names the owning mod in its messages from this decoration.
                for (Config added : Mixins.getConfigs())
                    if (added.getName().equals(config) && !added.getConfig().hasDecoration(FabricUtil.KEY_MOD_ID))
                        added.getConfig().decorate(FabricUtil.KEY_MOD_ID, mod.id());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = service.transformerFactory().createTransformer();
    }

    private static byte[] transformClass(ClassLoader loader, String className, byte[] bytes) {
        String name = className.replace('/', '.');
        synchronized (LOCK) {
            try {
                byte[] out = transformer.transformClassBytes(name, name, bytes);
                if (out == null || out == bytes)
                    return null;
                defineSynthetics(loader, out);
                return out;
            } catch (Throwable t) {
                // An exception thrown from here would be dropped by the JVM and the class loaded unchanged: record it
                // and print it so that the loader (and the console) report it.
                Throwable cause = t;
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(name + ": " + cause);
                System.err.println("[loader] ERROR: mixins could not be applied to " + name + ": " + cause);
                if (MixinLogger.VERBOSE) t.printStackTrace(System.err);
                return null;
            } finally {
                StandInMixinService.markLoaded(name);
            }
        }
    }

    /** Defines, in loader, every Mixin-generated class the transformed bytes refer to. */
    private static void defineSynthetics(ClassLoader loader, byte[] transformed) throws ReflectiveOperationException {
        Set<String> wanted = new LinkedHashSet<>();
        ClassReader reader = new ClassReader(transformed);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            // CONSTANT_Class entries (tag 7) name every class the code refers to.
            if (offset > 0 && reader.readByte(offset - 1) == 7) {
                String internalName = reader.readUTF8(offset, buffer);
                if (internalName.startsWith(SYNTHETIC_PREFIX)) wanted.add(internalName);
            }
        }
        for (String internal : wanted) {
            String name = internal.replace('/', '.');
            if (loader == null || !definedSynthetics.add(name))
                continue;
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
            if (generated == null)
                throw new IllegalStateException("Mixin generated no class " + name);
            defineClass.invoke(loader, name, generated, 0, generated.length, null);
        }
    }

    /** True once premain has started Mixin (the JVM was started with -javaagent:...spygame-agent.jar). */
    public static boolean isActive() { return transformer != null; }

    /** The mixin config resources that were added. */
    public static List<String> configs() { return Collections.unmodifiableList(configs); }

    /** Every transformation that failed so far ("class: error"). */
    public static List<String> failures() {
        synchronized (failures) {
            return List.copyOf(failures);
        }
    }

    /**
     * Loads (without initialising) every target class of the added configs' mixins for this side, so that every mixin
     * is applied now; returns the number of mixins per config. Failures are then in failures().
     */
    public static Map<String, List<String>> loadAllTargets(ClassLoader loader) {
        Map<String, List<String>> mixinsByConfig = new java.util.LinkedHashMap<>();
        boolean client = MixinEnvironment.getDefaultEnvironment().getSide() == MixinEnvironment.Side.CLIENT;
        for (String config : configs) {
            JsonObject json = readJson(loader, config);
            String pkg = json.has("package") ? json.get("package").getAsString() + "." : "";
            List<String> mixins = new ArrayList<>();
            addAll(mixins, pkg, json.getAsJsonArray("mixins"));
            addAll(mixins, pkg, client ? json.getAsJsonArray("client") : json.getAsJsonArray("server"));
            mixinsByConfig.put(config, mixins);
            for (String mixin : mixins) {
                for (String target : targetsOf(loader, mixin)) {
                    try {
                        Class.forName(target, false, loader);
                    } catch (ClassNotFoundException | LinkageError e) {
                        failures.add(target + " (target of " + mixin + "): " + e);
                    }
                }
            }
        }
        return mixinsByConfig;
    }

    private static void addAll(List<String> into, String pkg, JsonArray names) {
        if (names != null)
            for (JsonElement name : names) into.add(pkg + name.getAsString());
    }

    private static JsonObject readJson(ClassLoader loader, String resource) {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Mixin config " + resource + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    /** The classes named by a mixin's @Mixin annotation (class literals and string targets). */
    private static List<String> targetsOf(ClassLoader loader, String mixin) {
        List<String> targets = new ArrayList<>();
        try (InputStream in = loader.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
            if (in == null) throw new IllegalStateException("Mixin class " + mixin + " is not on the class path");
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, ClassReader.SKIP_CODE);
            List<AnnotationNode> annotations = new ArrayList<>();
            if (node.invisibleAnnotations != null) annotations.addAll(node.invisibleAnnotations);
            if (node.visibleAnnotations != null) annotations.addAll(node.visibleAnnotations);
            for (AnnotationNode annotation : annotations) {
                if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || annotation.values == null) continue;
                for (int i = 0; i < annotation.values.size(); i += 2) {
                    Object value = annotation.values.get(i + 1);
                    if (value instanceof List<?> list)
                        for (Object item : list)
                            targets.add(item instanceof Type type ? type.getClassName() : item.toString().replace('/', '.'));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read mixin class " + mixin, e);
        }
        return targets;
    }
}
