// Stand-in for the game server: loads the plugin that plugin.yml on the class path names and runs
// each line of input as a command typed at the server console.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public static void main(String[] args) throws Exception {
        run(new File("plugins"), new InputStreamReader(System.in, StandardCharsets.UTF_8),
                new OutputStreamWriter(System.out, StandardCharsets.UTF_8), args);
    }

    public static void run(File pluginsFolder, Reader in, Writer out, String... permissions) throws Exception {
        ClassLoader loader = ConsoleServer.class.getClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.config = new FileConfiguration(loader.getResourceAsStream("config.yml"),
                new File(pluginsFolder, description.get("name") + "/config.yml"));
        plugin.onEnable();

        PrintWriter console = new PrintWriter(out, true);
        CommandSender sender = new CommandSender() {
            public void sendMessage(String message) {
                console.println(message);
            }

            public boolean hasPermission(String name) {
                return permissions.length == 0 || List.of(permissions).contains(name);
            }
        };
        BufferedReader lines = new BufferedReader(in);
        for (String line; (line = lines.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            String name = words[0];
            if (name.isEmpty()) {
                continue;
            }
            if (!commands.containsKey(name)) {
                console.println("Unknown command: " + name);
                continue;
            }
            // The result of onCommand is ignored, and no plugin.yml permission is checked first;
            // Bukkit checks that permission before calling and sends the usage text when onCommand
            // returns false.
            plugin.onCommand(sender, () -> name, name, Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }
}
