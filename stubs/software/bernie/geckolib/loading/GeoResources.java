// Stand-in for GeckoLib resource loading: reads geo and animation JSON files from the class path (with Gson) and caches them.
package software.bernie.geckolib.loading;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;
import software.bernie.geckolib.animation.Animation;

/**
 * Reads geo and animation JSON files from the class path under /assets/<namespace>/<path> and
 * caches the result per resource. A missing or unreadable file is cached as an empty result, so it
 * is never read again. GeckoLib itself loads these files through the game's resource manager when
 * resources reload.
 */
public final class GeoResources {
    private static final Map<class_2960, Map<String, Animation>> ANIMATIONS = new LinkedHashMap<>();
    private static final Map<class_2960, List<String>> BONES = new LinkedHashMap<>();
    private static final Set<String> REPORTED = new HashSet<>();

    private GeoResources() { }

    /** The animation of that name in the animation file; an unknown name is reported once and has length 0. */
    public static synchronized Animation animation(class_2960 resource, String name) {
        Map<String, Animation> file = ANIMATIONS.computeIfAbsent(resource, GeoResources::loadAnimations);
        Animation animation = file.get(name);
        if (animation != null)
            return animation;
        if (REPORTED.add(resource + "#" + name))
            System.out.println("[geckolib] unknown animation " + name + " in " + resource);
        return new Animation(name, 0, null);
    }

    /** The bone names of the geo file's first geometry, in file order (empty when the file is missing). */
    public static synchronized List<String> boneNames(class_2960 resource) {
        return BONES.computeIfAbsent(resource, GeoResources::loadBones);
    }

    private static Map<String, Animation> loadAnimations(class_2960 resource) {
        Map<String, Animation> result = new LinkedHashMap<>();
        JsonObject root = read(resource);
        if (root != null && root.get("animations") instanceof JsonObject animations) {
            for (Map.Entry<String, JsonElement> e : animations.entrySet()) {
                if (!(e.getValue() instanceof JsonObject anim))
                    continue;
                double length = anim.has("animation_length") ? anim.get("animation_length").getAsDouble() : 0;
                result.put(e.getKey(), new Animation(e.getKey(), length, Animation.LoopType.fromJson(anim.get("loop"))));
            }
        }
        return result;
    }

    private static List<String> loadBones(class_2960 resource) {
        List<String> names = new ArrayList<>();
        JsonObject root = read(resource);
        if (root != null && root.get("minecraft:geometry") instanceof JsonArray geometries && !geometries.isEmpty()
                && geometries.get(0) instanceof JsonObject geometry && geometry.get("bones") instanceof JsonArray bones) {
            for (JsonElement bone : bones)
                if (bone instanceof JsonObject b && b.has("name"))
                    names.add(b.get("name").getAsString());
        }
        return Collections.unmodifiableList(names);
    }

    /** Reads /assets/<namespace>/<path> from the class path; a missing or broken file is reported once. */
    private static JsonObject read(class_2960 resource) {
        String path = "/assets/" + resource.namespace() + "/" + resource.path();
        try (InputStream in = GeoResources.class.getResourceAsStream(path)) {
            if (in == null) {
                System.out.println("[geckolib] missing resource " + resource);
                return null;
            }
            JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return root.isJsonObject() ? root.getAsJsonObject() : null;
        } catch (Exception e) {
            System.out.println("[geckolib] cannot read " + resource + ": " + e.getMessage());
            return null;
        }
    }
}
