// Stand-in for the game server's API: a plugin's config.yml over the defaults bundled with the plugin.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, File file) throws IOException {
        this.file = file;
        this.defaults = read(defaults);
        this.values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (in) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public Options options() {
        return new Options();
    }

    /**
     * A dotted path such as a.b is looked up here as one top-level key, whereas Bukkit walks
     * nested sections.
     */
    public String getString(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public void save() throws IOException {
        Map<String, Object> out = new LinkedHashMap<>(values);
        if (copyDefaults) {
            defaults.forEach(out::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(out));
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
