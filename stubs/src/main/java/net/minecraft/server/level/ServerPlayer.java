// Stand-in for Minecraft's ServerPlayer: opens menus for its connected client and shows it messages.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    private int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        // Ignores actionBar and prints; Minecraft sends the message to the client's chat or action
        // bar.
        System.out.println("[action bar] " + message.getString());
    }

    /**
     * Makes the server's menu, then does the connected client's part: its menu from the
     * position written for it, and the screen registered for the menu type.
     */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);

        Minecraft client = Minecraft.getInstance();
        if (client.connection != this) return;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        data.writeBlockPos(pos);
        Inventory inventory = client.player.getInventory();
        client.player.containerMenu =
                containerMenu.getType().create(containerCounter, inventory, data);
        client.setScreen(MenuScreens.create(
                client.player.containerMenu, inventory, provider.getDisplayName()));
    }
}
