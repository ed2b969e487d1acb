/*
 * Player event carrying an equipped armor item, which EventAnalyser fires with the new helmet. One
 * static HandlerList backs both getHandlers and getHandlerList, and Bukkit's event system needs
 * both to register and dispatch listeners.
 */
package me.dravetor.tbelt.armorevent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerArmorEquipEvent extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();
    private final ItemStack itemStack;

    public PlayerArmorEquipEvent(Player player, ItemStack itemStack){
        super(player);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack(){
        return itemStack;
    }

    @Override
    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
