/*
 * Pins the recycling rules by calling the grinder block entity's recyclePokemon directly, skipping
 * the screen, and checks the party payload codec. Helpers join a player holding the given party in
 * a fresh level with the grinder. They then read back the remaining Pokemon and the non-empty
 * inventory stacks as "namespace:path x count" strings, so each outcome compares as a plain list.
 */
package com.dalreria.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.dalreria.PartyDataPacket;
import com.dalreria.item.ModItems;
import com.dalreria.menu.PokemonGrinderMenu.PartyPokemonSnapshot;

import example.GrinderExample;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules that recycling and the party payload rest on.
 */
class RecycleRulesTest {

    @BeforeAll
    static void load() {
        GrinderExample.load();
    }

    static Pokemon pokemon(String species, int level, boolean shiny) {
        return new Pokemon(new Species(species), level, shiny);
    }

    static ServerPlayer join(Pokemon... party) {
        return GrinderExample.join(GrinderExample.levelWithGrinder(), party);
    }

    /**
     * Works only because levelWithGrinder placed the grinder's block entity at GRINDER_POS; the
     * slot is passed unchanged.
     */
    static void recycle(ServerPlayer player, int partySlot) {
        ((PokemonGrinderBlockEntity) player.level().getBlockEntity(GrinderExample.GRINDER_POS))
                .recyclePokemon(player, partySlot);
    }

    static List<String> inventory(ServerPlayer player) {
        List<String> stacks = new ArrayList<>();
        for (ItemStack stack : player.getInventory().items) {
            if (!stack.isEmpty()) {
                stacks.add(BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x " + stack.getCount());
            }
        }
        return stacks;
    }

    static List<Pokemon> party(ServerPlayer player) {
        List<Pokemon> left = new ArrayList<>();
        // Empty party slots come back as null from iteration and are skipped, so the list holds
        // the Pokemon in slot order.
        Cobblemon.INSTANCE.getStorage().getParty(player).forEach(p -> { if (p != null) left.add(p); });
        return left;
    }

    @Test
    void theLastPokemonIsRefusedAndStays() {
        Pokemon only = pokemon("Pikachu", 12, false);
        ServerPlayer player = join(only);
        recycle(player, 0);
        // Refusal leaves the party unchanged and gives no item.
        assertEquals(List.of(only), party(player));
        assertEquals(List.of(), inventory(player));
    }

    @Test
    void partySlotCountsOccupiedSlotsOnly() {
        Pokemon first = pokemon("Pikachu", 12, false);
        Pokemon gap = pokemon("Raichu", 20, false);
        Pokemon third = pokemon("Gengar", 30, false);
        ServerPlayer player = join(first, gap, third);
        Cobblemon.INSTANCE.getStorage().getParty(player).remove(gap);
        // Slot 1 is now empty, so recycling slot 1 removes Gengar, the second occupied slot, and
        // not the gap.
        recycle(player, 1);
        assertEquals(List.of(first), party(player));
    }

    @Test
    void aTableSpeciesGetsItsArmouryItemWithLevelBonusAndAShinyShard() {
        // Registers an item in the cobblemonarmory namespace so the charizard_scales lookup finds
        // it.
        BuiltInRegistries.ITEM.register(
                ResourceLocation.fromNamespaceAndPath("cobblemonarmory", "charizard_scales"),
                new Item(new Item.Properties()));
        ServerPlayer player = join(pokemon("Charizard", 45, true), pokemon("Pikachu", 12, false));
        recycle(player, 0);
        // A level 45 Charizard gives 3 scales, and being shiny adds one soul shard after them.
        assertEquals(List.of("cobblemonarmory:charizard_scales x 3", "dalreria:pokemon_soul_shard x 1"),
                inventory(player));
    }

    @Test
    void anAbsentArmouryItemFallsBackToOneDust() {
        // No armoury item for Venusaur is registered in these tests, so the lookup misses and
        // exactly one dust is given.
        ServerPlayer player = join(pokemon("Venusaur", 45, false), pokemon("Pikachu", 12, false));
        recycle(player, 0);
        assertEquals(List.of("dalreria:compressed_pokemon_dust x 1"), inventory(player));
    }

    @Test
    void aSpeciesOutsideTheTableGetsOneToThreeDust() {
        ServerPlayer player = join(pokemon("Mewtwo", 45, false), pokemon("Pikachu", 12, false));
        recycle(player, 0);
        ItemStack dust = player.getInventory().items.get(0);
        assertSame(ModItems.COMPRESSED_POKEMON_DUST.get(), dust.getItem());
        // The count is random, so only its range is checked.
        assertTrue(dust.getCount() >= 1 && dust.getCount() <= 3, "count " + dust.getCount());
        assertEquals(1, inventory(player).size());
    }

    @Test
    void dropsThatDoNotFitLandAtThePlayersFeet() {
        ServerPlayer player = join(pokemon("Pikachu", 12, false), pokemon("Mewtwo", 30, false));
        // Asks for 36 × 64 = 2304 grinder items, meant to fill all 36 main slots at 64 each so the
        // dust cannot fit.
        player.getInventory().add(new ItemStack(ModItems.POKEMON_GRINDER_ITEM.get(), 36 * 64));
        recycle(player, 0);

        ItemEntity dropped = (ItemEntity) player.level().getAllEntities().get(0);
        assertSame(ModItems.COMPRESSED_POKEMON_DUST.get(), dropped.getItem().getItem());
        assertEquals(1, dropped.getItem().getCount());
        // The drop lands at the player's x and z; y is not checked.
        assertEquals(player.getX(), dropped.getX());
        assertEquals(player.getZ(), dropped.getZ());
    }

    @Test
    void thePartyCodecKeepsEntriesInOrderAndAnEmptyParty() {
        // Two cases: entries with non-consecutive indices 0 and 3 must come back in order, and an
        // empty party must round-trip to an empty list.
        for (List<PartyPokemonSnapshot> party : List.of(
                List.of(new PartyPokemonSnapshot(0, "charizard", 45, true),
                        new PartyPokemonSnapshot(3, "pikachu", 12, false)),
                List.<PartyPokemonSnapshot>of())) {
            // A fresh buffer per case, so decode reads exactly what encode just wrote.
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            PartyDataPacket.CODEC.encode(buf, new PartyDataPacket(party));
            assertEquals(party, PartyDataPacket.CODEC.decode(buf).party());
        }
    }
}
