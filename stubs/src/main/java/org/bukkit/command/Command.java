// Stand-in for the game server's API: a command as the server hands it to a plugin.
package org.bukkit.command;

public interface Command {
    String getName();
}
