/*
 * A client-to-server request carrying one int, the party slot the player clicked. The handler runs
 * on the server's main thread and passes the slot to the player's open grinder menu, if there is
 * one.
 */
package com.dalreria;

import com.dalreria.menu.PokemonGrinderMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Prévient le serveur que le joueur clique sur un slot recyclable.
 * server -> menu.handleRecycleSelection(partySlot)
 */
public record RecycleActionPacket(int partySlot) implements CustomPacketPayload {

    public static final Type<RecycleActionPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(DalreRiaMod.MOD_ID, "recycle_action"));

    /**
     * The payload is just one int, written and read in the same form.
     */
    public static final StreamCodec<FriendlyByteBuf, RecycleActionPacket> CODEC =
            StreamCodec.of(
                    (buf, msg) -> buf.writeInt(msg.partySlot()),
                    buf -> new RecycleActionPacket(buf.readInt())
            );

    public static void handle(RecycleActionPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            // The context player is checked as a ServerPlayer before its open container is read.
            if (!(player instanceof ServerPlayer sp)) return;
            // Clicks that arrive after the grinder menu has closed are ignored. The slot number is
            // passed on unchanged.
            if (sp.containerMenu instanceof PokemonGrinderMenu menu) {
                menu.handleRecycleSelection(msg.partySlot());
            }
        });
    }

    @Override public Type<RecycleActionPacket> type() { return TYPE; }
}
