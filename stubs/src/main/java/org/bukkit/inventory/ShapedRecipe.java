// Bukkit stand-in.
package org.bukkit.inventory;
import java.util.*;
import org.bukkit.Material;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String shape;
    public ShapedRecipe(ItemStack result) { this.result = result; }
    public void shape(String... rows) { shape = String.join("", rows); }
    public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }
    /**
     * Needs a three-by-three shape; Bukkit also allows smaller shapes.
     */
    public ItemStack craft(Material... grid) { for (int i = 0; i < 9; i++) if (ingredients.get(shape.charAt(i)) != grid[i]) return null; return result.clone(); }
}
