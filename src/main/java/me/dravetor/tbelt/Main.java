/*
 * Adds a craftable "Traveler's Belt" item and lets a player exchange their nine-slot hotbar for
 * one stored inside that belt. onEnable registers the recipe and both listeners, onArmorEquip
 * keeps the belt (a leather helmet) from being worn, and onPlayerSwapHands performs the exchange.
 * getBeltStack is the reference stack that isSimmilar compares every candidate against. A stored
 * hotbar travels as the Base64 of a Java-serialized list under the belt's "inventory" key, and
 * deserializeInventory reads it back with a restricted set of classes.
 */
package me.dravetor.tbelt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

import me.dravetor.tbelt.armorevent.EventAnalyser;
import me.dravetor.tbelt.armorevent.PlayerArmorEquipEvent;

import org.apache.commons.lang3.SerializationUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {


    @Override
    public void onEnable() {
        // Rows read top to bottom: leather fills the top and bottom rows, and iron ingots flank a
        // chest in the middle; the result is a fresh getBeltStack.
        ShapedRecipe recipe = new ShapedRecipe(getBeltStack());
        recipe.shape("LLL","ICI","LLL");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('I', Material.IRON_INGOT);
        recipe.setIngredient('C', Material.CHEST);
        getServer().addRecipe(recipe);

        Bukkit.getPluginManager().registerEvents(this,this);
        Bukkit.getPluginManager().registerEvents(new EventAnalyser(),this);
    }

    @Override
    public void onDisable() {

    }

    /**
     * Builds a new stack on each call; its name and lore are what isSimmilar matches, so changing
     * the text here stops existing belts from being recognized.
     */
    public static ItemStack getBeltStack(){
        ItemStack i = new ItemStack(Material.LEATHER_HELMET);
        ItemMeta meta = i.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + "Traveler's Belt");
        meta.setLore(Arrays.asList("Equip to offhand and","press F to switch hotbars!"));
        i.setItemMeta(meta);
        return i;
    }

    /**
     * A belt put on as a helmet moves to the first empty storage slot (null or AIR), or drops at
     * the player's location when none is empty; either way the helmet slot is cleared afterwards.
     */
    @EventHandler
    public void onArmorEquip(PlayerArmorEquipEvent e) {
        if (isSimmilar(e.getItemStack(), getBeltStack())) {
            ItemStack[] itemStacks = e.getPlayer().getInventory().getStorageContents();
            for (int i = 0;i<itemStacks.length;i++){
                if (itemStacks[i] == null || itemStacks[i].getType() == Material.AIR){
                    e.getPlayer().getInventory().setItem(i,e.getItemStack());
                    e.getPlayer().getInventory().setHelmet(new ItemStack(Material.AIR));
                    return;
                }
            }
            e.getPlayer().getWorld().dropItemNaturally(e.getPlayer().getLocation(),e.getItemStack());
            e.getPlayer().getInventory().setHelmet(new ItemStack(Material.AIR));
        }
    }

    /**
     * getMainHandItem is the item the swap would move into the main hand, so this fires when the
     * belt sits in the off hand. The swap is cancelled in every case, and the exchange is refused
     * if another belt is on the hotbar, which would otherwise place a belt inside the stored
     * hotbar.
     */
    @EventHandler
    public void onPlayerSwapHands(PlayerSwapHandItemsEvent e){
        if (isSimmilar(e.getMainHandItem(),getBeltStack())){
            e.setCancelled(true);
            for (int i = 0; i<9; i++){
                if (e.getPlayer().getInventory().getItem(i) == null || e.getPlayer().getInventory().getItem(i).getType() == Material.AIR) continue;
                if (isSimmilar(Main.getBeltStack(),e.getPlayer().getInventory().getItem(i))){
                    e.getPlayer().sendMessage(ChatColor.RED + "I see what you are trying to do there!");
                    return;
                }
            }
            e.getPlayer().playSound(e.getPlayer().getLocation(),Sound.ENTITY_EXPERIENCE_ORB_PICKUP,1.0f,1.0f);
            try{
                // off is read for the previously stored hotbar during this tick, before the
                // delayed task writes the new one.
                final ItemStack off = e.getMainHandItem().clone();
                // No hotbar is stored yet, so the current one is saved and the slots are emptied,
                // with nothing to load back.
                if (NBTRW.getNBTString(off,"inventory") == null || NBTRW.getNBTString(off,"inventory").length() == 0) {
                    final String invString = Base64.getEncoder().encodeToString(SerializationUtils.serialize((Serializable) SISL.serializeItemStackList(getPLayerHotbar(e.getPlayer()).toArray(new ItemStack[0]))));
                    // Runs one tick later, after this handler returns, and replaces the off-hand
                    // item with a copy of the belt carrying the new string.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            try{
                                e.getPlayer().getInventory().setItemInOffHand(NBTRW.writeNBT(off, "inventory", invString));
                            }catch (Exception e2){
                                e2.printStackTrace();
                            }
                        }
                    }.runTaskLater(this,1L);

                    for (int i = 0; i<9; i++){
                        e.getPlayer().getInventory().setItem(i,null);
                    }
                    return;
                }
                // Same save as the first branch; the only difference is that a previously stored
                // hotbar is then loaded back.
                final String invString = Base64.getEncoder().encodeToString(SerializationUtils.serialize((Serializable) SISL.serializeItemStackList(getPLayerHotbar(e.getPlayer()).toArray(new ItemStack[0]))));
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        try{
                            e.getPlayer().getInventory().setItemInOffHand(NBTRW.writeNBT(off, "inventory", invString));
                        }catch (Exception e2){
                            e2.printStackTrace();
                        }
                    }
                }.runTaskLater(this,1L);

                // Clearing before loading means any slot the stored list does not reach stays
                // empty.
                for (int i2 = 0; i2<9; i2++){
                    e.getPlayer().getInventory().setItem(i2,null);
                }
                int i = 0;
                // Entries fill slots from 0 in list order; for example, a stored list of nine
                // entries refills slots 0 to 8.
                for (ItemStack newStack : SISL.deserializeItemStackList((List<String>) deserializeInventory(Base64.getDecoder().decode(NBTRW.getNBTString(off,"inventory").getBytes(StandardCharsets.UTF_8))))){
                    e.getPlayer().getInventory().setItem(i,newStack);
                    i++;
                }
            } catch (Exception e1){
                this.getLogger().severe("FAILED TO SWITCH HOTBARS! CONTACT AUTHOR!");
                e1.printStackTrace();
            }
        }
    }

    /**
     * True only when type, durability, display name and lore all match, with text compared
     * ignoring case. Both stacks need item meta, and a name or lore present on one stack but not
     * the other gives false. For example, a leather helmet named "Traveler's Belt" with no lore
     * fails against getBeltStack at the lore check.
     */
    public static boolean isSimmilar(ItemStack item, ItemStack itemC){
        if (item.getType() != itemC.getType()) return false;
        if (item.getDurability() != itemC.getDurability()) return false;
        if (!item.hasItemMeta() || !itemC.hasItemMeta()) return false;
        if (item.hasItemMeta()) {
            if ((item.getItemMeta().hasDisplayName() && itemC.getItemMeta().hasDisplayName()) || (!item.getItemMeta().hasDisplayName() && !itemC.getItemMeta().hasDisplayName())) {
                if ((item.getItemMeta().hasLore() && itemC.getItemMeta().hasLore()) || (!item.getItemMeta().hasLore() && !itemC.getItemMeta().hasLore())) {
                    if (item.getItemMeta().hasDisplayName()) {
                        if (!item.getItemMeta().getDisplayName().equalsIgnoreCase(itemC.getItemMeta().getDisplayName()))
                            return false;
                    }
                    if (item.getItemMeta().hasLore()) {
                        if (item.getItemMeta().getLore().size() != itemC.getItemMeta().getLore().size()) return false;
                        List<String> itemLore = item.getItemMeta().getLore();
                        List<String> itemCLore = itemC.getItemMeta().getLore();
                        for (int i = 0; i < itemLore.size(); i++) {
                            if (!itemLore.get(i).equalsIgnoreCase(itemCLore.get(i))) return false;
                        }
                        return true;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }


    /**
     * Reads one object, resolving only String, String arrays, Object arrays and java.util types
     * that implement Collection; any other class in the stream throws InvalidClassException. So
     * java.util.ArrayList passes, while java.util.HashMap is loaded but then rejected because it
     * is not a Collection.
     */
    private static Object deserializeInventory(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (name.equals("java.lang.String") || name.equals("[Ljava.lang.String;") || name.equals("[Ljava.lang.Object;") || name.startsWith("java.util.")) {
                    Class<?> cls = super.resolveClass(desc);
                    if (!name.startsWith("java.util.") || Collection.class.isAssignableFrom(cls)) return cls;
                }
                throw new InvalidClassException(name, "Unexpected class in stored hotbar");
            }
        }) {
            return in.readObject();
        }
    }

    /**
     * Returns slots 0 to 8 in order and keeps null for empty slots, so the list always has nine
     * entries.
     */
    public static List<ItemStack> getPLayerHotbar(Player p){
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0;i<9;i++){
            items.add(p.getInventory().getItem(i));
        }
        return items;
    }
}
