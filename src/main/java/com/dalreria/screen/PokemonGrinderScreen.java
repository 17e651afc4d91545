/*
 * Client screen for recycling a party Pokémon. It draws six party slots from the menu's snapshot
 * and lets the player pick one by clicking. A two-step Recycle/Confirm sequence then sends the
 * chosen slot index to the server. Two fields hold the whole interaction state: selectedSlot and
 * confirmMode. Clicks and button handlers change them, updateBtns turns them into button
 * visibility, and renderBg reads them for slot highlighting and the info panel. The slot grid
 * geometry is computed separately in renderBg and in mouseClicked, so the two must stay identical.
 */
package com.dalreria.screen;

import com.dalreria.DalreRiaMod;
import com.dalreria.RecycleActionPacket;
import com.dalreria.menu.PokemonGrinderMenu;
import com.dalreria.menu.PokemonGrinderMenu.PartyPokemonSnapshot;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class PokemonGrinderScreen extends AbstractContainerScreen<PokemonGrinderMenu> {

    private static final int COLOR_BG_DARK = 0xFF1E1E2E;
    private static final int COLOR_BG_PANEL = 0xFF2A2A3E;
    private static final int COLOR_BG_SLOT = 0xFF3A3A4E;
    private static final int COLOR_BG_SLOT_HOVER = 0xFF3A5A6A;
    private static final int COLOR_BG_SLOT_SEL = 0xFF1A5A6A;
    private static final int COLOR_TURQUOISE = 0xFF4ECDC4;
    private static final int COLOR_BORDER_DARK = 0xFF1A3A3A;
    private static final int COLOR_TEXT = 0xFFFFFFFF;
    private static final int COLOR_TEXT_GRAY = 0xFF8888AA;
    private static final int COLOR_SHINY = 0xFFFFD700;

    /**
     * Assigned to imageWidth/imageHeight in the constructor, so the base screen centres a 300x220
     * frame and sets leftPos/topPos from it.
     */
    private static final int GUI_W = 300;
    private static final int GUI_H = 220;
    /**
     * Three columns of 56 px slots with 5 px gaps span 5 + 3 * 61 = 188 px, exactly the width of
     * the slot panel drawn in renderBg.
     */
    private static final int SLOT_SZ = 56;
    private static final int SLOT_PAD = 5;

    /**
     * -1 means nothing is selected; otherwise it holds a slot index from 0 to 5. confirmMode only
     * matters while a slot is selected.
     */
    private int selectedSlot = -1;
    private boolean confirmMode = false;
    private Button recycleBtn;
    private Button cancelBtn;
    private Button confirmBtn;

    public PokemonGrinderScreen(PokemonGrinderMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = GUI_W;
        this.imageHeight = GUI_H;
    }

    @Override
    protected void init() {
        super.init();

        // Recycle and Confirm share the same position. updateBtns never shows both, because one
        // needs !confirmMode and the other needs confirmMode.
        recycleBtn = Button.builder(Component.literal("Recycler"), b -> {
            confirmMode = true;
            updateBtns();
        }).pos(leftPos + GUI_W - 95, topPos + GUI_H - 52).size(88, 20).build();

        cancelBtn = Button.builder(Component.literal("Annuler"), b -> {
            selectedSlot = -1;
            confirmMode = false;
            updateBtns();
        }).pos(leftPos + GUI_W - 95, topPos + GUI_H - 28).size(88, 20).build();

        confirmBtn = Button.builder(Component.literal("Confirmer!"), b -> {
            // The selection is cleared locally right after sending, so the screen returns to its
            // idle state without waiting for any reply.
            if (selectedSlot >= 0) {
                PacketDistributor.sendToServer(new RecycleActionPacket(selectedSlot));
                selectedSlot = -1;
                confirmMode = false;
                updateBtns();
            }
        }).pos(leftPos + GUI_W - 95, topPos + GUI_H - 52).size(88, 20).build();

        addRenderableWidget(recycleBtn);
        addRenderableWidget(cancelBtn);
        addRenderableWidget(confirmBtn);
        updateBtns();
    }

    /**
     * With no selection all three buttons are hidden. With a selection Cancel shows, plus Recycle
     * before confirming or Confirm after.
     */
    private void updateBtns() {
        boolean sel = selectedSlot >= 0;
        recycleBtn.visible = sel && !confirmMode;
        cancelBtn.visible = sel;
        confirmBtn.visible = sel && confirmMode;
    }

    @Override
    protected void renderBg(GuiGraphics g, float pt, int mx, int my) {
        // The title bar covers y+2 to y+24, and its last two rows are repainted turquoise as an
        // underline.
        int x = leftPos, y = topPos;
        g.fill(x, y, x + GUI_W, y + GUI_H, COLOR_BG_DARK);
        borderGlow(g, x, y, GUI_W, GUI_H);
        g.fill(x + 2, y + 2, x + GUI_W - 2, y + 24, COLOR_BG_PANEL);
        g.fill(x + 2, y + 22, x + GUI_W - 2, y + 24, COLOR_TURQUOISE);

        int szW = 188, szX = x + 8, szY = y + 28, szH = 184;
        g.fill(szX, szY, szX + szW, szY + szH, COLOR_BG_PANEL);
        borderGlow(g, szX, szY, szW, szH);

        // infoX lands at x+204 and infoW at 300 - 188 - 22 = 90, leaving a 6 px right margin. The
        // buttons at x+205, 88 px wide, sit inside this panel.
        int infoX = szX + szW + 8, infoW = GUI_W - szW - 22;
        g.fill(infoX, szY, infoX + infoW, szY + szH, COLOR_BG_PANEL);
        borderGlow(g, infoX, szY, infoW, szH);

        List<PartyPokemonSnapshot> party = menu.getPartySnapshot();

        // Slot index maps to the grid by column i % 3 and row i / 3. For example, i = 4 gives
        // column 1, row 1, so the slot is drawn at szX+66, szY+66.
        for (int i = 0; i < 6; i++) {
            int col = i % 3, row = i / 3;
            int sx = szX + SLOT_PAD + col * (SLOT_SZ + SLOT_PAD);
            int sy = szY + SLOT_PAD + row * (SLOT_SZ + SLOT_PAD);
            boolean hov = mx >= sx && mx < sx + SLOT_SZ && my >= sy && my < sy + SLOT_SZ;
            boolean sel = selectedSlot == i;

            // The selected colour takes precedence over hover, so a hovered selected slot still
            // shows as selected.
            g.fill(sx, sy, sx + SLOT_SZ, sy + SLOT_SZ, sel ? COLOR_BG_SLOT_SEL : (hov ? COLOR_BG_SLOT_HOVER : COLOR_BG_SLOT));
            if (sel) {
                borderGlow(g, sx, sy, SLOT_SZ, SLOT_SZ);
            } else {
                // Bordure subtile
                g.fill(sx, sy, sx + SLOT_SZ, sy + 1, 0xFF505060);
                g.fill(sx, sy, sx + 1, sy + SLOT_SZ, 0xFF505060);
                g.fill(sx, sy + SLOT_SZ - 1, sx + SLOT_SZ, sy + SLOT_SZ, 0xFF303040);
                g.fill(sx + SLOT_SZ - 1, sy, sx + SLOT_SZ, sy + SLOT_SZ, 0xFF303040);
            }

            // The snapshot may hold fewer than six entries, and each missing index is drawn as an
            // empty "---" slot.
            PartyPokemonSnapshot poke = i < party.size() ? party.get(i) : null;
            if (poke != null) {
                // The texture path comes from the lowercased species, e.g. "Pikachu" becomes
                // textures/pokemon/pikachu.png in the mod namespace. The whole texture is drawn
                // into a 52x52 area 2 px inside the slot.
                ResourceLocation portrait = ResourceLocation.fromNamespaceAndPath(DalreRiaMod.MOD_ID, "textures/pokemon/" + poke.species().toLowerCase() + ".png");
                g.blit(portrait, sx + 2, sy + 2, 0, 0, SLOT_SZ - 4, SLOT_SZ - 4, SLOT_SZ - 4, SLOT_SZ - 4);

                // Semi-transparent black backdrops (alpha 0x88) keep the level text and the shiny
                // star readable over the portrait.
                g.fill(sx + 1, sy + 1, sx + 22, sy + 10, 0x88000000);
                g.drawString(font, "N." + poke.level(), sx + 2, sy + 2, COLOR_TEXT_GRAY, false);

                if (poke.shiny()) {
                    g.fill(sx + SLOT_SZ - 12, sy + 1, sx + SLOT_SZ - 1, sy + 10, 0x88000000);
                    g.drawString(font, "*", sx + SLOT_SZ - 10, sy + 2, COLOR_SHINY, false);
                }

                // A 4 px strip along the slot's bottom edge is coloured by typeColor from the
                // species name.
                g.fill(sx + 2, sy + SLOT_SZ - 6, sx + SLOT_SZ - 2, sy + SLOT_SZ - 2, typeColor(poke.species()));
            } else {
                g.drawString(font, "---", sx + SLOT_SZ/2 - 8, sy + SLOT_SZ/2 - 4, 0xFF404050, false);
            }
        }

        // Panneau info
        int ix = infoX + 6, iy = szY + 8;
        // The size check keeps party.get in range if selectedSlot points past the end of the
        // current snapshot.
        if (selectedSlot >= 0 && selectedSlot < party.size()) {
            PartyPokemonSnapshot p = party.get(selectedSlot);
            g.drawString(font, "Selectionne:", ix, iy, COLOR_TURQUOISE, false); iy += 12;
            g.drawString(font, cap(p.species()), ix, iy, COLOR_TEXT, false); iy += 12;
            g.drawString(font, "Niv. " + p.level(), ix, iy, COLOR_TEXT_GRAY, false); iy += 12;
            if (p.shiny()) { g.drawString(font, "Chromatique!", ix, iy, COLOR_SHINY, false); iy += 12; }
            // Each text line advances iy by 12, so a shiny Pokémon pushes the warning box down one
            // extra line.
            iy += 8;
            if (confirmMode) {
                g.fill(infoX+2, iy, infoX+infoW-2, iy+32, 0xFF3A0A0A);
                g.fill(infoX+2, iy, infoX+infoW-2, iy+2, 0xFFCC3333);
                g.drawString(font, "Confirmer?", ix, iy+6, 0xFFFF6666, false);
                g.drawString(font, "Irreversible!", ix, iy+18, 0xFFFF4444, false);
            } else {
                g.fill(infoX+2, iy, infoX+infoW-2, iy+40, 0xFF2A1A0A);
                g.fill(infoX+2, iy, infoX+infoW-2, iy+2, 0xFFAA6633);
                g.drawString(font, "Action", ix, iy+6, 0xFFFFAA44, false);
                g.drawString(font, "irreversible!", ix, iy+16, 0xFFFFAA44, false);
                g.drawString(font, "Items directs", ix, iy+26, COLOR_TEXT_GRAY, false);
            }
        } else {
            g.drawString(font, "Selectionnez", ix, szY+16, COLOR_TEXT_GRAY, false);
            g.drawString(font, "un Pokemon", ix, szY+28, COLOR_TEXT_GRAY, false);
            g.drawString(font, "a recycler.", ix, szY+40, COLOR_TEXT_GRAY, false);
            g.drawString(font, "Les items", ix, szY+68, COLOR_TEXT_GRAY, false);
            g.drawString(font, "arrivent", ix, szY+80, COLOR_TEXT_GRAY, false);
            g.drawString(font, "directement!", ix, szY+92, COLOR_TEXT_GRAY, false);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {}

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        // The title is drawn after super.render so it lands on top of the header panel painted in
        // renderBg.
        renderBackground(g, mx, my, pt);
        super.render(g, mx, my, pt);
        g.drawString(font, "Broyeur a Pokemon", leftPos + (GUI_W - font.width("Broyeur a Pokemon"))/2, topPos + 8, COLOR_TURQUOISE, false);
    }

    @Override
    public boolean mouseClicked(double mx, double my, int btn) {
        List<PartyPokemonSnapshot> party = menu.getPartySnapshot();
        // Same origin as szX/szY in renderBg; if either layout changes, clicks and drawn slots
        // stop lining up.
        int szX = leftPos + 8, szY = topPos + 28;
        for (int i = 0; i < 6; i++) {
            int col = i%3, row = i/3;
            int sx = szX + SLOT_PAD + col*(SLOT_SZ+SLOT_PAD);
            int sy = szY + SLOT_PAD + row*(SLOT_SZ+SLOT_PAD);
            if (mx >= sx && mx < sx+SLOT_SZ && my >= sy && my < sy+SLOT_SZ) {
                // Clicking an empty slot falls through to the base handler. Clicking the selected
                // slot again deselects it, and any slot click cancels a pending confirmation.
                if (i < party.size() && party.get(i) != null) {
                    selectedSlot = selectedSlot == i ? -1 : i;
                    confirmMode = false;
                    updateBtns();
                    return true;
                }
            }
        }
        return super.mouseClicked(mx, my, btn);
    }

    /**
     * Draws 1 px edges, turquoise on top and left and dark on bottom and right, which gives a
     * raised look.
     */
    private void borderGlow(GuiGraphics g, int x, int y, int w, int h) {
        g.fill(x, y, x+w, y+1, COLOR_TURQUOISE);
        g.fill(x, y, x+1, y+h, COLOR_TURQUOISE);
        g.fill(x, y+h-1, x+w, y+h, COLOR_BORDER_DARK);
        g.fill(x+w-1, y, x+w, y+h, COLOR_BORDER_DARK);
    }

    private static String cap(String s) {
        // A null or empty string is returned unchanged; otherwise only the first character is
        // uppercased.
        return (s == null || s.isEmpty()) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Substring matching on the lowercased name; the first matching check wins, so order matters.
     * For example, "leafeon" matches "leaf" and turns green, while anything unmatched gets the
     * grey fallback.
     */
    private int typeColor(String s) {
        s = s.toLowerCase();
        if (s.contains("char")||s.contains("flare")||s.contains("armar")||s.contains("cerul")||s.contains("cinder")||s.contains("blazik")||s.contains("infern")||s.contains("emboar")||s.contains("inciner")||s.contains("delph")) return 0xFFFF6633;
        if (s.contains("squirt")||s.contains("blast")||s.contains("vapor")||s.contains("feralig")||s.contains("swamp")||s.contains("empol")||s.contains("samur")||s.contains("intel")||s.contains("grenin")) return 0xFF3399FF;
        if (s.contains("bulb")||s.contains("ivy")||s.contains("venu")||s.contains("leaf")||s.contains("meganium")||s.contains("sceptile")||s.contains("torterra")||s.contains("serperior")||s.contains("decidueye")) return 0xFF33CC44;
        if (s.contains("pika")||s.contains("raichu")||s.contains("jolt")) return 0xFFFFCC00;
        if (s.contains("abra")||s.contains("espeon")||s.contains("alakaz")) return 0xFFCC66FF;
        if (s.contains("dratini")||s.contains("drago")||s.contains("axew")||s.contains("haxor")||s.contains("rayquaza")) return 0xFF7766EE;
        if (s.contains("umbreon")) return 0xFF333366;
        if (s.contains("eevee")) return 0xFFCC9966;
        if (s.contains("sylveon")) return 0xFFFF88BB;
        if (s.contains("glaceon")) return 0xFF88DDFF;
        return 0xFF666677;
    }
}
