// Bukkit stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[41];
    public ItemStack[] getStorageContents() { return java.util.Arrays.copyOf(slots, 36); }
    public ItemStack getItem(int slot) { return slots[slot]; }
    /**
     * Stores the given stack itself, whereas Bukkit stores a copy.
     */
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    public ItemStack getHelmet() { return slots[39]; }
    public void setHelmet(ItemStack item) { slots[39] = item; }
    public ItemStack getItemInOffHand() { return slots[40] == null ? new ItemStack(Material.AIR) : slots[40]; }
    public void setItemInOffHand(ItemStack item) { slots[40] = item; }
}
