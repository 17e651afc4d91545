package com.dalreria.menu;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.dalreria.PartyDataPacket;
import com.dalreria.block.ModBlocks;
import com.dalreria.blockentity.PokemonGrinderBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class PokemonGrinderMenu extends AbstractContainerMenu {

    private final PokemonGrinderBlockEntity blockEntity;
    private final Inventory playerInventory;

    // Snapshot of the player's party, built server-side on menu open.
    // Refreshed copies are sent to the client via PartyDataPacket.
    private List<PartyPokemonSnapshot> partyData = new ArrayList<>();

    /**
     * Runs on both sides; only the server instance can read the real party.
     */
    public PokemonGrinderMenu(int containerId, Inventory playerInventory,
                              PokemonGrinderBlockEntity blockEntity) {
        super(ModMenuTypes.POKEMON_GRINDER_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.playerInventory = playerInventory;

        // No vanilla slots are added to this menu.
        // quickMoveStack is intentionally a no-op (no item movement through menu).
        // Party data is built only on the server side.
        if (playerInventory.player instanceof ServerPlayer serverPlayer) {
            // On the client partyData stays empty until a PartyDataPacket arrives through
            // setPartyData.
            this.partyData = buildParty(serverPlayer);
        }
    }

    private List<PartyPokemonSnapshot> buildParty(ServerPlayer player) {
        List<PartyPokemonSnapshot> result = new ArrayList<>();
        PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
        if (party != null) {
            // i counts every party position, empty ones included, so a snapshot's slot matches the
            // real party index even after gaps.
            int i = 0;
            for (Pokemon p : party) {
                if (p != null) {
                    result.add(new PartyPokemonSnapshot(
                            i,
                            p.getSpecies().getName().toLowerCase(),
                            p.getLevel(),
                            p.getShiny()
                    ));
                }
                i++;
            }
        }
        return result;
    }

    // Recycles the Pokemon in the given party slot (0-5) for a server player.
    public void handleRecycleSelection(int slot) {

        // Slots outside 0 to 5 are ignored, matching the six-slot party.
        if (slot < 0 || slot > 5) return;

        if (playerInventory.player instanceof ServerPlayer serverPlayer) {
            // The snapshot is rebuilt only after recycling so the client sees the party as it
            // stands after removal.
            blockEntity.recyclePokemon(serverPlayer, slot);

            // Refresh party snapshot and send updated data back to client
            partyData = buildParty(serverPlayer);
            PacketDistributor.sendToPlayer(
                    serverPlayer,
                    new PartyDataPacket(partyData)
            );
        }
    }

    // Accessor for the current party snapshot
    public List<PartyPokemonSnapshot> getPartySnapshot() {
        return partyData;
    }

    // Replaces the party snapshot with a copy of the given data
    public void setPartyData(List<PartyPokemonSnapshot> data) {
        // Copying keeps later changes to the caller's list out of the menu's state.
        this.partyData = new ArrayList<>(data);
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu when the player walks away or the grinder block at that position is
        // gone.
        return AbstractContainerMenu.stillValid(
                ContainerLevelAccess.create(blockEntity.getLevel(), blockEntity.getBlockPos()),
                player, ModBlocks.POKEMON_GRINDER.get());
    }

    // No item movement through the menu
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    /**
     * Snapshot of a party Pokemon, safe to send client-side.
     */
    public record PartyPokemonSnapshot(
            int slot,
            String species,
            int level,
            boolean shiny
    ) {}
}
