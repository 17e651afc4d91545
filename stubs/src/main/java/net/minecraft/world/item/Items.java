// Stand-in for Minecraft's Items: the empty item that the item registry answers for an unknown id.
package net.minecraft.world.item;

public final class Items {

    public static final Item AIR = new Item(new Item.Properties());
}
