// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public int getInt(String path, int def) { return values.get(path) instanceof Number number ? number.intValue() : def; }
    /**
     * Dots stay in one flat key here, unlike Bukkit, which nests a section per dot.
     */
    public void set(String path, Object value) { values.put(path, value); }
    public boolean contains(String path) { return values.containsKey(path); }
    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(values)); }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (Exception e) {
            // an empty or unreadable file stays empty
        }
        return config;
    }
}
