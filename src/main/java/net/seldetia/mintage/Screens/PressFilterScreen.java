/*
 * Client screen for editing a press filter item held in one hand. The constructor reads the item's
 * stored filter data. The player can switch between a specific tab and a generic tab, and on the
 * generic tab pick mode 0, 1 or 2. Releasing the confirm button sends those choices, with the item
 * in the menu's slot 0, to the server. The fields isSpecific and generalMode hold the working
 * state: every button callback changes one of them and then calls updateTabStates, so the
 * highlights, visibility and active textures follow. All three inner button classes arm on a left
 * press and fire their action only when the release also lands inside them.
 */
package net.seldetia.mintage.Screens;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.mintage.Items.Component.PressFilterData;
import net.seldetia.mintage.Menu.PressFilterMenu;
import net.seldetia.mintage.Network.PressFilterSyncPayload;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModItems;

public class PressFilterScreen extends AbstractContainerScreen<PressFilterMenu> {
    /**
     * The panel background is picked from these two by isSpecific on every frame, so switching
     * tabs swaps the whole panel image.
     */
    private static final ResourceLocation SPECIFIC_TEXTURE = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/specific_filter_gui.png");
    private static final ResourceLocation GENERIC_TEXTURE = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/generic_filter_gui.png");
    /**
     * Icon sheet sampled by CreateIconButton in 16x16 cells at the fixed UV given to each tab
     * button.
     */
    private static final ResourceLocation CREATE_ICONS = ResourceLocation.fromNamespaceAndPath("create", "textures/gui/icons.png");

    // Custom textures for buttons
    private static final ResourceLocation HOVER_GENERIC = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/hover/hover_generic.png");
    /**
     * Each overlay is a full 256x256 image drawn at the panel origin rather than at the button, so
     * only the artwork drawn around its button shows through.
     */
    private static final ResourceLocation HOVER_SPECIFIC = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/hover/hover_specific.png");
    private static final ResourceLocation HOVER_CONFIRM = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/hover/hover_confirm.png");
    private static final ResourceLocation PRESS_GENERIC = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/press/press_generic.png");
    private static final ResourceLocation PRESS_SPECIFIC = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/press/press_specific.png");
    private static final ResourceLocation HOVER_BOTH = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/hover/both_hover.png");
    private static final ResourceLocation PRESS_BOTH = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/press/both_press.png");
    private static final ResourceLocation ACTIVE_BOTH = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/active/both_active.png");
    private static final ResourceLocation HOVER_MINT = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/hover/mint_hover.png");
    private static final ResourceLocation PRESS_MINT = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/press/mint_press.png");
    private static final ResourceLocation ACTIVE_MINT = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/active/mint_active.png");
    private static final ResourceLocation HOVER_PRINT = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/hover/print_hover.png");
    private static final ResourceLocation PRESS_PRINT = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/press/print_press.png");
    private static final ResourceLocation ACTIVE_PRINT = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/active/print_active.png");

    /**
     * True shows the specific tab; the three mode buttons are hidden while it is set.
     */
    private boolean isSpecific;
    /**
     * Mode index set by the mode buttons: 0 for the both button, 1 for mint, 2 for print.
     */
    private int generalMode;

    private CreateIconButton btnToggleGeneric;
    private CreateIconButton btnToggleSpecific;
    private TransparentButton btnConfirm;

    /**
     * Assigned in init, so these are null until then; updateTabStates and renderButtonTooltips
     * read them on every change and every frame.
     */
    private ModeButton btnBothMode;
    private ModeButton btnMintMode;
    private ModeButton btnPrintMode;

    public PressFilterScreen(PressFilterMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // These defaults are overwritten a few lines below by the values stored on the held item.
        this.isSpecific = false;
        this.generalMode = 0;

        // super.init centres leftPos and topPos using this panel size.
        this.imageWidth = 212;
        this.imageHeight = 182;

        // menu.hand picks which hand holds the filter; a stack without the filter component falls
        // back to PressFilterData.DEFAULT for both values.
        ItemStack filterItem = playerInv.player.getItemInHand(menu.hand);
        PressFilterData data = filterItem.getOrDefault(ModComponents.PRESS_FILTER_DATA.get(), PressFilterData.DEFAULT);
        this.isSpecific = data.isSpecific();
        this.generalMode = data.generalMode();
    }

    @Override
    protected void init() {
        super.init();
        // super.init has just centred the panel, e.g. a 400-wide window gives leftPos (400 - 212)
        // / 2 = 94, and this shift moves it to 80. It must run before the buttons below, since all
        // of them are placed from the shifted origin.
        this.leftPos -= 14;
        this.topPos += 2;

        // The last argument only seeds isCurrentTab; updateTabStates at the end of init sets it
        // again anyway.
        this.btnToggleSpecific = this.addRenderableWidget(new CreateIconButton(this.leftPos + 7, this.topPos + 55, 208, 240, HOVER_SPECIFIC, PRESS_SPECIFIC, b -> {
            this.isSpecific = true;
            this.updateTabStates();
        }, this.isSpecific));

        this.btnToggleGeneric = this.addRenderableWidget(new CreateIconButton(this.leftPos + 25, this.topPos + 55, 224, 240, HOVER_GENERIC, PRESS_GENERIC, b -> {
            this.isSpecific = false;
            this.updateTabStates();
        }, !this.isSpecific));

        // Confirm saves, sends and closes the screen in one step.
        this.btnConfirm = this.addRenderableWidget(new TransparentButton(this.leftPos + 185, this.topPos + 56, 18, 18, HOVER_CONFIRM, b -> this.saveAndSendFilterData()));

        // The three mode buttons sit in one row at x offsets 79, 97 and 115, which is 18 px apart
        // and equal to their width.
        this.btnBothMode = this.addRenderableWidget(new ModeButton(this.leftPos + 79, this.topPos + 23, 18, 18, HOVER_BOTH, PRESS_BOTH, ACTIVE_BOTH, b -> {
            this.generalMode = 0;
            this.updateTabStates();
        }));

        this.btnMintMode = this.addRenderableWidget(new ModeButton(this.leftPos + 97, this.topPos + 23, 18, 18, HOVER_MINT, PRESS_MINT, ACTIVE_MINT, b -> {
            this.generalMode = 1;
            this.updateTabStates();
        }));

        this.btnPrintMode = this.addRenderableWidget(new ModeButton(this.leftPos + 115, this.topPos + 23, 18, 18, HOVER_PRINT, PRESS_PRINT, ACTIVE_PRINT, b -> {
            this.generalMode = 2;
            this.updateTabStates();
        }));

        // Needed because mode buttons start visible with isModeActive false; this brings every
        // widget in line with the state loaded from the item.
        this.updateTabStates();
    }

    /**
     * Pushes isSpecific and generalMode into the widgets. Exactly one tab is flagged current. One
     * mode button is active when generalMode is 0, 1 or 2, and none for any other value.
     */
    private void updateTabStates() {
        this.btnToggleGeneric.setTabActive(!this.isSpecific);
        this.btnToggleSpecific.setTabActive(this.isSpecific);

        // Hidden mode buttons also stop taking clicks, because their mouseClicked checks visible.
        this.btnBothMode.visible = !this.isSpecific;
        this.btnMintMode.visible = !this.isSpecific;
        this.btnPrintMode.visible = !this.isSpecific;

        if (this.btnBothMode != null) this.btnBothMode.setModeActive(this.generalMode == 0);
        if (this.btnMintMode != null) this.btnMintMode.setModeActive(this.generalMode == 1);
        if (this.btnPrintMode != null) this.btnPrintMode.setModeActive(this.generalMode == 2);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Dims the whole window first, so super.render draws the panel, slots and widgets on top
        // of the shade.
        graphics.fill(0, 0, this.width, this.height, 0x45000000);
        super.render(graphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(graphics, mouseX, mouseY);

        // Button tooltips are drawn after the slot tooltip so they layer above it.
        this.renderButtonTooltips(graphics, mouseX, mouseY);
    }

    /**
     * At most one tooltip is drawn per frame. The checks run in a fixed order and the first
     * hovered button wins. Mode buttons are only considered while they are visible.
     */
    private void renderButtonTooltips(GuiGraphics graphics, int mouseX, int mouseY) {
        if (this.btnToggleSpecific.isHovered()) {
            drawCreateStyleTooltip(graphics, mouseX, mouseY, "gui.mintage.press_filter.specific");
        } else if (this.btnToggleGeneric.isHovered()) {
            drawCreateStyleTooltip(graphics, mouseX, mouseY, "gui.mintage.press_filter.generic");
        } else if (this.btnBothMode != null && this.btnBothMode.visible && this.btnBothMode.isHovered()) {
            drawCreateStyleTooltip(graphics, mouseX, mouseY, "gui.mintage.press_filter.both");
        } else if (this.btnMintMode != null && this.btnMintMode.visible && this.btnMintMode.isHovered()) {
            drawCreateStyleTooltip(graphics, mouseX, mouseY, "gui.mintage.press_filter.mint");
        } else if (this.btnPrintMode != null && this.btnPrintMode.visible && this.btnPrintMode.isHovered()) {
            drawCreateStyleTooltip(graphics, mouseX, mouseY, "gui.mintage.press_filter.print");
        }
    }

    /**
     * For example, the key gui.mintage.press_filter.mint yields the lines
     * gui.mintage.press_filter.mint.title, the fixed Shift hint and, while Shift is held,
     * gui.mintage.press_filter.mint.summary.
     */
    private void drawCreateStyleTooltip(GuiGraphics graphics, int mouseX, int mouseY, String baseTranslationKey) {
        List<Component> tooltip = new ArrayList<>();

        tooltip.add(Component.translatable(baseTranslationKey + ".title").withStyle(ChatFormatting.WHITE));

        tooltip.add(
                Component.literal("Hold [").withStyle(ChatFormatting.DARK_GRAY)
                        .append(Component.literal("Shift").withStyle(ChatFormatting.GRAY))
                        .append(Component.literal("] for Summary").withStyle(ChatFormatting.DARK_GRAY))
        );

        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable(baseTranslationKey + ".summary").withStyle(ChatFormatting.GRAY));
        }

        // Lifts z by 500 inside a push/pop pair so the tooltip covers the widgets and the scaled
        // item, and the offset does not carry into later drawing.
        graphics.pose().pushPose();
        graphics.pose().translate(0.0F, 0.0F, 500.0F);
        graphics.renderComponentTooltip(this.font, tooltip, mouseX, mouseY);
        graphics.pose().popPose();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        ResourceLocation activeTexture = isSpecific ? SPECIFIC_TEXTURE : GENERIC_TEXTURE;
        // Resets the tint so colour left over from earlier drawing cannot tint the panel.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Copies a 256x256 region even though the panel is 212x182, so the texture's art beyond
        // that size is drawn too.
        graphics.blit(activeTexture, this.leftPos, this.topPos, 0, 0, 256, 256);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Label coordinates here are relative to the panel origin, because the container screen
        // translates to leftPos and topPos before calling this.
        if (isSpecific) {
            graphics.drawString(this.font, Component.translatable("gui.mintage.press_filter.title"), 44, 28, 0xFFD4F1, true);
        }

        // Draws the filter item at 4x scale around a fixed panel-local point. The -8,-8 offset
        // centres the 16x16 item on that point, so it ends up 64 px across.
        graphics.pose().pushPose();
        graphics.pose().translate(254.65f, 58.4f, 100.0f);
        graphics.pose().scale(4.0f, 4.0f, 4.0f);

        graphics.renderFakeItem(new ItemStack(ModItems.PRESS_FILTER.get()), -8, -8);
        graphics.pose().popPose();
    }

    /**
     * Only the payload carries the tab, mode, slot item and hand; nothing is written to the local
     * item stack here before the screen closes.
     */
    private void saveAndSendFilterData() {
        ItemStack slotItem = this.menu.filterHandler.getStackInSlot(0);
        PacketDistributor.sendToServer(new PressFilterSyncPayload(isSpecific, generalMode, slotItem, this.menu.hand));
        this.onClose();
    }

    /**
     * Fixed 18x18 tab button. It draws its icon inset by 1 px and, on top, a full-panel press or
     * hover overlay.
     */
    private class CreateIconButton extends Button {
        private final int iconU;
        private final int iconV;
        private final ResourceLocation hoverTexture;
        private final ResourceLocation pressTexture;
        private boolean isCurrentTab;
        private boolean isHoldingDown = false; // Tracks left-click state

        public CreateIconButton(int x, int y, int u, int v, ResourceLocation hoverTex, ResourceLocation pressTex, OnPress onPress, boolean active) {
            super(x, y, 18, 18, Component.empty(), onPress, DEFAULT_NARRATION);
            this.iconU = u; this.iconV = v; this.hoverTexture = hoverTex; this.pressTexture = pressTex; this.isCurrentTab = active;
        }

        public void setTabActive(boolean active) { this.isCurrentTab = active; }

        /**
         * Replaces the default click handling: a press inside only plays the sound and arms the
         * button, and returning true consumes the click.
         */
        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            if (this.active && this.visible && button == 0 && this.clicked(mouseX, mouseY)) {
                this.playDownSound(Minecraft.getInstance().getSoundManager());
                this.isHoldingDown = true; // Holds the press state
                return true;
            }
            return false;
        }

        @Override
        public boolean mouseReleased(double mouseX, double mouseY, int button) {
            // Any left release after arming is consumed and disarms the button, even outside its
            // bounds, so dragging off before letting go cancels the action.
            if (button == 0 && this.isHoldingDown) {
                this.isHoldingDown = false;
                if (this.clicked(mouseX, mouseY)) {
                    this.onPress(); // Only fires the action if let go inside bounds
                }
                return true;
            }
            return false;
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float pt) {
            if (!this.visible) return;
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.setShaderTexture(0, CREATE_ICONS);
            graphics.blit(CREATE_ICONS, this.getX() + 1, this.getY() + 1, this.iconU, this.iconV, 16, 16, 256, 256);

            // The press overlay takes priority over hover while the button is held and the cursor
            // is still on it.
            if (this.isHoldingDown && this.isHovered()) {
                RenderSystem.enableBlend();
                // leftPos and topPos belong to the enclosing screen, which is why the overlay
                // lines up with the panel and not with this button.
                graphics.blit(this.pressTexture, leftPos, topPos, 0.0F, 0.0F, 256, 256, 256, 256);
            } else if (this.isHovered()) {
                RenderSystem.enableBlend();
                graphics.blit(this.hoverTexture, leftPos, topPos, 0.0F, 0.0F, 256, 256, 256, 256);
            }
        }
    }

    /**
     * Mode selector. Its look comes only from overlays, in the order press, then hover, then
     * active, and it draws nothing in any other state, leaving the panel background visible.
     */
    private class ModeButton extends Button {
        private final ResourceLocation hoverTexture;
        private final ResourceLocation pressTexture;
        private final ResourceLocation activeTexture;
        private boolean isHoldingDown = false;
        private boolean isModeActive = false;

        public ModeButton(int x, int y, int width, int height, ResourceLocation hoverTex, ResourceLocation pressTex, ResourceLocation activeTex, OnPress onPress) {
            super(x, y, width, height, Component.empty(), onPress, DEFAULT_NARRATION);
            this.hoverTexture = hoverTex; this.pressTexture = pressTex; this.activeTexture = activeTex;
        }

        public void setModeActive(boolean active) { this.isModeActive = active; }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            if (this.active && this.visible && button == 0 && this.clicked(mouseX, mouseY)) {
                this.playDownSound(Minecraft.getInstance().getSoundManager());
                this.isHoldingDown = true; // Tracks left-click
                return true;
            }
            return false;
        }

        @Override
        public boolean mouseReleased(double mouseX, double mouseY, int button) {
            if (button == 0 && this.isHoldingDown) {
                this.isHoldingDown = false;
                if (this.clicked(mouseX, mouseY)) {
                    this.onPress();
                }
                return true;
            }
            return false;
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float pt) {
            if (!this.visible) return;
            // Blending is enabled so the transparent parts of the full-panel overlays leave the
            // panel visible beneath them.
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            if (this.isHoldingDown && this.isHovered()) {
                graphics.blit(this.pressTexture, leftPos, topPos, 0.0F, 0.0F, 256, 256, 256, 256);
            } else if (this.isHovered()) {
                graphics.blit(this.hoverTexture, leftPos, topPos, 0.0F, 0.0F, 256, 256, 256, 256);
            } else if (this.isModeActive) {
                graphics.blit(this.activeTexture, leftPos, topPos, 0.0F, 0.0F, 256, 256, 256, 256);
            }
        }
    }

    // A generic transparent overlay button
    private class TransparentButton extends Button {
        private boolean isHoldingDown = false;
        /**
         * A null texture is allowed; the button then stays invisible even when hovered but still
         * clicks.
         */
        private final ResourceLocation hoverTexture;

        public TransparentButton(int x, int y, int width, int height, ResourceLocation hoverTex, OnPress onPress) {
            super(x, y, width, height, Component.empty(), onPress, DEFAULT_NARRATION);
            this.hoverTexture = hoverTex;
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            if (this.active && this.visible && button == 0 && this.clicked(mouseX, mouseY)) {
                this.playDownSound(Minecraft.getInstance().getSoundManager());
                this.isHoldingDown = true;
                return true;
            }
            return false;
        }

        @Override
        public boolean mouseReleased(double mouseX, double mouseY, int button) {
            if (button == 0 && this.isHoldingDown) {
                this.isHoldingDown = false;
                if (this.clicked(mouseX, mouseY)) {
                    this.onPress(); // Only fires if the mouse is released over the button
                }
                return true;
            }
            return false;
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float pt) {
            if (!this.visible) return;
            // Only a hovered button draws anything, so otherwise the confirm area shows only the
            // panel background.
            if (this.isHovered() && hoverTexture != null) {
                RenderSystem.enableBlend();
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                graphics.blit(this.hoverTexture, leftPos, topPos, 0.0F, 0.0F, 256, 256, 256, 256);
            }
        }
    }
}
