/*
 * Stores a Pokemon's species, shiny flag and level on an ItemStack and reads them back with
 * defaults. The data sits in a nested compound under "CobblemonData" inside the CUSTOM_DATA
 * component. setData writes the species lowercased. Every getter goes through getData, which gives
 * an empty compound when the component or the nested tag is missing, so a stack that was never
 * written still returns defaults.
 */
package com.dalreria.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class PokemonItem {

    public static final String POKEMON_NBT_KEY = "CobblemonData";
    public static final String SPECIES_KEY = "species";
    public static final String IS_SHINY_KEY = "isShiny";
    public static final String LEVEL_KEY = "level";

    public static void setData(ItemStack stack, String speciesName, boolean isShiny, int level) {
        CompoundTag rootTag = new CompoundTag();
        CompoundTag data = new CompoundTag();

        // Data for display
        data.putString(SPECIES_KEY, speciesName.toLowerCase());
        data.putBoolean(IS_SHINY_KEY, isShiny);
        data.putInt(LEVEL_KEY, level);

        // setting up structure
        rootTag.put(POKEMON_NBT_KEY, data);
        // Setting the component replaces all of the stack's custom data, so any other keys stored
        // there are dropped.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(rootTag));
    }

    // Get NBT Data
    private static CompoundTag getData(ItemStack stack) {
        CustomData cd =
                stack.get(DataComponents.CUSTOM_DATA);
        if (cd == null) return new CompoundTag();
        // copyTag works on a copy, so reading never changes the stack's stored data.
        CompoundTag rootTag = cd.copyTag();
        return rootTag.contains(POKEMON_NBT_KEY)
                ? rootTag.getCompound(POKEMON_NBT_KEY)
                : new CompoundTag();
    }

    // Species name, or "unknown" when none is stored.
    public static String getSpeciesName(ItemStack stack) {
        String name = getData(stack).getString(SPECIES_KEY);
        // A missing key reads as an empty string, which is reported as "unknown".
        return name.isEmpty() ? "unknown" : name;
    }

    public static boolean isShiny(ItemStack stack) {
        // A stack without the flag reads as false, meaning not shiny.
        return getData(stack).getBoolean(IS_SHINY_KEY);
    }

    public static int getLevel(ItemStack stack) {
        int level = getData(stack).getInt(LEVEL_KEY);
        // A missing level reads as 0 and is reported as 1. A level stored as 0 is also reported as
        // 1.
        return level == 0 ? 1 : level;
    }
}
