// Bukkit stand-in.
package org.bukkit;

/**
 * Only five materials exist in this stub, unlike Bukkit's full list.
 */
public enum Material { AIR, LEATHER, IRON_INGOT, CHEST, LEATHER_HELMET }
