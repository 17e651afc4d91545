/*
 * Turns a party Pokemon into items. recyclePokemon finds the requested member among the non-empty
 * party slots and refuses to remove the last remaining one. Otherwise it removes the Pokemon, asks
 * computeDrops for stacks based on species, shiny flag and level, and hands them to the player.
 * Anything that does not fit in the inventory is dropped at the player's feet. The entity stores
 * no state of its own, and all randomness comes from one static Random shared by every grinder.
 */
package com.dalreria.blockentity;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.dalreria.DalreRiaMod;
import com.dalreria.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PokemonGrinderBlockEntity extends BlockEntity {

    private static final Random RANDOM = new Random();

    public PokemonGrinderBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.POKEMON_GRINDER_BE.get(), pos, state);
    }

    public void recyclePokemon(ServerPlayer player, int partySlot) {
        PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
        if (party == null) return;

        // Recherche du pokemon au slot demande (slots vides ignores)
        Pokemon pokemon = null;
        // partySlot counts only non-empty slots. For a party of [A, empty, B], slot 1 selects B. A
        // negative or too-large slot leaves pokemon null.
        int found = 0;
        for (Pokemon p : party) {
            if (p == null) continue;
            if (found == partySlot) { pokemon = p; break; }
            found++;
        }

        if (pokemon == null) {
            player.displayClientMessage(Component.literal("Aucun Pokemon!"), true);
            return;
        }

        // The check comes after the lookup, so an invalid slot reports "Aucun Pokemon!" even when
        // only one Pokemon is left.
        if (party.occupied() <= 1) {
            player.displayClientMessage(
                    Component.translatable("msg.dalreria.last_pokemon"), true);
            return;
        }

        // The lowercased species is the key into SPECIES_DROPS. All three values are read before
        // the Pokemon is removed.
        String species = pokemon.getSpecies().getName().toLowerCase();
        boolean shiny  = pokemon.getShiny();
        int level      = pokemon.getLevel();

        party.remove(pokemon);

        List<ItemStack> drops = computeDrops(species, shiny, level);
        for (ItemStack drop : drops) {
            // Inventory.add shrinks the stack it is given by the amount that fit, so a non-empty
            // toGive afterwards is the overflow.
            ItemStack toGive = drop.copy();
            player.getInventory().add(toGive);
            // Ce qui ne rentre pas dans l'inventaire tombe aux pieds du joueur
            if (!toGive.isEmpty()) {
                ItemEntity entity =
                        new ItemEntity(
                                player.level(),
                                player.getX(), player.getY() + 0.5, player.getZ(), toGive);
                // The default pickup delay stops the spawned item from being collected on the same
                // tick.
                entity.setDefaultPickUpDelay();
                player.level().addFreshEntity(entity);
            }
        }

        // drops.size() counts stacks, not items. For example, three dust plus one shard is
        // reported as 2 item(s).
        String msg = "OK " + cap(species) + " recycle! "
                   + drops.size() + " item(s).";
        if (shiny) msg += " Chromatique!";
        player.displayClientMessage(Component.literal(msg), true);
        DalreRiaMod.LOGGER.info(
                "Recycle {} shiny={} lvl={} -> {} drops",
                species, shiny, level, drops.size());
    }

    private List<ItemStack> computeDrops(String species, boolean shiny, int level) {
        List<ItemStack> result = new ArrayList<>();
        ModItems.PokemonDropEntry[] table = ModItems.SPECIES_DROPS.get(species);

        // A species with no table gives 1 to 3 dust and skips the shiny and level shards below.
        if (table == null) {
            // Drop générique si Pokemon non référencé dans la table
            result.add(new ItemStack(
                    ModItems.COMPRESSED_POKEMON_DUST.get(), 1 + RANDOM.nextInt(3)));
            return result;
        }

        for (ModItems.PokemonDropEntry entry : table) {
            // weight is a percent chance: nextInt(100) returns 0 to 99, so weight 30 succeeds 30%
            // of the time. A weight of 100 or more always succeeds, and 0 or less never does.
            if (RANDOM.nextInt(100) < entry.weight()) {
                int bonus = level / 20;
                // For min 2, max 4 and level 45, the count is 2 + nextInt(3) + 2, which gives 4 to
                // 6. If max is below min, Math.max makes this nextInt(1), so the count is min plus
                // the bonus.
                int count = entry.minCount()
                        + RANDOM.nextInt(Math.max(1, entry.maxCount() - entry.minCount() + 1))
                        + bonus;
                Item item = entry.item().get();
                // A missing or air item is replaced by one dust, so a successful roll still adds a
                // stack.
                if (item != null && item != Items.AIR) {
                    result.add(new ItemStack(item, count));
                } else {
                    // Item manquant → DUST en remplacement
                    result.add(new ItemStack(ModItems.COMPRESSED_POKEMON_DUST.get(), 1));
                }
            }
        }

        // Garantit au moins 1 DUST si rien n'a ete tire
        if (result.isEmpty()) {
            // This runs before the shards, so a shiny with no successful rolls still gets this
            // dust as well as its shard.
            result.add(new ItemStack(
                    ModItems.COMPRESSED_POKEMON_DUST.get(), 1 + RANDOM.nextInt(2)));
        }

        // Shiny -> SHARD garanti
        if (shiny) {
            result.add(new ItemStack(ModItems.POKEMON_SOUL_SHARD.get(), 1));
        }
        // 25% de chance de SHARD bonus si niveau >= 50
        if (level >= 50 && RANDOM.nextFloat() < 0.25f) {
            result.add(new ItemStack(ModItems.POKEMON_SOUL_SHARD.get(), 1));
        }

        return result;
    }

    private static String cap(String s) {
        // Null and empty strings are returned unchanged, so charAt(0) is only reached when there
        // is a first character.
        return s == null || s.isEmpty() ? s
                : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * No fields are added, so saving and loading only pass through to BlockEntity.
     */
    @Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider r) {
        super.saveAdditional(tag, r);
    }
    @Override public void loadAdditional(CompoundTag tag, HolderLookup.Provider r) {
        super.loadAdditional(tag, r);
    }
}
