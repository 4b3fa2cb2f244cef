/*
 * A Bukkit plugin with four integer commands: add, subtract, multiply and divide. Each takes
 * exactly two whole-number arguments. onEnable writes default config values to disk. onCommand
 * checks both arguments with isInteger, picks the operation by command name and checks that
 * command's permission node. It then replies with either the configured nopermission text or the
 * configured results prefix followed by the answer, with '&' colour codes translated.
 */
package me.dalnelin.calculator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Calculator extends JavaPlugin {
    @Override
    public void onEnable() {
        // Merges default values into the loaded config, so saveConfig writes keys such as
        // nopermission and results to the file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The arguments are checked before any permission, so a sender lacking permission
        // still gets this usage message for bad arguments.
        if (args.length != 2 || !isInteger(args[0]) || !isInteger(args[1])) {
            sender.sendMessage(ChatColor.RED + "Sorry, you must use 2 numbers!");

            return true;
        }

        String np = getConfig().getString("nopermission");
        String r = getConfig().getString("results");

        switch (cmd.getName()) {
            case "add":
                if (!sender.hasPermission("calc.add")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', np));

                    return true;
                }

                // These parses cannot throw here, because isInteger already accepted both strings.
                int arg1 = Integer.parseInt(args[0]);
                int arg2 = Integer.parseInt(args[1]);
                int answer = arg1 + arg2;

                // The answer is appended to the prefix before colour translation, so a prefix
                // "&aResult: " with 3 and 4 shows a green "Result: 7".
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', r + answer));

                return true;

            case "subtract":
                if (!sender.hasPermission("calc.subtract")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', np));

                    return true;
                }

                int arg3 = Integer.parseInt(args[0]);
                int arg4 = Integer.parseInt(args[1]);
                int answer2 = arg3 - arg4;

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', r + answer2));

                return true;

            case "multiply":
                if (!sender.hasPermission("calc.multiply")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', np));

                    return true;
                }

                int arg5 = Integer.parseInt(args[0]);
                int arg6 = Integer.parseInt(args[1]);
                int answer3 = arg5 * arg6;

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', r + answer3));

                return true;

            case "divide":
                if (!sender.hasPermission("calc.divide")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', np));

                    return true;
                }

                int arg7 = Integer.parseInt(args[0]);
                int arg8 = Integer.parseInt(args[1]);

                // A zero divisor is caught here so that the division below never throws
                // ArithmeticException, and the sender gets the same usage message.
                if (arg8 == 0) {
                    sender.sendMessage(ChatColor.RED + "Sorry, you must use 2 numbers!");

                    return true;
                }

                // Integer division truncates toward zero, so 7 and -2 give -3.
                int answer4 = arg7 / arg8;

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', r + answer4));

                return true;
        }

        // Reached only for a command name outside the switch; returning true stops Bukkit from
        // showing the usage text.
        return true;
    }

    /**
     * Accepts exactly what Integer.parseInt accepts: an optional sign and decimal digits within
     * int range, so "3.5" and "99999999999" are rejected.
     */
    private boolean isInteger(String arg) {
        try {
            Integer.parseInt(arg);

            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
