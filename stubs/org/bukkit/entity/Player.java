// Bukkit stand-in: a player, who is also their own inventory, world, location and attachment.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final boolean playedBefore;
    private final Set<String> permissions;

    public Player(String name, boolean playedBefore, String... permissions) { this.name = name; this.playedBefore = playedBefore; this.permissions = new HashSet<>(List.of(permissions)); }
    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean hasPlayedBefore() { return playedBefore; }
    /**
     * Holding "*" grants every permission in this stub, while Bukkit gives "*" no wildcard meaning
     * of its own.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission) || permissions.contains("*"); }
    public void sendMessage(String message) { System.out.println(name + " is told " + message); }
    public Player getInventory() { return this; }
    public Player getWorld() { return this; }
    public Player getLocation() { return this; }
    public Player addAttachment(Object plugin) { return this; }
    public void setPermission(String permission, boolean value) { if (value && permissions.add(permission)) System.out.println(name + " is granted " + permission); }
    /**
     * Always returns an empty map, so nothing is left over, while Bukkit returns what a full
     * inventory could not hold.
     */
    public Map<Integer, ItemStack> addItem(ItemStack item) { System.out.println(name + " gets " + item); return Map.of(); }
    public void dropItemNaturally(Player location, ItemStack item) { System.out.println(name + " drops " + item); }
}
