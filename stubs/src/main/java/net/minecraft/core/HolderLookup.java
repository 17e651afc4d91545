// Stand-in for Minecraft's HolderLookup, whose Provider the block entity's save and load receive.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {
    }
}
