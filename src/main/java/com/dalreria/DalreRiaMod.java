/*
 * Entry point of the mod. The constructor attaches every deferred register (items, blocks, block
 * entities, menus, creative tabs) to the mod event bus, then adds listeners for common setup and
 * for payload registration. registerPackets declares two payloads: the party snapshot sent from
 * server to client, and the recycle request sent from client to server. ClientEvents runs only on
 * the client and binds the grinder menu type to its screen.
 */
package com.dalreria;

import com.dalreria.block.ModBlocks;
import com.dalreria.blockentity.ModBlockEntities;
import com.dalreria.item.ModItems;
import com.dalreria.menu.ModMenuTypes;
import com.dalreria.screen.PokemonGrinderScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(DalreRiaMod.MOD_ID)
public class DalreRiaMod {

    public static final String MOD_ID = "dalreria";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public DalreRiaMod(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Cobblemon Grinder chargement...");
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        // The block entity type's supplier looks up ModBlocks.POKEMON_GRINDER, so the block
        // register must also be attached to this bus.
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModItems.CREATIVE_TABS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPackets);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Cobblemon Grinder pret!");
    }

    private void registerPackets(RegisterPayloadHandlersEvent event) {
        // Both payloads are registered under version "1", so one version string covers the wire
        // layout of both codecs.
        final PayloadRegistrar registrar = event.registrar("1");
        // The lambdas run on the network thread; each handle method moves its real work onto the
        // main thread with enqueueWork.
        registrar.playToClient(PartyDataPacket.TYPE, PartyDataPacket.CODEC,
                (packet, ctx) -> PartyDataPacket.handle(packet, ctx));
        registrar.playToServer(RecycleActionPacket.TYPE, RecycleActionPacket.CODEC,
                (packet, ctx) -> RecycleActionPacket.handle(packet, ctx));
    }

    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            // Because the class is limited to Dist.CLIENT, a dedicated server never loads the
            // screen class.
            event.register(ModMenuTypes.POKEMON_GRINDER_MENU.get(),
                    (menu, inv, title) -> new PokemonGrinderScreen(menu, inv, title));
        }
    }
}
