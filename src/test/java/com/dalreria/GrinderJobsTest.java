/*
 * Drives each job of the grinder mod end to end through GrinderExample: registration and the
 * creative tab, opening the menu, recycling from the screen, the item data helpers and menu
 * validity. Every test makes its own level and player, but the client singleton and Cobblemon's
 * storage are shared, so tests that need the menu call useGrinder after join. Party data is read
 * from the client's open menu, which holds what the server sent.
 */
package com.dalreria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.dalreria.block.ModBlocks;
import com.dalreria.blockentity.ModBlockEntities;
import com.dalreria.item.ModItems;
import com.dalreria.item.PokemonItem;
import com.dalreria.menu.ModMenuTypes;
import com.dalreria.menu.PokemonGrinderMenu.PartyPokemonSnapshot;
import com.dalreria.screen.PokemonGrinderScreen;

import example.GrinderExample;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One test a job, through the mod as the example's loader joins it.
 */
class GrinderJobsTest {

    @BeforeAll
    static void load() {
        // GrinderExample.load() returns at once after its first call, so this class and
        // RecycleRulesTest share one registration in a JVM.
        GrinderExample.load();
    }

    /**
     * Ids are built in the dalreria namespace, which every registry lookup below expects the mod
     * to use.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("dalreria", path);
    }

    @Test
    void loadingRegistersEverythingAndTheTabListsTheItems() {
        assertSame(ModBlocks.POKEMON_GRINDER.get(), BuiltInRegistries.BLOCK.get(id("pokemon_grinder")));
        assertSame(ModItems.POKEMON_GRINDER_ITEM.get(), BuiltInRegistries.ITEM.get(id("pokemon_grinder")));
        assertSame(ModItems.COMPRESSED_POKEMON_DUST.get(), BuiltInRegistries.ITEM.get(id("compressed_pokemon_dust")));
        assertSame(ModItems.POKEMON_SOUL_SHARD.get(), BuiltInRegistries.ITEM.get(id("pokemon_soul_shard")));
        assertSame(ModBlockEntities.POKEMON_GRINDER_BE.get(),
                BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("pokemon_grinder")));
        assertSame(ModMenuTypes.POKEMON_GRINDER_MENU.get(), BuiltInRegistries.MENU.get(id("pokemon_grinder")));
        // List equality checks the tab's exact order (grinder, then dust, then shard) and that it
        // lists nothing else.
        assertEquals(List.of(ModItems.POKEMON_GRINDER_ITEM.get(), ModItems.COMPRESSED_POKEMON_DUST.get(),
                        ModItems.POKEMON_SOUL_SHARD.get()),
                BuiltInRegistries.CREATIVE_MODE_TAB.get(id("dalreria")).getDisplayItems().stream()
                        .map(ItemStack::getItem).toList());
    }

    @Test
    void usingTheGrinderSendsThePartyToTheClientMenu() {
        ServerPlayer player = GrinderExample.join(GrinderExample.levelWithGrinder(),
                new Pokemon(new Species("Charizard"), 45, true),
                new Pokemon(new Species("Pikachu"), 12, false),
                new Pokemon(new Species("Mewtwo"), 60, false));
        GrinderExample.useGrinder(player);

        // Each snapshot carries the party slot index, the species name lowercased ("Charizard"
        // becomes "charizard"), the level and the shiny flag, in party order.
        assertEquals(List.of(new PartyPokemonSnapshot(0, "charizard", 45, true),
                        new PartyPokemonSnapshot(1, "pikachu", 12, false),
                        new PartyPokemonSnapshot(2, "mewtwo", 60, false)),
                GrinderExample.clientParty());
        assertInstanceOf(PokemonGrinderScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void confirmingOnTheScreenRecyclesThePokemon() {
        Pokemon pikachu = new Pokemon(new Species("Pikachu"), 12, false);
        ServerPlayer player = GrinderExample.join(GrinderExample.levelWithGrinder(),
                pikachu, new Pokemon(new Species("Mewtwo"), 30, false));
        GrinderExample.useGrinder(player);

        // Picks Pikachu in slot 0 by its on-screen position, then presses Recycler and the
        // confirming button in that order.
        GrinderExample.clickSlot(0);
        GrinderExample.clickButton("Recycler");
        GrinderExample.clickButton("Confirmer!");

        assertEquals(1, Cobblemon.INSTANCE.getStorage().getParty(player).occupied());
        // Compared by identity: the recycled Pikachu instance must no longer be in any slot.
        Cobblemon.INSTANCE.getStorage().getParty(player).forEach(p -> assertTrue(p != pikachu));
        ItemStack first = player.getInventory().items.get(0);
        assertSame(ModItems.COMPRESSED_POKEMON_DUST.get(), first.getItem());
        // This Pikachu yields exactly one dust, in the first inventory slot.
        assertEquals(1, first.getCount());
        // The client's party is refreshed after recycling, and Mewtwo keeps slot index 1 rather
        // than moving up to 0.
        assertEquals(List.of(new PartyPokemonSnapshot(1, "mewtwo", 30, false)), GrinderExample.clientParty());
    }

    @Test
    void pokemonItemStoresItsDataAndHasDefaults() {
        ItemStack stack = new ItemStack(ModItems.POKEMON_SOUL_SHARD.get());
        PokemonItem.setData(stack, "Charizard", true, 45);
        assertEquals("charizard", PokemonItem.getSpeciesName(stack));
        assertTrue(PokemonItem.isShiny(stack));
        assertEquals(45, PokemonItem.getLevel(stack));

        // An air stack carries no data, so each getter falls back to its default: "unknown", not
        // shiny, level 1.
        ItemStack blank = new ItemStack(Items.AIR);
        assertEquals("unknown", PokemonItem.getSpeciesName(blank));
        assertFalse(PokemonItem.isShiny(blank));
        assertEquals(1, PokemonItem.getLevel(blank));
    }

    @Test
    void theMenuStopsBeingValidWhenTheBlockIsGoneOrThePlayerFar() {
        ServerPlayer player = GrinderExample.join(GrinderExample.levelWithGrinder(),
                new Pokemon(new Species("Pikachu"), 12, false));
        GrinderExample.useGrinder(player);

        // The grinder sits at (0, 64, 0). Along z, 8.5 still passes and 9.5 fails, so the reach
        // limit lies between them.
        player.setPos(0.5, 64.5, 8.5);
        assertTrue(player.containerMenu.stillValid(player));
        player.setPos(0.5, 64.5, 9.5);
        assertFalse(player.containerMenu.stillValid(player));
        // The player is back within reach, so the last assertion fails only because the block is
        // gone.
        player.setPos(0.5, 64.5, 2.5);
        player.level().removeBlock(GrinderExample.GRINDER_POS);
        assertFalse(player.containerMenu.stillValid(player));
    }
}
