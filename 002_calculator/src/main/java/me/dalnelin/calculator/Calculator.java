/*
 * Runs a Bukkit server plugin for four commands (add, subtract, multiply, divide) that each take
 * two whole-number arguments. The reply texts come from the config keys error, nopermission and
 * results, with '&' colour codes translated. Each command checks the argument count, then that
 * both arguments parse as int, then its own permission, before it sends the results text followed
 * by the answer.
 */
package me.dalnelin.calculator;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;


public class Calculator extends JavaPlugin {
	
	public void onEnable() 
	{
		// Copies the default values into the saved config so the three message keys read below
		// exist in the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void onDisable() 
	{
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,String[] args)
	{
		// Returning true after the error message keeps Bukkit from also printing the command's
		// usage text.
		if(args.length != 2)
		{
			String n = getConfig().getString("error");
			sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', n));
			return true;
		}
		else
		{
			String np = getConfig().getString("nopermission");
			String r = getConfig().getString("results");
			String n = getConfig().getString("error");
			// Both arguments are checked here, so the parseInt calls in every case below cannot
			// throw.
			if(!isInteger(args[0],args[1]))
			{
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', n));
				return true;	
			}
			// A command name outside these four cases skips the switch and returns true with no
			// reply.
			switch(cmd.getName())
			{
			case "add":
			{
				if(!sender.hasPermission("calc.add"))
				{
					sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', np));
					return true;
				}
				int arg1 = Integer.parseInt(args[0]);
				int arg2 = Integer.parseInt(args[1]);
				// int arithmetic wraps on overflow, so 2147483647 plus 1 gives -2147483648.
				int answer = arg1 + arg2;
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', r + answer));
			return true;
			}
			case "subtract":
			{
				if(!sender.hasPermission("calc.subtract"))
				{
					sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', np));
					return true;
				}
				int arg1 = Integer.parseInt(args[0]);
				int arg2 = Integer.parseInt(args[1]);
				int answer = arg1 - arg2;
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', r + answer));
			return true;	
			}
			case "multiply":
			{
				if(!sender.hasPermission("calc.multiply"))
				{
					sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', np));
					return true;
				}
				int arg1 = Integer.parseInt(args[0]);
				int arg2 = Integer.parseInt(args[1]);
				int answer = arg1 * arg2;
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', r + answer));
			return true;	
			}
			case "divide":
			{
				if(!sender.hasPermission("calc.divide"))
				{
					sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', np));
					return true;
				}
				int arg1 = Integer.parseInt(args[0]);
				int arg2 = Integer.parseInt(args[1]);
				// dividing by zero is reported as invalid input
				if(arg2 == 0)
				{
					sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', n));
					return true;
				}
				// Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3.
				int answer = arg1 / arg2;
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', r + answer));
			}
			}

			return true;
		}
		
	}
	
	/**
	 * Returns true only when both strings parse as int, so a value outside int range such as
	 * "3000000000" gives false.
	 */
	public boolean isInteger(String arg0, String arg1)
	{
			try 
			{
				Integer.parseInt(arg0);
				Integer.parseInt(arg1);
				return true;
			}catch(NumberFormatException e)
			{
				return false;
			} catch(NullPointerException e)
			{
				return false;
			}
	}

}
