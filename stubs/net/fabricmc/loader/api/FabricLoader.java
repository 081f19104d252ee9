// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    /**
     * The config path is relative here; Fabric Loader gives the config folder under the game
     * directory.
     */
    public Path getConfigDir() { return Path.of("config"); }

    public List<JsonObject> readJson(String name) throws java.io.IOException {
        List<JsonObject> files = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources(name))) {
            files.add(JsonParser.parseString(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return files;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : readJson("fabric.mod.json")) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
