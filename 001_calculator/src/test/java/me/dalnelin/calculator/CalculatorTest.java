/*
 * Runs the calculator plugin end to end through ConsoleServer. Each test feeds console lines and
 * compares the printed lines. A fresh temporary folder per test serves as the plugins directory,
 * so config.yml is absent unless a test writes it first.
 */
package me.dalnelin.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class CalculatorTest {
    @TempDir
    File plugins;

    /**
     * Passing no permissions lets the sender pass every permission check; naming some limits it to
     * exactly those names.
     */
    private List<String> run(String input, String... permissions) throws Exception {
        StringWriter out = new StringWriter();
        ConsoleServer.run(plugins, new StringReader(input), out, permissions);
        return out.toString().lines().toList();
    }

    @Test
    void enableWritesDefaultsAndKeepsTheFilesValues() throws Exception {
        var config = Files.createDirectories(plugins.toPath().resolve("Calculator")).resolve("config.yml");
        // Only results is written, so the later check shows the plugin kept that value while
        // saving the missing nopermission default beside it.
        Files.writeString(config, "results: '&bSum: '\n");
        assertEquals(List.of("§bSum: 7"), run("add 3 4"));
        assertEquals(Map.of("nopermission", "&cYou do not have permission to use this command!",
                "results", "&bSum: "), new Yaml().load(Files.readString(config)));
    }

    @Test
    void eachCommandGivesItsAnswer() throws Exception {
        // divide -7 2 gives -3, so division truncates toward zero rather than flooring. Dividing
        // by zero answers with the usage message, not a result.
        assertEquals(List.of("§aResult: 7", "§aResult: -7", "§aResult: 42", "§aResult: -3",
                "§cSorry, you must use 2 numbers!"), run("add 3 4\nsubtract 3 10\nmultiply 6 7\ndivide -7 2\ndivide 1 0"));
    }

    @Test
    void usageComesBeforeThePermissionCheck() throws Exception {
        // The sender holds only calc.add, yet the short divide and the non-numeric add both get
        // the usage message, so argument checks run before permission. Only the well-formed divide
        // 8 2 is refused.
        assertEquals(List.of("§cSorry, you must use 2 numbers!", "§cSorry, you must use 2 numbers!", "§aResult: 7",
                "§cYou do not have permission to use this command!"),
                run("divide 1\nadd x 2\nadd 3 4\ndivide 8 2", "calc.add"));
    }
}
