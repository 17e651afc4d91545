// Stand-in for Minecraft's Item: a kind of item with its stack limit.
package net.minecraft.world.item;

public class Item {

    private final int maxStackSize;

    /**
     * Keeps only the stack size; the rarity set on Properties is dropped here.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public static class Properties {

        private int maxStackSize = 64;
        private Rarity rarity = Rarity.COMMON;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
