// Bukkit stand-in.
package org.bukkit;

public final class ChatColor {
    public static final String GREEN = "\u00A7a", RED = "\u00A7c";

    /**
     * Replaces every code character, while Bukkit replaces it only before a valid color code.
     */
    public static String translateAlternateColorCodes(char code, String text) { return text.replace(code, '\u00A7'); }
}
