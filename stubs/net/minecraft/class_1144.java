// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.SoundManager.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client's sound manager. Nothing is heard: playing prints
 * {@code sound <id> category=<category> volume=<v> pitch=<p>}. Tickable sounds (and looping ones)
 * stay playing; tick() ticks the tickable ones and stops those that are done, printing
 * {@code sound stopped <id>}.
 */
public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();
    private static final Map<String, JsonObject> SOUNDS_JSON = new HashMap<>();

    /** play: an event that the namespace's sounds.json does not define, or whose file is absent, is not played. */
    public void method_4873(class_1113 sound) {
        if (!exists(sound.getSound().getId())) {
            System.out.println("sound " + sound.getSound() + " missing (no sounds.json entry or file)");
            return;
        }
        System.out.println("sound " + sound.getSound() + " category=" + sound.getCategory().getName()
                + " volume=" + sound.getVolume() + " pitch=" + sound.getPitch());
        if (sound instanceof class_1117 tickable ? !tickable.isDone() : sound.isRepeatable()) {
            playing.add(sound);
        }
    }

    /** Host: plays a one-shot sound (same print as play). */
    public void play(class_3414 sound, class_3419 category, float volume, float pitch) {
        class_1102 instance = new class_1102(sound, category, class_1113.method_43221()) { };
        instance.volume = volume;
        instance.pitch = pitch;
        method_4873(instance);
    }

    /** Host (client tick): ticks every playing tickable sound and stops those that are done. */
    public void tick() {
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (!(sound instanceof class_1117 tickable)) continue;
            if (!tickable.isDone()) tickable.method_16896();
            if (tickable.isDone()) stop(sound);
        }
    }

    /** Host: stops a playing sound (prints sound stopped <id>); does nothing if it is not playing. */
    public void stop(class_1113 sound) {
        if (playing.remove(sound)) System.out.println("sound stopped " + sound.getSound());
    }

    /** Whether assets/<namespace>/sounds.json on the class path names the event, and every file it lists exists. */
    private static boolean exists(class_2960 id) {
        JsonObject events = SOUNDS_JSON.computeIfAbsent(id.namespace(), namespace -> {
            try (InputStream in = class_1144.class.getResourceAsStream("/assets/" + namespace + "/sounds.json")) {
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        });
        if (!(events.get(id.path()) instanceof JsonObject event) || !event.has("sounds")) return false;
        for (JsonElement entry : event.getAsJsonArray("sounds")) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("name").getAsString() : entry.getAsString();
            class_2960 file = class_2960.method_60654(name);
            if (class_1144.class.getResource("/assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg") == null) return false;
        }
        return true;
    }

}
