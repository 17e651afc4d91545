/*
 * Declares the mod's item and creative-tab registers, three items, a creative tab listing them,
 * and a drop table keyed by lowercase species name. The drop map is filled by
 * ModItemDropData.register inside the static initializer, so it is complete as soon as this class
 * is first used. Each drop entry holds a supplier, so the item is looked up in the registry only
 * when the supplier is called, not while the table is being built.
 */
package com.dalreria.item;

import com.dalreria.DalreRiaMod;
import com.dalreria.block.ModBlocks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * Both registers use the "dalreria" namespace; renaming it changes every registered id
     * and breaks existing worlds.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(DalreRiaMod.MOD_ID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, DalreRiaMod.MOD_ID);


    // Items
    public static final DeferredItem<BlockItem> POKEMON_GRINDER_ITEM = ITEMS.registerSimpleBlockItem("pokemon_grinder", ModBlocks.POKEMON_GRINDER);
    /**
     * This is also the item behind every dust() entry in ModItemDropData, which reaches it through
     * COMPRESSED_POKEMON_DUST::get.
     */
    public static final DeferredItem<Item> COMPRESSED_POKEMON_DUST = ITEMS.registerSimpleItem("compressed_pokemon_dust", new Item.Properties().stacksTo(64));
    /**
     * Stacks to only 16, unlike the dust's 64, and carries uncommon rarity.
     */
    public static final DeferredItem<Item> POKEMON_SOUL_SHARD = ITEMS.registerSimpleItem("pokemon_soul_shard", new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON));

    // Creative Tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GRINDER_TAB = CREATIVE_TABS.register(
            "dalreria", () -> CreativeModeTab.builder()
                    .title(Component.literal("Cobblemon Grinder"))
                    .icon(() -> new ItemStack(POKEMON_GRINDER_ITEM.get()))
                    .displayItems((params, output) -> {
                        // displayItems runs when the tab's contents are built, after registration,
                        // so the get() calls here resolve. The order of the accept calls sets the
                        // order of items in the tab.
                        output.accept(POKEMON_GRINDER_ITEM.get());
                        output.accept(COMPRESSED_POKEMON_DUST.get());
                        output.accept(POKEMON_SOUL_SHARD.get());
                    }).build());

    // --- Drop Tables ---
    public static final Map<String, PokemonDropEntry[]> SPECIES_DROPS = new HashMap<>();

    static {
        // Populate the map via the dedicated data file
        ModItemDropData.register(SPECIES_DROPS);
    }

    /**
     * Every entry built in ModItemDropData has minCount and maxCount of 1 and a weight of 40, 60
     * or 100. The supplier delays the registry lookup until the entry is used.
     */
    public record PokemonDropEntry(
            Supplier<Item> item,
            int minCount,
            int maxCount,
            int weight
    ) {}
}
