// Bukkit stand-in.
package org.bukkit.command;

/**
 * Unlike Bukkit's abstract Command, this is concrete and has setTabCompleter, which Bukkit puts on
 * PluginCommand.
 */
public class Command {
    public TabCompleter tabCompleter;

    public void setTabCompleter(TabCompleter completer) { tabCompleter = completer; }
}
