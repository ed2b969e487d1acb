// Bukkit stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;

public class Player {
    /**
     * sendMessage and playSound only record into these lists; nothing reaches a client.
     */
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final World world = new World();
    public PlayerInventory getInventory() { return inventory; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(); }
    public void sendMessage(String message) { messages.add(message); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
}
