/*
 * Carries the grinder menu's party snapshot from server to client as a counted list. The codec
 * writes each snapshot field by field and reads them back in the same order. On arrival, handle
 * passes the list to the client's open PokemonGrinderMenu.
 */
package com.dalreria;

import com.dalreria.menu.PokemonGrinderMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Envoi la liste des Cobblemon de l'équipe vers le client.
 *
 * LOGIQUE simple :
 *   Serveur : envoie ce paquet à l'ouverture du menu.
 *   Client  : transmet l'équipe au menu ouvert via menu.setPartyData().
 */
public record PartyDataPacket(List<PokemonGrinderMenu.PartyPokemonSnapshot> party)
        implements CustomPacketPayload {

    public static final Type<PartyDataPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(DalreRiaMod.MOD_ID, "party_data"));

    public static final StreamCodec<FriendlyByteBuf, PartyDataPacket> CODEC =
            StreamCodec.of(PartyDataPacket::encode, PartyDataPacket::decode);

    private static void encode(FriendlyByteBuf buf, PartyDataPacket p) {
        // Wire layout: an int count, then for each entry the slot int, species UTF string, level
        // int and shiny boolean. decode must read them in exactly this order.
        buf.writeInt(p.party().size());
        for (PokemonGrinderMenu.PartyPokemonSnapshot e : p.party()) {
            buf.writeInt(e.slot());
            buf.writeUtf(e.species());
            buf.writeInt(e.level());
            buf.writeBoolean(e.shiny());
        }
    }

    private static PartyDataPacket decode(FriendlyByteBuf buf) {
        // A count of zero, or any negative count, skips the loop and yields an empty list.
        int n = buf.readInt();
        List<PokemonGrinderMenu.PartyPokemonSnapshot> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new PokemonGrinderMenu.PartyPokemonSnapshot(
                    buf.readInt(), buf.readUtf(), buf.readInt(), buf.readBoolean()));
        }
        return new PartyDataPacket(list);
    }

    public static void handle(PartyDataPacket msg, IPayloadContext ctx) {
        // The menu is client game state, so the update is queued onto the main client thread
        // instead of running on the network thread.
        ctx.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) return;
            // If the player has already closed the grinder or switched to another container, the
            // snapshot is dropped.
            if (mc.player.containerMenu instanceof PokemonGrinderMenu menu) {
                menu.setPartyData(msg.party());
            }
        });
    }

    @Override public Type<PartyDataPacket> type() { return TYPE; }
}
