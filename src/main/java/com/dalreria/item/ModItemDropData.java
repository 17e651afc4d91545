package com.dalreria.item;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * ============================================================================
 * DROP TABLE DATA FILE
 * ============================================================================
 *
 * This file contains all the drop table data for Pokemon species.
 * It also contains helper methods for creating and adding new Pokemon to the drop tables.
 *
 *
 * ============================================================================
 */
public class ModItemDropData {

    /**
     * Populates the provided map with all the drop table data for Pokemon species.
     *
     * @param drops The map to populate. Keys are the lowercase species names,
     * values are arrays of PokemonDropEntry records.
     */
    public static void register(Map<String, ModItems.PokemonDropEntry[]> drops) {

        // ------------------------------------------------------------------------
        // Starter lines
        // ------------------------------------------------------------------------

        // --- Kanto Starters ---
        reg(drops, "charmander", arm("charizard_scales", 40));
        // Within a starter line the weight rises 40, 60, 100 by stage, so the same armor item is
        // rarer from earlier evolutions when weights are compared across species.
        reg(drops, "charmeleon", arm("charizard_scales", 60));
        reg(drops, "charizard", arm("charizard_scales", 100));

        // Each call replaces the whole table for its key, so listing a species twice keeps only
        // the later entry.
        reg(drops, "bulbasaur", arm("venusaur_flower", 40));
        reg(drops, "ivysaur", arm("venusaur_flower", 60));
        reg(drops, "venusaur", arm("venusaur_flower", 100));

        reg(drops, "squirtle", arm("blastoise_shell", 40));
        reg(drops, "wartortle", arm("blastoise_shell", 60));
        reg(drops, "blastoise", arm("blastoise_shell", 100));

        // --- Johto Starters ---
        reg(drops, "cyndaquil", arm("typhlosion_fur", 40));
        // Keys must be lowercase to match names stored by PokemonItem.setData and the party
        // snapshot, which both lowercase the species.
        reg(drops, "quilava", arm("typhlosion_fur", 60));
        reg(drops, "typhlosion", arm("typhlosion_fur", 100));

        reg(drops, "chikorita", arm("meganium_petals", 40));
        reg(drops, "bayleef", arm("meganium_petals", 60));
        reg(drops, "meganium", arm("meganium_petals", 100));

        reg(drops, "totodile", arm("feraligatr_scale", 40));
        reg(drops, "croconaw", arm("feraligatr_scale", 60));
        reg(drops, "feraligatr", arm("feraligatr_scale", 100));

        // --- Hoenn Starters ---
        reg(drops, "torchic", arm("blaziken_feathers", 40));
        reg(drops, "combusken", arm("blaziken_feathers", 60));
        reg(drops, "blaziken", arm("blaziken_feathers", 100));

        reg(drops, "treecko", arm("sceptile_leaves", 40));
        reg(drops, "grovyle", arm("sceptile_leaves", 60));
        reg(drops, "sceptile", arm("sceptile_leaves", 100));

        reg(drops, "mudkip", arm("swampert_skin", 40));
        reg(drops, "marshtomp", arm("swampert_skin", 60));
        reg(drops, "swampert", arm("swampert_skin", 100));

        // --- Sinnoh Starters ---
        reg(drops, "chimchar", arm("infernape_plating", 40));
        reg(drops, "monferno", arm("infernape_plating", 60));
        reg(drops, "infernape", arm("infernape_plating", 100));

        reg(drops, "turtwig", arm("torterra_shell", 40));
        reg(drops, "grotle", arm("torterra_shell", 60));
        reg(drops, "torterra", arm("torterra_shell", 100));

        reg(drops, "piplup", arm("empoleon_horns", 40));
        reg(drops, "prinplup", arm("empoleon_horns", 60));
        reg(drops, "empoleon", arm("empoleon_horns", 100));

        // --- Unova Starters ---
        reg(drops, "oshawott", arm("samurott_plating", 40));
        reg(drops, "dewott", arm("samurott_plating", 60));
        reg(drops, "samurott", arm("samurott_plating", 100));

        reg(drops, "tepig", arm("emboar_skin", 40));
        reg(drops, "pignite", arm("emboar_skin", 60));
        reg(drops, "emboar", arm("emboar_skin", 100));

        reg(drops, "snivy", arm("serperior_tail", 40));
        reg(drops, "servine", arm("serperior_tail", 60));
        reg(drops, "serperior", arm("serperior_tail", 100));

        // --- Kalos Starters ---
        reg(drops, "fennekin", arm("delphox_fur", 40));
        reg(drops, "braixen", arm("delphox_fur", 60));
        reg(drops, "delphox", arm("delphox_fur", 100));

        reg(drops, "froakie", arm("greninja_skin", 40));
        reg(drops, "frogadier", arm("greninja_skin", 60));
        reg(drops, "greninja", arm("greninja_skin", 100));

        // --- Alola Starters ---
        reg(drops, "rowlet", arm("decidueye_feathers", 40));
        reg(drops, "dartrix", arm("decidueye_feathers", 60));
        reg(drops, "decidueye", arm("decidueye_feathers", 100));

        reg(drops, "litten", arm("incineroar_fur", 40));
        reg(drops, "torracat", arm("incineroar_fur", 60));
        reg(drops, "incineroar", arm("incineroar_fur", 100));

        // --- Galar Starters ---
        reg(drops, "scorbunny", arm("cinderace_fur", 40));
        reg(drops, "raboot", arm("cinderace_fur", 60));
        reg(drops, "cinderace", arm("cinderace_fur", 100));

        reg(drops, "sobble", arm("inteleon_shed", 40));
        reg(drops, "drizzile", arm("inteleon_shed", 60));
        reg(drops, "inteleon", arm("inteleon_shed", 100));

        // --- Single stage armor drops ---
        reg(drops, "armarouge", arm("armarouge_shell_fragment", 100));
        reg(drops, "ceruledge", arm("ceruledge_blade_fragment", 100));

        // --- Dragons ---
        reg(drops, "axew", dust());
        reg(drops, "fraxure", dust());
        reg(drops, "haxorus", arm("haxorus_shard", 100));

        reg(drops, "rayquaza", arm("rayquaza_scale", 100));

        reg(drops, "dratini", dust());
        reg(drops, "dragonair", dust());
        reg(drops, "dragonite", dust());

        // --- Eeveelutions ---
        reg(drops, "eevee", arm("eevee_fur", 100));
        reg(drops, "vaporeon", arm("vaporeon_crystal", 100));
        reg(drops, "jolteon", arm("jolteon_spike", 100));
        reg(drops, "flareon", arm("flareon_ember", 100));
        reg(drops, "espeon", arm("espeon_gem", 100));
        reg(drops, "umbreon", arm("umbreon_ring", 100));
        reg(drops, "leafeon", arm("leafeon_leaf", 100));
        reg(drops, "glaceon", arm("glaceon_shard", 100));
        reg(drops, "sylveon", arm("sylveon_ribbon", 100));

        // --- Evolution lines: dust before the final stage ---
        reg(drops, "mankey", dust());
        reg(drops, "primeape", arm("primeape_fur", 100));

        reg(drops, "shieldon", dust());
        reg(drops, "bastiodon", arm("bastiodon_skull", 100));

        reg(drops, "staryu", dust());
        reg(drops, "starmie", arm("starmie_pieces", 100));

        reg(drops, "tinkatink", dust());
        reg(drops, "tinkatuff", dust());
        reg(drops, "tinkaton", arm("tinkaton_hammer_piece", 100));

        // --- Dust only ---
        reg(drops, "pikachu", dust());
        reg(drops, "raichu", dust());

        reg(drops, "gengar", dust());
        reg(drops, "alakazam", dust());

        reg(drops, "snorlax", dust());
        reg(drops, "machamp", dust());

        reg(drops, "lucario", dust());

        // --- Dust, then armor on the final stage ---
        reg(drops, "beldum", dust());
        reg(drops, "metang", dust());
        reg(drops, "metagross", arm("metagross_plate", 100));

        reg(drops, "rookidee", dust());
        reg(drops, "corvisquire", dust());
        reg(drops, "corviknight", arm("corviknight_feathers", 100));

        // --- Unique / Rare ---
        reg(drops, "mimikyu", arm("mimikyu_fabric", 100));
    }

    /**
     * Helper method to register a Pokemon's drop table into the map.
     *
     * @param map The target map.
     * @param species The lowercase species name (e.g., "charizard").
     * @param entries The array of drop entries.
     */
    private static void reg(Map<String, ModItems.PokemonDropEntry[]> map, String species, ModItems.PokemonDropEntry... entries) {
        // The varargs array is stored as given, so every entry for a species shares the one array
        // built at the call site.
        map.put(species, entries);
    }

    /**
     * Helper method to quickly create an armor drop entry.
     *
     * @param itemId The item name (e.g., "charizard_scales") without the namespace.
     * Assumes the CobblemonArmory namespace.
     * @param weight The drop weight.
     * @return A configured PokemonDropEntry.
     */
    private static ModItems.PokemonDropEntry arm(String itemId, int weight) {
        // The item is looked up lazily through a supplier because this runs during static
        // initialisation of ModItems, before registries are filled.
        return new ModItems.PokemonDropEntry(
                () -> BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("cobblemonarmory", itemId)),
                1, 1, weight);
    }

    /**
     * Helper method to create a generic Pokemon Dust drop entry.
     *
     * @return A configured PokemonDropEntry with a weight of 100.
     */
    private static ModItems.PokemonDropEntry dust() {
        // A method reference defers the DeferredItem lookup until the entry is used, since the
        // item is not bound while the map is being built.
        return new ModItems.PokemonDropEntry(ModItems.COMPRESSED_POKEMON_DUST::get, 1, 1, 100);
    }
}
