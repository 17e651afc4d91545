/*
 * Deferred register for block entity types. It holds the single grinder type, which is bound only
 * to the grinder block.
 */
package com.dalreria.blockentity;

import com.dalreria.DalreRiaMod;
import com.dalreria.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, DalreRiaMod.MOD_ID);

    /**
     * build(null) passes no data-fixer type. The grinder block is looked up only when the register
     * runs this supplier.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PokemonGrinderBlockEntity>>
            POKEMON_GRINDER_BE = BLOCK_ENTITIES.register(
                    "pokemon_grinder",
                    () -> BlockEntityType.Builder.of(
                            PokemonGrinderBlockEntity::new,
                            ModBlocks.POKEMON_GRINDER.get()
                    ).build(null)
            );
}
