// Stand-in for Minecraft's container screen: a centred image with buttons, drawn and clicked.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {

    protected final T menu;
    protected final Component title;
    protected Font font;
    public int width, height;
    protected int imageWidth = 176, imageHeight = 166;
    protected int leftPos, topPos;
    private final List<Button> renderables = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
        font = minecraft.font;
        renderables.clear();
        init();
    }

    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected void addRenderableWidget(Button button) {
        renderables.add(button);
    }

    public List<Button> children() {
        return renderables;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBg(g, partialTick, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    /**
     * Empty by default; Minecraft's version draws the title and the inventory title.
     */
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
    }

    /**
     * Draws no background. Minecraft's render also calls renderBackground, which reaches renderBg,
     * and draws the labels offset by leftPos and topPos.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button button : renderables) {
            if (button.visible) button.render(g, font);
        }
        renderLabels(g, mouseX, mouseY);
    }

    // Presses the first visible button under the point.
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button widget : renderables) {
            if (widget.visible && widget.isMouseOver(mouseX, mouseY)) {
                widget.onPress();
                return true;
            }
        }
        return false;
    }
}
