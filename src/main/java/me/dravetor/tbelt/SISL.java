/*
 * Converts item stacks to Base64 strings and back, using Bukkit's object streams for the binary
 * form. Each stack is written through its own stream, so the list holds one string per array slot
 * in the same order. deserializeItemStackList then decodes each string on its own and rebuilds the
 * stacks in that order.
 */
package me.dravetor.tbelt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class SISL {

    public static List<String> serializeItemStackList(ItemStack[] items) throws IOException {
        List<String> list = new ArrayList<>();
        for (ItemStack item : items){
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)){
                out.writeObject(item);
            }
            // The bytes are read only after the try block has closed the stream, which flushes its
            // buffered output into them.
            list.add(Base64.getEncoder().encodeToString(bytes.toByteArray()));
        }
        return list;
    }

    public static List<ItemStack> deserializeItemStackList(List<String> list) throws IOException, ClassNotFoundException {
        List<ItemStack> items = new ArrayList<>();
        for (String s : list){
            try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(s)))){
                items.add((ItemStack) in.readObject());
            }
        }
        return items;
    }
}
