// Stand-in for Fabric Loader's mod metadata: what a fabric.mod.json on the class path declares.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One mod: id, version, name, environment ("*", "client" or "server"), entrypoint class names per kind ("main",
 * "client", ...) and mixin config resource names.
 */
public record ModMetadata(String id, String version, String name, String environment,
                          Map<String, List<String>> entrypoints, List<String> mixins, URL source) {
    public static final String FILE = "fabric.mod.json";

    public List<String> entrypoints(String kind) {
        return entrypoints.getOrDefault(kind, List.of());
    }

    /** Every fabric.mod.json on the class path, in class path order. */
    public static List<ModMetadata> readAll(ClassLoader loader) {
        List<ModMetadata> mods = new ArrayList<>();
        try {
            Enumeration<URL> files = loader.getResources(FILE);
            while (files.hasMoreElements()) {
                URL url = files.nextElement();
                try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    mods.add(parse(JsonParser.parseReader(reader), url));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + FILE + " from the class path", e);
        }
        return mods;
    }

    static ModMetadata parse(JsonElement json, URL source) {
        if (!json.isJsonObject())
            throw new IllegalStateException(source + ": not a JSON object");
        JsonObject root = json.getAsJsonObject();
        // Only a missing or empty id is rejected here; Fabric Loader also rejects a
        // fabric.mod.json with no version, which this stub instead reads as "0".
        String id = string(root, "id", null);
        if (id == null || id.isEmpty())
            throw new IllegalStateException(source + ": no \"id\"");
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (root.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> kind : root.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                for (JsonElement entry : kind.getValue().getAsJsonArray())
                    classes.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
                entrypoints.put(kind.getKey(), Collections.unmodifiableList(classes));
            }
        }
        List<String> mixins = new ArrayList<>();
        if (root.has("mixins")) {
            JsonArray array = root.getAsJsonArray("mixins");
            for (JsonElement entry : array)
                mixins.add(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
        }
        return new ModMetadata(id, string(root, "version", "0"), string(root, "name", id), string(root, "environment", "*"),
                Collections.unmodifiableMap(entrypoints), Collections.unmodifiableList(mixins), source);
    }

    private static String string(JsonObject object, String key, String fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }
}
