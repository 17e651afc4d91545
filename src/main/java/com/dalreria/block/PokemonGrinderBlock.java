/*
 * A block with a PokemonGrinderBlockEntity that opens the grinder interface. On a right-click on
 * the server side, it opens a PokemonGrinderMenu bound to the block entity at that position.
 * Straight after that, it sends the menu's party snapshot, so the client screen has the party list
 * to show. The client side returns success without doing anything else.
 */
package com.dalreria.block;

import com.dalreria.PartyDataPacket;
import com.dalreria.blockentity.ModBlockEntities;
import com.dalreria.blockentity.PokemonGrinderBlockEntity;
import com.dalreria.menu.PokemonGrinderMenu;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;

public class PokemonGrinderBlock extends BaseEntityBlock {

    /**
     * simpleCodec builds the codec from the block properties alone. codec() returns it, as
     * BaseEntityBlock requires.
     */
    public static final MapCodec<PokemonGrinderBlock> CODEC =
            simpleCodec(PokemonGrinderBlock::new);

    public PokemonGrinderBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public MapCodec<PokemonGrinderBlock> codec() {
        return CODEC;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock otherwise renders nothing, so MODEL is needed for the block model to
        // show.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creation goes through the registered type, so the entity gets that type's factory and
        // block binding.
        return ModBlockEntities.POKEMON_GRINDER_BE.get().create(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
            Player player, BlockHitResult hit) {
        if (!level.isClientSide() && player instanceof ServerPlayer sp) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof PokemonGrinderBlockEntity gbe) {
                // The position is sent as extra open data for the client-side menu. The
                // server-side menu gets the block entity directly through the lambda.
                sp.openMenu(
                        new SimpleMenuProvider(
                                (id, inv, p) -> new PokemonGrinderMenu(id, inv, gbe),
                                Component.translatable("gui.dalreria.pokemon_grinder")
                        ),
                        pos
                );
                // Envoi les donnees d'equipe au client au moment ou il ouvre le menu
                if (sp.containerMenu instanceof PokemonGrinderMenu menu) {
                    // openMenu sets containerMenu before returning, so this check sees the new
                    // menu. The open-screen packet goes out first, which lets the client's handler
                    // find the menu already open. If opening failed, nothing is sent.
                    PacketDistributor.sendToPlayer(sp,
                            new PartyDataPacket(menu.getPartySnapshot()));
                }
            }
        }
        // On the client this gives SUCCESS, which swings the hand. On the server it gives CONSUME.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
