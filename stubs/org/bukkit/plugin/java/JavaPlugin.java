// Bukkit stand-in: a plugin's base.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    /**
     * The folder is named after the class here, while Bukkit names it from plugin.yml.
     */
    private final File dataFolder = new File("plugins", getClass().getSimpleName()), configFile = new File(dataFolder, "config.yml");
    private YamlConfiguration config;

    public abstract void onEnable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
    /**
     * Any name gives the one shared command, while Bukkit returns null for undeclared names.
     */
    public Command getCommand(String name) { return Bukkit.getPluginCommand(name); }
    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try { if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()); } catch (IOException error) { throw new UncheckedIOException(error); }
    }
    public YamlConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
}
