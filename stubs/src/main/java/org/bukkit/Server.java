// Bukkit stand-in: the host server.
package org.bukkit;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<ShapedRecipe> recipes = new ArrayList<>();
    public final JavaPlugin plugin;
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;
    public Server() throws Exception {
        Bukkit.server = this;
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
    }
    public void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Unlike Bukkit, there are no priorities or ignoreCancelled; handlers run in registration
        // order.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(event -> {
            if (m.getParameterTypes()[0].isInstance(event)) try { m.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
    }
    /**
     * Returns the event, whereas Bukkit's callEvent returns nothing.
     */
    public <T extends Event> T callEvent(T event) { handlers.forEach(h -> h.accept(event)); return event; }
    public void schedule(Runnable task, long delay) { tasks.put(task, ticks + delay); }
    /**
     * Time moves only when an action calls tick(), not by itself as on a real server.
     */
    public void tick() { ticks++; for (Runnable t : List.copyOf(tasks.keySet())) if (tasks.get(t) <= ticks) { tasks.remove(t); t.run(); } }
    public void pressF(Player p) { PlayerInventory i = p.getInventory(); ItemStack main = i.getItem(0), off = i.getItemInOffHand(); if (!callEvent(new PlayerSwapHandItemsEvent(p, off)).isCancelled()) { i.setItem(0, off); i.setItemInOffHand(main); } tick(); }
    public void clickOntoHead(Player p, int slot) { PlayerInventory i = p.getInventory(); callEvent(new InventoryClickEvent(p)); ItemStack head = i.getHelmet(); i.setHelmet(i.getItem(slot)); i.setItem(slot, head); tick(); }
    public void rightClick(Player p) { PlayerInventory i = p.getInventory(); callEvent(new PlayerInteractEvent(p)); ItemStack hand = i.getItem(0), head = i.getHelmet(); if (hand != null && hand.getType().name().endsWith("_HELMET") && (head == null || head.getType() == Material.AIR)) { i.setHelmet(hand); i.setItem(0, null); } tick(); }
}
