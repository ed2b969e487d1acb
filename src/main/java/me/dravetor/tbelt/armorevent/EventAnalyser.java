/*
 * Detects a newly equipped helmet after inventory clicks and player interactions and announces it
 * as a PlayerArmorEquipEvent. Both handlers snapshot the current helmet and schedule a check one
 * tick later. If the helmet is then non-air and not equal to the snapshot, the event is fired
 * through the plugin manager.
 */
package me.dravetor.tbelt.armorevent;

import me.dravetor.tbelt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class EventAnalyser implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        checkHelmetLater((Player) e.getWhoClicked());
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
        checkHelmetLater(e.getPlayer());
    }

    private void checkHelmetLater(Player p){
        final ItemStack before = p.getInventory().getHelmet();
        new BukkitRunnable() {
            @Override
            public void run() {
                ItemStack helmet = p.getInventory().getHelmet();
                if (helmet != null && helmet.getType() != Material.AIR && !helmet.equals(before)){
                    Bukkit.getPluginManager().callEvent(new PlayerArmorEquipEvent(p,helmet));
                }
            }
        }.runTaskLater(JavaPlugin.getPlugin(Main.class),1L);
    }
}
