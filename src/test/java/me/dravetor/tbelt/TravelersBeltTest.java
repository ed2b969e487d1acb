/*
 * Each test builds a fresh Server, which loads plugin.yml and instantiates and enables the plugin.
 * The tests then simulate key presses and clicks and check the inventory, messages, sounds and
 * world drops. Every simulated action ends with one tick, so one-tick delayed tasks such as the
 * helmet check have run before the assertions.
 */
package me.dravetor.tbelt;

import static me.dravetor.tbelt.Main.*;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.apache.commons.lang3.SerializationUtils;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.junit.*;

public class TravelersBeltTest {

    private final Player player = new Player();
    private final PlayerInventory inventory = player.getInventory();
    private Server server;

    @Before
    public void enablePlugin() throws Exception {
        server = new Server();
    }

    private static boolean isBelt(ItemStack item) {
        return isSimmilar(item, getBeltStack());
    }

    @Test
    public void recipeMakesTheBelt() {
        // The grid is read row by row: leather across the top and bottom rows, and iron, chest,
        // iron in the middle.
        assertTrue(isBelt(server.recipes.get(0).craft(LEATHER, LEATHER, LEATHER, IRON_INGOT, CHEST, IRON_INGOT, LEATHER, LEATHER, LEATHER)));
    }

    @Test
    public void fSwitchesHotbars() {
        inventory.setItemInOffHand(getBeltStack());
        inventory.setItem(0, new ItemStack(LEATHER));
        // With the belt in the off hand, F must play the orb sound and empty slot 0. The next
        // presses bring back leather in slot 0, then the chest in slot 4.
        server.pressF(player);
        assertEquals(Sound.ENTITY_EXPERIENCE_ORB_PICKUP, player.sounds.get(0));
        assertNull(inventory.getItem(0));
        inventory.setItem(4, new ItemStack(CHEST));
        server.pressF(player);
        assertEquals(LEATHER, inventory.getItem(0).getType());
        server.pressF(player);
        assertEquals(CHEST, inventory.getItem(4).getType());
    }

    /**
     * Its readObject sets read, so switchRules can tell whether belt data was deserialized into
     * this class.
     */
    static class Foreign implements Serializable {
        static boolean read;
        private void readObject(ObjectInputStream in) { read = true; }
    }

    @Test
    public void switchRules() {
        ItemStack renamed = getBeltStack();
        var meta = renamed.getItemMeta();
        meta.setDisplayName(meta.getDisplayName().toUpperCase());
        renamed.setItemMeta(meta);
        inventory.setItemInOffHand(renamed);
        inventory.setItem(0, getBeltStack());
        // With an uppercased belt in the off hand and a belt in slot 0, F must send the red
        // warning and leave slot 0 a belt.
        server.pressF(player);
        assertEquals(ChatColor.RED + "I see what you are trying to do there!", player.messages.get(0));
        assertTrue(isBelt(inventory.getItem(0)));

        meta.setLore(List.of("Equip to offhand and", "press G"));
        renamed.setItemMeta(meta);
        server.pressF(player);
        assertTrue(isBelt(inventory.getItemInOffHand()));

        inventory.setItemInOffHand(NBTRW.writeNBT(getBeltStack(), "inventory", Base64.getEncoder().encodeToString(SerializationUtils.serialize(new Foreign()))));
        // When the belt's inventory tag holds a serialized Foreign object, F must not run
        // Foreign's readObject and must leave slot 0 empty.
        server.pressF(player);
        assertFalse(Foreign.read);
        assertNull(inventory.getItem(0));
    }

    @Test
    public void beltClickedOntoTheHeadComesOff() {
        inventory.setItem(5, getBeltStack());
        server.clickOntoHead(player, 5);
        // The helmet must end as an AIR stack, not null, or getType() would throw; the belt must
        // land in slot 0.
        assertEquals(AIR, inventory.getHelmet().getType());
        assertTrue(isBelt(inventory.getItem(0)));
    }

    @Test
    public void equipRules() {
        inventory.setItem(0, getBeltStack());
        server.rightClick(player);
        assertTrue(isBelt(inventory.getItem(0)));

        inventory.setItem(0, new ItemStack(LEATHER_HELMET));
        server.rightClick(player);
        assertEquals(LEATHER_HELMET, inventory.getHelmet().getType());

        for (int i = 0; i < 36; i++) inventory.setItem(i, new ItemStack(LEATHER));
        inventory.setItem(3, getBeltStack());
        // All 36 storage slots are full, and the click moves the old leather helmet into slot 3,
        // so the belt has no free slot and must be dropped.
        server.clickOntoHead(player, 3);
        assertTrue(isBelt(player.getWorld().drops.get(0)));
    }
}
