// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only AQUA and RED exist in this stub.
     */
    AQUA("\u00a7b"), RED("\u00a7c");
    private final String code;
    ChatColor(String code) { this.code = code; }
    public String toString() { return code; }
}
