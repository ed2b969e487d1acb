/*
 * Reads and writes string values in an item's persistent data container, under keys namespaced to
 * the Main plugin.
 */
package me.dravetor.tbelt;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class NBTRW {

    public static String getNBTString(ItemStack item, String key){
        // Gives null when nothing is stored under the key.
        return item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(JavaPlugin.getPlugin(Main.class),key),PersistentDataType.STRING);
    }

    public static ItemStack writeNBT(ItemStack item, String key, String value){
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(new NamespacedKey(JavaPlugin.getPlugin(Main.class),key),PersistentDataType.STRING,value);
        // getItemMeta returns a copy, so the edited meta only takes effect once it is set back on
        // the item.
        item.setItemMeta(meta);
        return item;
    }
}
