/*
 * Registers the grinder's menu type under the mod namespace. Its factory reads a block position
 * from the extra data sent with the open request and finds the block entity at that position in
 * the player's level. It then wraps that block entity in a PokemonGrinderMenu.
 */
package com.dalreria.menu;

import com.dalreria.DalreRiaMod;
import com.dalreria.blockentity.PokemonGrinderBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, DalreRiaMod.MOD_ID);

    public static final DeferredHolder<MenuType<?>, MenuType<PokemonGrinderMenu>> POKEMON_GRINDER_MENU =
            MENUS.register("pokemon_grinder", () ->
                    IMenuTypeExtension.create(
                            (containerId, inventory, data) -> {
                                // The block position must be the first value the opener wrote into
                                // the extra data, or this read gets the wrong bytes.
                                BlockPos pos = data.readBlockPos();
                                BlockEntity be = inventory.player.level().getBlockEntity(pos);
                                if (be instanceof PokemonGrinderBlockEntity grinder) {
                                    return new PokemonGrinderMenu(containerId, inventory, grinder);
                                }
                                // If the block entity at that position is not a grinder, for
                                // example because the block was removed, no menu is built.
                                return null;
                            }));
}
