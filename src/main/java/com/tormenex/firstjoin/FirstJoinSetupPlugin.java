/*
 * Runs a one-time setup for players joining the server for the first time: it gives configured
 * starter items, runs console commands and sends a welcome message. Which players are done is kept
 * by UUID in players.yml, loaded once at enable and rewritten after each mark. Players with the
 * bypass permission, and players who have played before, are marked done without the setup. Done
 * players only get the optional permission nodes again on each join, and the admin command reloads
 * config.yml but not players.yml.
 */
package com.tormenex.firstjoin;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class FirstJoinSetupPlugin extends JavaPlugin implements Listener, TabCompleter {
    private YamlConfiguration completed;
    private File dataFile;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        dataFile = new File(getDataFolder(), "players.yml");
        completed = YamlConfiguration.loadConfiguration(dataFile);
        Bukkit.getPluginManager().registerEvents(this, this);
        // Only the first argument is completed, and only for admins, with the single subcommand
        // "reload".
        getCommand("firstjoin").setTabCompleter(this);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1 && sender.hasPermission("firstjoin.admin")) return "reload".startsWith(args[0].toLowerCase(Locale.ROOT)) ? List.of("reload") : List.of();
        return List.of();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("firstjoin.admin")) { sender.sendMessage(ChatColor.RED + "No permission."); return true; }
        // Any arguments are ignored, so every permitted call just reloads config.yml.
        reloadConfig();
        sender.sendMessage(ChatColor.GREEN + "First Join Setup reloaded.");
        return true;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String id = player.getUniqueId().toString();
        if (player.hasPermission("firstjoin.bypass")) { markCompleted(id); return; }
        // Permissions are granted again on every join, because each join adds fresh attachments
        // through grantPermissions.
        if (completed.getBoolean(id)) { grantPermissions(player); return; }
        if (player.hasPlayedBefore()) { markCompleted(id); return; }

        grantPermissions(player);

        for (Map<?, ?> item : getConfig().getMapList("items")) {
            Object mat = item.get("material");
            Object count = item.get("amount");
            Material type = Material.matchMaterial(String.valueOf(mat));
            if (type == null || type.isAir()) { getLogger().warning("Skipped invalid starter item: " + mat); continue; }
            // A non-numeric amount counts as 1, and negatives become 0. With the default cap of
            // 2304, an amount of 5000 becomes 2304.
            int amount = Math.max(0, Math.min(getConfig().getInt("max-item-amount", 2304), count instanceof Number n ? n.intValue() : 1));
            while (amount > 0) {
                // Items are added one stack at a time, for example 100 of a 64-stack item goes in
                // as 64 then 36.
                int stackAmount = Math.min(type.getMaxStackSize(), amount);
                Map<Integer, ItemStack> leftovers = player.getInventory().addItem(new ItemStack(type, stackAmount));
                // Whatever does not fit in the inventory is dropped at the player's feet.
                leftovers.values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                amount -= stackAmount;
            }
        }
        for (String command : getConfig().getStringList("commands")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName()));
        }

        String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("message", "").replace("{player}", player.getName()));
        // With the default empty message, nothing is sent.
        if (!message.isBlank()) player.sendMessage(message);
        markCompleted(id);
    }

    private void grantPermissions(Player player) {
        if (!getConfig().getBoolean("give-permissions", false)) return;
        for (String permission : getConfig().getStringList("permission-nodes")) {
            // One new attachment is added per listed node.
            player.addAttachment(this).setPermission(permission, true);
        }
    }

    /**
     * The mark stays in memory even if the save fails, so the setup does not repeat until a
     * restart reloads the file.
     */
    private void markCompleted(String id) {
        completed.set(id, true);
        try {
            completed.save(dataFile);
        } catch (Exception error) {
            getLogger().severe("Could not save first-join data: " + error.getMessage());
        }
    }
}
