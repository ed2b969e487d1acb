// Bukkit stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerSwapHandItemsEvent extends PlayerEvent {
    private final ItemStack mainHandItem;
    private boolean cancelled;
    /**
     * Takes no off-hand item, unlike Bukkit, which also takes one.
     */
    public PlayerSwapHandItemsEvent(Player player, ItemStack mainHandItem) { super(player); this.mainHandItem = mainHandItem; }
    public ItemStack getMainHandItem() { return mainHandItem; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
