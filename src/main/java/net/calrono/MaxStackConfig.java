/*
 * Reads and writes a single maxStack integer as pretty-printed JSON in the Fabric config
 * directory. load pushes the stored value into MaxStackState at startup; save only writes the file
 * and leaves the state to its caller.
 */
package net.calrono;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** 极简 JSON 持久化（仅保存一个 maxStack 值）。 */
public final class MaxStackConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** 配置类：用 public 字段，便于 Gson 直接序列化/反序列化。 */
    public static class Data {
        /**
         * Also the value used when the JSON lacks the field, since Gson builds Data through its
         * no-argument constructor and keeps this initializer.
         */
        public int maxStack = 0;
    }

    private MaxStackConfig() {}

    /** 启动时读取：文件存在则用其值，否则保留默认值（0）。 */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(MaxStack.CONFIG_FILE);
        if (Files.exists(path)) {
            try {
                Data data = GSON.fromJson(Files.readString(path), Data.class);
                // An empty file parses to null and the state keeps its value; a read value is
                // taken as written, without the 0 to 9999 bound the command applies.
                if (data != null) MaxStackState.setMaxStack(data.maxStack);
            } catch (Exception e) {
                // Any exception, malformed JSON included, is only logged, so startup continues
                // with the current value.
                MaxStack.LOGGER.warn("读取 maxstack.json 失败，使用默认值", e);
            }
        }
    }

    /** 保存到文件。 */
    public static void save(int value) {
        try {
            Path path = FabricLoader.getInstance().getConfigDir().resolve(MaxStack.CONFIG_FILE);
            // Creates the config directory if it is absent so the first write can succeed.
            Files.createDirectories(path.getParent());
            Data data = new Data();
            data.maxStack = value;
            Files.writeString(path, GSON.toJson(data));
        } catch (IOException e) {
            MaxStack.LOGGER.warn("保存 maxstack.json 失败", e);
        }
    }
}
