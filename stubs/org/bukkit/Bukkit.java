// Bukkit stand-in: the server and its plugin manager; main is a console that runs the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static final Player console = new Player("CONSOLE", true, "*");
    private static final Command command = new Command();
    private static JavaPlugin plugin;
    private static Listener listener;
    private static String label;

    public static Bukkit getPluginManager() { return new Bukkit(); }
    /**
     * Keeps only the latest listener and ignores the plugin argument, while Bukkit keeps every
     * registered listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { Bukkit.listener = listener; }
    public static Player getConsoleSender() { return console; }
    public static Command getPluginCommand(String name) { label = name; return command; }
    public static boolean dispatchCommand(CommandSender sender, String line) {
        System.out.println("/" + line);
        String[] words = line.split(" ");
        // Only the label last passed to getPluginCommand runs, after the line is echoed, while
        // Bukkit looks up any registered command.
        return words[0].equals(label) && plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        plugin = new com.tormenex.firstjoin.FirstJoinSetupPlugin();
        plugin.onEnable();
        var input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            String[] words = line.replace("\t", "").split(" ", -1);
            if (line.endsWith("\t")) System.out.println(command.tabCompleter.onTabComplete(console, command, words[0], Arrays.copyOfRange(words, 1, words.length)));
            else if (words[0].equals("join")) {
                var event = new PlayerJoinEvent(new Player(words[1], false, Arrays.copyOfRange(words, 2, words.length)));
                for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            } else dispatchCommand(console, line);
        }
    }
}
