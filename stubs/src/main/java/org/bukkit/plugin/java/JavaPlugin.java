// Bukkit stand-in.
package org.bukkit.plugin.java;
import java.util.logging.Logger;
import org.bukkit.*;

public abstract class JavaPlugin {
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    /**
     * Casts the server's single plugin, whereas Bukkit looks it up.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(Bukkit.getServer().plugin); }
}
