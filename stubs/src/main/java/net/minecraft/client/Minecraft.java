// Stand-in for the game client: single player's one client, its player, its screen and GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Player player;
    // The server's player at the other end of this client's connection.
    public ServerPlayer connection;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // Shows the screen at the GUI size of a 1280x720 window at GUI scale 3.
    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        // Null throws here; the game treats null as closing.
        screen.init(this, 427, 240);
    }
}
