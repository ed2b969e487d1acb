// Bukkit stand-in.
package org.bukkit.persistence;
import java.util.HashMap;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<String, String> {
    /**
     * Ignores the namespace and the type, unlike Bukkit.
     */
    public void set(NamespacedKey key, PersistentDataType type, String value) { put(key.key(), value); }
    public String get(NamespacedKey key, PersistentDataType type) { return get(key.key()); }
}
