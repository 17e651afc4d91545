// Start example: does the host's part (loading the mod, a level, a player and its client) and plays one grinder session.
package example;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.dalreria.DalreRiaMod;
import com.dalreria.block.ModBlocks;
import com.dalreria.item.ModItems;
import com.dalreria.menu.PokemonGrinderMenu;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class GrinderExample {

    public static final BlockPos GRINDER_POS = new BlockPos(0, 64, 0);
    private static boolean loaded;

    /**
     * Loads the mod as the loader does, once per JVM: the mod bus, the @Mod class, its client
     * subscribers on the mod bus, one RegisterEvent per registry in the game's order, then setup,
     * payloads and screens.
     */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = BusBuilder.builder().build();
        new DalreRiaMod(modBus, new ModContainer());
        for (Class<?> type : DalreRiaMod.class.getDeclaredClasses()) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                // Only classes nested in DalreRiaMod, on the mod bus and listing the client side,
                // are registered here. NeoForge's loader finds @EventBusSubscriber classes
                // anywhere in the mod and also registers game-bus ones on the game bus.
                modBus.register(type);
            }
        }
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.MENU));
        modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterMenuScreensEvent());
    }

    /** A level with the grinder placed at GRINDER_POS. */
    public static Level levelWithGrinder() {
        // A bare level with no server behind it; the game's Level is abstract, and only its
        // subclasses are built.
        Level level = new Level();
        level.setBlock(GRINDER_POS, ModBlocks.POKEMON_GRINDER.get().defaultBlockState());
        return level;
    }

    /** A server player two blocks from the grinder, holding the party, with this client connected to it. */
    public static ServerPlayer join(Level level, Pokemon... party) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, 2.5);
        PlayerPartyStore store = Cobblemon.INSTANCE.getStorage().getParty(player);
        for (Pokemon pokemon : party) store.add(pokemon);
        Minecraft client = Minecraft.getInstance();
        client.player = new Player(level);
        // The client's connection field is set to the server player itself, where the game keeps a
        // network packet listener.
        client.connection = player;
        return player;
    }

    /** Right-clicks the grinder, as the game calls the block on the server. */
    public static void useGrinder(ServerPlayer player) {
        BlockState state = player.level().getBlockState(GRINDER_POS);
        state.useWithoutItem(player.level(), player, new BlockHitResult(GRINDER_POS));
    }

    /** The party that the client's open menu holds. */
    public static List<PokemonGrinderMenu.PartyPokemonSnapshot> clientParty() {
        return ((PokemonGrinderMenu) Minecraft.getInstance().player.containerMenu).getPartySnapshot();
    }

    /** Clicks the middle of a party slot, where the screen lays out its 3x2 grid of 56px slots. */
    public static void clickSlot(int slot) {
        AbstractContainerScreen<?> screen = Minecraft.getInstance().screen;
        screen.mouseClicked(screen.getGuiLeft() + 8 + 5 + slot % 3 * 61 + 28,
                screen.getGuiTop() + 28 + 5 + slot / 3 * 61 + 28, 0);
    }

    /** Clicks the visible button with this label. */
    public static void clickButton(String label) {
        AbstractContainerScreen<?> screen = Minecraft.getInstance().screen;
        for (Button button : screen.children()) {
            if (button.visible && button.getMessage().getString().equals(label)) {
                screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
                return;
            }
        }
        throw new IllegalStateException("No visible button " + label);
    }

    private static String describe(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x " + stack.getCount();
    }

    /** Arguments: SLOT SPECIES:LEVEL[:shiny] ... */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: SLOT SPECIES:LEVEL[:shiny] ...");
            System.exit(2);
        }
        load();
        System.out.println("Creative tab \"" + ModItems.GRINDER_TAB.get().getDisplayName().getString() + "\":");
        for (ItemStack stack : ModItems.GRINDER_TAB.get().getDisplayItems()) {
            System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }

        Pokemon[] party = new Pokemon[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(":");
            party[i - 1] = new Pokemon(new Species(parts[0]), Integer.parseInt(parts[1]),
                    parts.length > 2 && parts[2].equals("shiny"));
        }
        ServerPlayer player = join(levelWithGrinder(), party);
        useGrinder(player);
        System.out.println("Party received by the client:");
        clientParty().forEach(pokemon -> System.out.println("  " + pokemon));

        clickSlot(Integer.parseInt(args[0]));
        clickButton("Recycler");
        AbstractContainerScreen<?> screen = Minecraft.getInstance().screen;
        GuiGraphics graphics = new GuiGraphics(screen.width, screen.height);
        screen.render(graphics, -1, -1, 0);
        File picture = new File("target/grinder-screen.png");
        picture.getParentFile().mkdirs();
        graphics.save(picture);
        System.out.println("Screen saved to " + picture + " while the confirmation is pending");
        clickButton("Confirmer!");

        System.out.println("Party held by the client now:");
        clientParty().forEach(pokemon -> System.out.println("  " + pokemon));
        System.out.println("Inventory:");
        for (ItemStack stack : player.getInventory().items) {
            if (!stack.isEmpty()) System.out.println("  " + describe(stack));
        }
        System.out.println("Items at the player's feet:");
        for (Entity entity : player.level().getAllEntities()) {
            if (entity instanceof ItemEntity item) System.out.println("  " + describe(item.getItem()));
        }
    }
}
