// Bukkit stand-in: a YAML file's top-level keys, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends HashMap<String, Object> {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (var reader = new FileReader(file)) {
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) config.putAll(values);
        } catch (IOException missing) {}
        return config;
    }
    public void save(File file) throws IOException {
        try (var writer = new FileWriter(file)) { new Yaml().dump(new HashMap<>(this), writer); }
    }
    /**
     * Paths are flat top-level keys in this stub, while Bukkit splits them on dots into nested
     * sections.
     */
    public void set(String path, Object value) { put(path, value); }
    public boolean getBoolean(String path, boolean... def) { return (Boolean) getOrDefault(path, def.length > 0 && def[0]); }
    /**
     * A stored value of another type throws ClassCastException here, while Bukkit returns the
     * default.
     */
    public int getInt(String path, int def) { return (Integer) getOrDefault(path, def); }
    public String getString(String path, String def) { return (String) getOrDefault(path, def); }
    public List<String> getStringList(String path) { return (List<String>) getOrDefault(path, List.of()); }
    public List<Map<?, ?>> getMapList(String path) { return (List<Map<?, ?>>) getOrDefault(path, List.of()); }
}
