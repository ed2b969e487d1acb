// Bukkit stand-in.
package org.bukkit.inventory;
import java.io.Serializable;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Inherits identity equals, unlike Bukkit, which compares type, amount and meta.
 */
public class ItemStack implements Serializable {
    private final Material type;
    private ItemMeta meta;
    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public short getDurability() { return 0; }
    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
    public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.meta = meta; return copy; }
    public String toString() { return type.name(); }
}
