// Bukkit stand-in: a few materials, each stacking to 64.
package org.bukkit;

public enum Material {
    AIR, BREAD, TORCH;

    public int getMaxStackSize() { return 64; }
    public boolean isAir() { return this == AIR; }
    public static Material matchMaterial(String name) {
        // Only exact case-insensitive names match, while Bukkit's matchMaterial also takes spaces
        // for underscores and a minecraft: prefix.
        for (Material material : values()) if (material.name().equalsIgnoreCase(name)) return material;
        return null;
    }
}
