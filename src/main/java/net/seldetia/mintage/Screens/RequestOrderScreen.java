/*
 * Screen for requesting a currency order. The player picks a denomination from a scrollable list
 * built from the local player's currency data, enters a number of copies and an amount, and
 * confirm sends a RequestOrderPayload to the server before opening a new CurrencyTableScreen. The
 * list is drawn in onTickScreen and hit-tested in mouseClicked from the same geometry: a 100x130
 * box at guiLeft+10, guiTop+25, with rows 22 px apart and 20 px tall, shifted up by scroll. Those
 * values must change together. The currency data is fetched from CurrencyManager on each draw,
 * click and scroll rather than kept.
 */
package net.seldetia.mintage.Screens;

import com.daqem.uilib.client.gui.AbstractScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.mintage.Currency.CurrencyData;
import net.seldetia.mintage.Currency.CurrencyManager;
import net.seldetia.mintage.Currency.DenominationData;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Network.RequestOrderPayload;

public class RequestOrderScreen extends AbstractScreen {
    private static final ResourceLocation REQUEST_UI = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/request_order_ui.png");
    private final int imageWidth = 220;
    private final int imageHeight = 170;
    private final CurrencyTableScreen parentScreen;

    /**
     * Pixel offset of the list content, kept between 0 and maxScroll by mouseScrolled.
     */
    private double scroll = 0;
    /**
     * Compared by reference with list entries, so it highlights only while that same object is
     * still in the list.
     */
    private DenominationData selectedDenom = null;
    private EditBox copiesBox;
    private EditBox amountBox;

    public RequestOrderScreen(CurrencyTableScreen parent) {
        super(Component.literal("Request Currency Order"));
        this.parentScreen = parent;
    }

    @Override
    public void startScreen() {
        // Clearing first means calling this again does not stack duplicate widgets.
        this.clearWidgets();
        int guiLeft = (this.width - imageWidth) / 2;
        int guiTop = (this.height - imageHeight) / 2;

        this.copiesBox = new EditBox(this.font, guiLeft + 120, guiTop + 35, 85, 16, Component.literal("Copies"));
        this.copiesBox.setValue("1");
        this.copiesBox.setFilter(s -> s.matches("\\d*")); // Numbers only
        this.addRenderableWidget(this.copiesBox);

        this.amountBox = new EditBox(this.font, guiLeft + 120, guiTop + 75, 85, 16, Component.literal("Amount"));
        this.amountBox.setValue("1");
        // An empty string passes this filter, so the confirm handler must reject empty boxes
        // itself.
        this.amountBox.setFilter(s -> s.matches("\\d*"));
        this.addRenderableWidget(this.amountBox);

        this.addRenderableWidget(Button.builder(Component.literal("Confirm Request"), b -> {
            // Does nothing until a denomination is picked and both boxes hold digits.
            if (selectedDenom == null || copiesBox.getValue().isEmpty() || amountBox.getValue().isEmpty()) return;

            try {
                // Digit-only text can still exceed the int range, e.g. 9999999999. parseInt then
                // throws and the catch drops the press without any message.
                int copies = Integer.parseInt(copiesBox.getValue());
                int amount = Integer.parseInt(amountBox.getValue());
                // Zero copies or zero amount are rejected here as well.
                if (copies <= 0 || amount <= 0) return;

                CurrencyData data = CurrencyManager.get(Minecraft.getInstance().player);
                if (data != null) {
                    String currencyName = (data.getName() != null) ? data.getName() : "Currency";

                    // Pack the 5x5 pattern into a bitmask
                    int patternMask = 0;
                    // The pattern must be at least 5x5 or the indexing throws. Bit y*5+x is set
                    // per filled cell, so a cell at y=1, x=2 sets bit 7 and a full grid gives 2^25
                    // - 1 = 33554431.
                    boolean[][] pattern = data.getPattern();
                    for (int y = 0; y < 5; y++) {
                        for (int x = 0; x < 5; x++) {
                            if (pattern[y][x]) patternMask |= (1 << (y * 5 + x));
                        }
                    }

                    RequestOrderData payloadData = new RequestOrderData(
                            currencyName,
                            selectedDenom.getName(),
                            selectedDenom.getValue(),
                            selectedDenom.getItemType(),
                            selectedDenom.getTextureIndex(),
                            selectedDenom.getHue(),
                            selectedDenom.getSaturation(),
                            selectedDenom.getBrightness(),
                            patternMask,
                            copies,
                            amount
                    );

                    PacketDistributor.sendToServer(new RequestOrderPayload(payloadData));
                    Minecraft.getInstance().setScreen(new CurrencyTableScreen());
                }
            } catch (NumberFormatException ignored) {}
        }).bounds(guiLeft + 120, guiTop + 105, 85, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> {
            // Back discards the selection and both inputs by opening a fresh table screen.
            Minecraft.getInstance().setScreen(new CurrencyTableScreen());
        }).bounds(guiLeft + 120, guiTop + 135, 85, 20).build());
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        // Recomputed every frame like in the other handlers, so the panel stays centred after a
        // resize.
        int guiLeft = (this.width - imageWidth) / 2;
        int guiTop = (this.height - imageHeight) / 2;
        graphics.blit(REQUEST_UI, guiLeft, guiTop, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);
    }

    @Override
    public void onTickScreen(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        int guiLeft = (this.width - imageWidth) / 2;
        int guiTop = (this.height - imageHeight) / 2;

        // Render static text labels next to input boxes
        graphics.drawString(this.font, "Select Denomination", guiLeft + 12, guiTop + 12, 0xFF000000, false);
        graphics.drawString(this.font, "Copies:", guiLeft + 120, guiTop + 23, 0xFF000000, false);
        graphics.drawString(this.font, "Amount:", guiLeft + 120, guiTop + 63, 0xFF000000, false);

        CurrencyData data = CurrencyManager.get(Minecraft.getInstance().player);
        if (data == null) return;

        int listX = guiLeft + 10;
        int listY = guiTop + 25;
        int listW = 100;
        int listH = 130;

        // Background of the selection list box
        graphics.fill(listX, listY, listX + listW, listY + listH, 0xFF1A1A1A); // Solid dark background
        graphics.fill(listX, listY, listX + listW, listY + 1, 0xFF000000); // Top border

        // Clip the list to its box
        graphics.enableScissor(listX, listY, listX + listW, listY + listH);

        // Row i starts at listY + 2 + 22*i - scroll; e.g. with scroll 30, row 2 starts at listY +
        // 16.
        int yOffset = listY + 2 - (int) scroll;
        for (int i = 0; i < data.getDenominations().size(); i++) {
            DenominationData d = data.getDenominations().get(i);
            int yPos = yOffset + (i * 22);

            // Only draw if within clipped screen view
            if (yPos + 22 > listY && yPos < listY + listH) {
                boolean isSelected = (selectedDenom == d);

                int bgColor = isSelected ? 0xFF99D8BC : 0xFF383838;
                // The hover test spans the full list width although the row fill is inset by 2 px.
                // A selected row keeps its selection colour even while hovered.
                int hoverColor = (mouseX >= listX && mouseX <= listX + listW && mouseY >= yPos && mouseY < yPos + 20)
                        ? 0xFF555555 : bgColor;

                graphics.fill(listX + 2, yPos, listX + listW - 2, yPos + 20, isSelected ? bgColor : hoverColor);
                graphics.drawString(this.font, d.getName() + " ($" + d.getValue() + ")", listX + 6, yPos + 6, 0xFFFFFF);
            }
        }

        graphics.disableScissor(); // Clear scissor
    }

    @Override
    public boolean mouseClicked(double mx, double my, int btn) {
        int guiLeft = (this.width - imageWidth) / 2;
        int guiTop = (this.height - imageHeight) / 2;
        int listX = guiLeft + 10;
        int listY = guiTop + 25;
        int listW = 100;
        int listH = 130;

        CurrencyData data = CurrencyManager.get(Minecraft.getInstance().player);
        // Uses the same row layout as onTickScreen. The 2 px gaps between rows select nothing and
        // fall through to super, as do clicks on empty space below the last row.
        if (data != null && mx >= listX && mx <= listX + listW && my >= listY && my <= listY + listH) {
            int yOffset = listY + 2 - (int) scroll;
            for (int i = 0; i < data.getDenominations().size(); i++) {
                DenominationData d = data.getDenominations().get(i);
                int yPos = yOffset + (i * 22);
                if (my >= yPos && my < yPos + 20) {
                    selectedDenom = d;
                    return true;
                }
            }
        }
        // Clicks outside the list reach the edit boxes and buttons through the default handling.
        return super.mouseClicked(mx, my, btn);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        int guiLeft = (this.width - imageWidth) / 2;
        int guiTop = (this.height - imageHeight) / 2;
        int listX = guiLeft + 10;
        int listY = guiTop + 25;
        int listW = 100;
        int listH = 130;

        if (mx >= listX && mx <= listX + listW && my >= listY && my <= listY + listH) {
            // Each wheel step moves 12 px, and scrolling up (sy > 0) reduces the offset. The
            // offset is clamped at 0 so the first row cannot move below its resting place, and at
            // the point where the last row's bottom meets the box's bottom.
            CurrencyData data = CurrencyManager.get(Minecraft.getInstance().player);
            // For example, 8 denominations take 8 * 22 = 176 px, which gives a maxScroll of 176 -
            // 130 = 46. A list shorter than the box gets 0.
            int maxScroll = data == null ? 0 : Math.max(0, data.getDenominations().size() * 22 - listH);
            // For example, from scroll 40, one step down (sy = -1) gives 52, which is clamped to
            // 46.
            scroll = Math.max(0, Math.min(maxScroll, scroll - (sy * 12)));
            return true;
        }
        // Scrolling outside the list box is passed on unchanged.
        return super.mouseScrolled(mx, my, sx, sy);
    }
}
