// Bukkit stand-in example.
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import static org.bukkit.Material.*;
Server server = new Server();
var player = new org.bukkit.entity.Player();
var inventory = player.getInventory();
inventory.setItem(0, server.recipes.get(0).craft(LEATHER, LEATHER, LEATHER, IRON_INGOT, CHEST, IRON_INGOT, LEATHER, LEATHER, LEATHER));
server.pressF(player);
inventory.setItem(0, new ItemStack(LEATHER));
inventory.setItem(1, new ItemStack(CHEST));
void pressF() { server.pressF(player); System.out.println(me.dravetor.tbelt.Main.getPLayerHotbar(player)); }
pressF();
pressF();
