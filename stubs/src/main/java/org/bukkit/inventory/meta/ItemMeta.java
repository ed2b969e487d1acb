// Bukkit stand-in.
package org.bukkit.inventory.meta;
import java.io.Serializable;
import java.util.List;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Serializable {
    private String displayName;
    private List<String> lore;
    private final PersistentDataContainer data = new PersistentDataContainer();
    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasLore() { return lore != null; }
    /**
     * The lore list is shared here, not copied as in Bukkit.
     */
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public ItemMeta clone() { ItemMeta copy = new ItemMeta(); copy.displayName = displayName; copy.lore = lore; copy.data.putAll(data); return copy; }
}
