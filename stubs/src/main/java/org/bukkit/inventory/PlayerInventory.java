// Bukkit stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack helmet, offHand;
    public ItemStack[] getContents() { return slots; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack item) { helmet = item; }
    public ItemStack getItemInOffHand() { return offHand == null ? new ItemStack(Material.AIR) : offHand; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }
}
