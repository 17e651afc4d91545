// Stand-in for Minecraft's player inventory: 36 slots that take stacks up to each item's limit.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    public final Player player;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public Inventory(Player player) {
        this.player = player;
    }

    /**
     * Tops up stacks of the same item, then fills empty slots; shrinks the stack by what it took
     * and tells whether all of it fit.
     */
    public boolean add(ItemStack stack) {
        int max = stack.getItem().getMaxStackSize();
        for (ItemStack slot : items) {
            // Merges by item alone; Minecraft also requires matching data components.
            if (!slot.isEmpty() && slot.getItem() == stack.getItem()) {
                int moved = Math.min(stack.getCount(), max - slot.getCount());
                if (moved > 0) {
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                ItemStack placed = stack.copy();
                int moved = Math.min(stack.getCount(), max);
                placed.shrink(placed.getCount() - moved);
                items.set(i, placed);
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }
}
