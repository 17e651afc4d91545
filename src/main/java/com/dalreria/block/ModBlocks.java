/*
 * Registers the grinder block as "pokemon_grinder" under the mod's id through a deferred register.
 * POKEMON_GRINDER.get() works only after BLOCKS has been attached to the mod bus and the block
 * registry event has run.
 */
package com.dalreria.block;

import com.dalreria.DalreRiaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, DalreRiaMod.MOD_ID);

    public static final DeferredHolder<Block, PokemonGrinderBlock> POKEMON_GRINDER =
            BLOCKS.register("pokemon_grinder",
                    () -> new PokemonGrinderBlock(BlockBehaviour.Properties.of()));
}
