/*
 * Builds the client screen for the player's currency, in one of two layouts. With no named
 * currency it shows only a create button. Otherwise it shows an editable name, an invisible delete
 * hotspot, a 5x5 toggle grid, a scrollable denomination list and buttons for a new denomination or
 * a request. The create and edit popups clear all widgets and share one editor built by
 * setupDenomEditor. The creatingDenom and editingDenom flags choose what renderBackground,
 * onTickScreen, mouseClicked and mouseScrolled do, and closing a popup clears the flag and calls
 * startScreen to rebuild the widgets.
 */
package net.seldetia.mintage.Screens;

import com.daqem.uilib.client.gui.AbstractScreen;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.seldetia.mintage.Currency.CurrencyData;
import net.seldetia.mintage.Currency.CurrencyManager;
import net.seldetia.mintage.Currency.DenominationData;

public class CurrencyTableScreen extends AbstractScreen {

    private static final ResourceLocation CREATE_UI = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/create_currency_ui.png");
    private static final ResourceLocation TABLE_UI = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/currency_table_ui.png");

    /**
     * imageWidth centres the screen horizontally and sets the blit size, while visualHeight
     * centres it vertically. The 256-high texture is therefore placed as if only 150 pixels were
     * meant to be seen.
     */
    private final int imageWidth = 256;
    private final int imageHeight = 256;
    private final int visualHeight = 150;

    private EditBox nameBox;
    private EditBox denomNameBox;
    private EditBox denomValueBox;

    /**
     * The popup methods set these two flags so that at most one is true. editing is the
     * denomination that the preview in onTickScreen reads while editingDenom is set.
     */
    private boolean creatingDenom = false;
    private boolean editingDenom = false;
    private DenominationData editing;

    /**
     * These hold the editor choices in create mode until Create copies them into a new
     * DenominationData. Nothing resets them, so a second create popup starts from the last chosen
     * values.
     */
    private String selectedItemType = "nugget";
    private int selectedTextureIndex = 1;

    private float selectedHue = 0.0f;
    private float selectedSaturation = 1.0f;
    private float selectedBrightness = 1.0f;

    /**
     * Cells repeat every 15 pixels, which is CELL_SIZE plus CELL_SPACING. Cell x=4 therefore
     * starts 60 pixels right of gridStartX, and the whole grid spans 74 pixels.
     */
    private static final int GRID_SIZE = 5;
    private static final int CELL_SIZE = 14;
    private static final int CELL_SPACING = 1;

    /**
     * These are assigned only in the named branch of startScreen, so they keep their earlier
     * values, or zero, while the create layout is shown. denomScroll is a pixel offset into the
     * list.
     */
    private int gridStartX, gridStartY;
    private int listX, listY, listWidth = 76;
    private double denomScroll = 0;

    public CurrencyTableScreen() {
        super(Component.translatable("screen.mintage.currency_table"));
    }

    /**
     * Returns null when no player exists; otherwise it returns whatever CurrencyManager.get gives
     * for that player.
     */
    private CurrencyData getData() {
        if (Minecraft.getInstance().player == null) return null;
        return CurrencyManager.get(Minecraft.getInstance().player);
    }

    @Override
    public void startScreen() {
        // Clearing first keeps repeated rebuilds from stacking duplicate widgets, since every
        // popup close and button action calls this method again.
        this.clearWidgets();
        if (Minecraft.getInstance().player == null) return;
        CurrencyData data = getData();
        // These origin formulas must stay equal to the ones in renderBackground, or the widgets
        // drift off the texture.
        int guiLeft = (this.width - imageWidth) / 2 + 4;
        int guiTop = (this.height - visualHeight) / 2;

        if (data == null || data.getName() == null || data.getName().isEmpty()) {
            this.addRenderableWidget(Button.builder(Component.literal("Create Currency"), b -> {
                // Rebuilding right after create switches to the named layout if the new currency
                // has a name.
                CurrencyManager.create(Minecraft.getInstance().player);
                startScreen();
            }).bounds(guiLeft + 128 - 50, guiTop + 75 - 10, 100, 20).build());
        } else {
            nameBox = new EditBox(font, guiLeft + 11, guiTop + 10, 110, 16, Component.literal("Currency Name"));
            nameBox.setValue(data.getName());
            // Each keystroke writes the name straight into the currency data, so there is no
            // separate save step.
            nameBox.setResponder(data::setName);
            this.addRenderableWidget(nameBox);

            // An invisible 12x12 hit area 27 pixels in from the texture's right edge. Its empty
            // renderWidget leaves the background texture to show whatever the user sees there.
            this.addRenderableWidget(new AbstractButton(guiLeft + imageWidth -27, guiTop + 7, 12, 12, Component.empty()) {
                @Override
                public void onPress() {
                    CurrencyManager.delete(Minecraft.getInstance().player);
                    startScreen();
                }

                @Override
                protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {} // Transparent
                @Override
                protected void updateWidgetNarration(NarrationElementOutput n) {}
            });

            this.addRenderableWidget(Button.builder(Component.literal("New Denom"), b -> openCreatePopup())
                    .bounds(guiLeft + 159, guiTop + visualHeight - 27, 78, 20).build());

            // Request appears only when at least one denomination exists. This screen is passed to
            // the RequestOrderScreen constructor.
            if (!data.getDenominations().isEmpty()) {
                this.addRenderableWidget(Button.builder(Component.literal("Request"), b -> Minecraft.getInstance().setScreen(new RequestOrderScreen(this)))
                        .bounds(guiLeft + 128 - 33, guiTop + visualHeight - 27, 58, 20).build());
            }

            // Grid and list origins set here are shared by drawing, click hit-testing and scroll
            // hit-testing.
            gridStartX = guiLeft + 13;
            gridStartY = guiTop + 46;
            listX = guiLeft + 160;
            listY = guiTop + 45;
        }
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        int x = (this.width - imageWidth) / 2 + 4;
        int y = (this.height - visualHeight) / 2;

        CurrencyData data = getData();
        if (data == null || data.getName() == null || data.getName().isEmpty()) {
            graphics.blit(CREATE_UI, x, y, 0.0f, 0.0f, imageWidth, imageHeight, imageWidth, imageHeight);
        } else {
            graphics.blit(TABLE_UI, x, y, 0.0f, 0.0f, imageWidth, imageHeight, imageWidth, imageHeight);
        }

        // While a popup is open, a translucent black fill covering the whole screen dims the
        // texture behind the editor.
        if (creatingDenom || editingDenom) {
            graphics.fill(0, 0, this.width, this.height, 0xAA000000);
        }
    }

    private void openCreatePopup() {
        this.creatingDenom = true;
        this.editingDenom = false;
        this.clearWidgets();

        setupDenomEditor(null);

        this.addRenderableWidget(Button.builder(Component.literal("Create"), b -> {
            CurrencyData currency = getData();
            if (currency == null) return;
            // The filter allows only digits, so parsing fails only on an empty box or an
            // overflowing number such as 99999999999, and both give 0.
            int val = 0;
            try { val = Integer.parseInt(denomValueBox.getValue()); } catch (Exception ignored) {}
            // An empty name becomes NEW, which fits within the 3-letter limit of the name box.
            String safeName = denomNameBox.getValue().isEmpty() ? "NEW" : denomNameBox.getValue();

            DenominationData d = new DenominationData(safeName, val);
            d.setItemType(selectedItemType);
            d.setTextureIndex(selectedTextureIndex);
            d.setHue(selectedHue);
            d.setSaturation(selectedSaturation);
            d.setBrightness(selectedBrightness);

            // The flag is cleared before startScreen so the rebuilt screen uses the main layout
            // rather than the popup.
            currency.addDenomination(d);

            this.creatingDenom = false;
            startScreen();
        }).bounds(this.width / 2 - 105, this.height / 2 + 95, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> {
            this.creatingDenom = false;
            startScreen();
        }).bounds(this.width / 2 + 5, this.height / 2 + 95, 100, 20).build());
    }

    /**
     * Editing is live because the responders in setupDenomEditor write into denom as the user
     * types or drags. Back therefore keeps every change, and there is no revert.
     */
    private void openEditPopup(DenominationData denom) {
        this.editingDenom = true;
        this.creatingDenom = false;
        this.editing = denom;
        this.clearWidgets();

        setupDenomEditor(denom);

        this.addRenderableWidget(Button.builder(Component.literal("Delete"), b -> {
            CurrencyData data = getData();
            if (data != null) {
                // Removal uses List.remove(Object), so it matches by DenominationData equality.
                // Nothing happens if no player data exists.
                data.getDenominations().remove(denom);
                this.editingDenom = false;
                startScreen();
            }
        }).bounds(this.width / 2 - 105, this.height / 2 + 95, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> {
            this.editingDenom = false;
            startScreen();
        }).bounds(this.width / 2 + 5, this.height / 2 + 95, 100, 20).build());
    }

    /**
     * A null denom means create mode: callbacks then write into the selected fields. A non-null
     * denom is edited in place.
     */
    private void setupDenomEditor(DenominationData denom) {
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        denomNameBox = new EditBox(font, centerX - 105, centerY - 38, 100, 20, Component.literal("Name"));
        // The name is limited to 3 letters; the filter rejects any text with a non-letter, so
        // typed digits or symbols are dropped.
        denomNameBox.setMaxLength(3);
        denomNameBox.setFilter(s -> s.matches("[a-zA-Z]*"));

        denomValueBox = new EditBox(font, centerX + 5, centerY - 38, 100, 20, Component.literal("Value"));
        denomValueBox.setFilter(s -> s.matches("\\d*"));

        // setValue re-enters this responder with the uppercased text, where s already equals
        // upper, so the recursion stops after one level. Typing "ab" ends with the box and the
        // name both showing "AB".
        denomNameBox.setResponder(s -> {
            String upper = s.toUpperCase();
            if (!s.equals(upper)) denomNameBox.setValue(upper);
            if (denom != null) denom.setName(upper);
        });

        // The name responder is installed before setValue here, so loading the stored name also
        // writes it back uppercased. The value responder is installed after, so loading the value
        // does not trigger it.
        if (denom != null) {
            denomNameBox.setValue(denom.getName());
            denomValueBox.setValue(String.valueOf(denom.getValue()));
            denomValueBox.setResponder(s -> {
                // An emptied value box fails to parse and leaves the stored value unchanged.
                try { denom.setValue(Integer.parseInt(s)); } catch (Exception ignored) {}
            });
        }

        this.addRenderableWidget(denomNameBox);
        this.addRenderableWidget(denomValueBox);

        // Each cycle button starts from the edited denomination's value or from the selected
        // field, and its callback writes to the same place.
        this.addRenderableWidget(CycleButton.builder(Component::literal)
                .withValues("nugget", "paper")
                .withInitialValue(denom != null ? denom.getItemType() : selectedItemType)
                .create(centerX - 105, centerY - 13, 100, 20, Component.literal("Item"),
                        (btn, val) -> {
                            if (denom != null) denom.setItemType(val);
                            else selectedItemType = val;
                        }));

        this.addRenderableWidget(CycleButton.<Integer>builder((val) -> Component.literal(String.valueOf(val)))
                .withValues(1, 2, 3)
                .withInitialValue(denom != null ? denom.getTextureIndex() : selectedTextureIndex)
                .create(centerX + 5, centerY - 13, 100, 20, Component.literal("Tex"),
                        (btn, val) -> {
                            if (denom != null) denom.setTextureIndex(val);
                            else selectedTextureIndex = val;
                        }));

        // Slider positions run from 0 to 1, so hue, saturation and brightness are stored as
        // fractions.
        this.addRenderableWidget(new HSVSlider(centerX - 105, centerY + 12, 210, 20, "Hue",
                denom != null ? denom.getHue() : selectedHue, val -> {
            if (denom != null) denom.setHue(val.floatValue());
            else selectedHue = val.floatValue();
        }));

        this.addRenderableWidget(new HSVSlider(centerX - 105, centerY + 37, 210, 20, "Saturation",
                denom != null ? denom.getSaturation() : selectedSaturation, val -> {
            if (denom != null) denom.setSaturation(val.floatValue());
            else selectedSaturation = val.floatValue();
        }));

        this.addRenderableWidget(new HSVSlider(centerX - 105, centerY + 62, 210, 20, "Brightness",
                denom != null ? denom.getBrightness() : selectedBrightness, val -> {
            if (denom != null) denom.setBrightness(val.floatValue());
            else selectedBrightness = val.floatValue();
        }));
    }

    @Override
    public void onTickScreen(GuiGraphics g, int mouseX, int mouseY, float delta) {
        if (Minecraft.getInstance().player == null) return;
        CurrencyData data = getData();
        if (data == null) return;

        // The main layout draws only when a named currency exists, matching the branch startScreen
        // chose.
        if (!creatingDenom && !editingDenom) {
            if (data.getName() == null || data.getName().isEmpty()) return;

            // Render Grid dots
            for (int y = 0; y < GRID_SIZE; y++) {
                for (int x = 0; x < GRID_SIZE; x++) {
                    int dx = gridStartX + x * (CELL_SIZE + CELL_SPACING);
                    int dy = gridStartY + y * (CELL_SIZE + CELL_SPACING);
                    // Enabled cells are drawn opaque white and disabled cells faint translucent
                    // black.
                    g.fill(dx, dy, dx + CELL_SIZE, dy + CELL_SIZE, data.isEnabled(x, y) ? 0xFFFFFFFF : 0x1A000000);
                }
            }

            // Rows are spaced 20 pixels apart and a row is drawn only when its top lies between
            // listY and listY+58, so at most three show. With denomScroll 10 the rows land at -10,
            // 10, 30 and 50, and rows 1 to 3 are drawn.
            int yOffset = listY - (int) denomScroll;
            g.drawString(font, "Denominations", listX, listY - 12, 0xFF000000, false);
            for (int i = 0; i < data.getDenominations().size(); i++) {
                DenominationData d = data.getDenominations().get(i);
                int yPos = yOffset + i * 20;
                if (yPos >= listY && yPos <= listY + 58) {
                    g.fill(listX, yPos, listX + listWidth, yPos + 18, 0xFF666666);
                    g.drawString(font, d.getName() + " ($" + d.getValue() + ")", listX + 4, yPos + 5, 0xFFFFFF, false);
                }
            }
        } else {
            int centerX = this.width / 2;
            int centerY = this.height / 2;

            // Labels stay above text boxes
            g.drawString(font, "Name", centerX - 105, centerY - 50, 0xFFFFFF, false);
            g.drawString(font, "Value", centerX + 5, centerY - 50, 0xFFFFFF, false);

            int pSize = 48;
            int px = centerX - pSize / 2;
            int py = centerY - 115;
            g.fill(px - 2, py - 2, px + pSize + 2, py + pSize + 2, 0xFF4A4A4A);
            g.fill(px, py, px + pSize, py + pSize, 0xFF000000);

            // The preview reads the selected fields while creating and the edited denomination
            // otherwise. Brightness is floored at 0.2 so the preview is never black, matching the
            // slider's clamp.
            String item = creatingDenom ? selectedItemType : editing.getItemType();
            int texIdx = creatingDenom ? selectedTextureIndex : editing.getTextureIndex();
            float h = creatingDenom ? selectedHue : editing.getHue();
            float s = creatingDenom ? selectedSaturation : editing.getSaturation();
            float vRaw = creatingDenom ? selectedBrightness : editing.getBrightness();
            float v = Math.max(0.2f, vRaw);

            // Unpacks the packed RGB into fractions for setColor. For example, hue 0, saturation 1
            // and value 1 gives 0xFF0000, so r=1, gr=0 and bl=0.
            int rgb = Mth.hsvToRgb(h, s, v);
            float r = ((rgb >> 16) & 0xFF) / 255f;
            float gr = ((rgb >> 8) & 0xFF) / 255f;
            float bl = (rgb & 0xFF) / 255f;

            g.setColor(r, gr, bl, 1.0f);
            // The path joins the item type and texture index, so nugget with index 2 loads
            // textures/item/nugget2.png.
            ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("mintage", "textures/item/" + item + texIdx + ".png");
            g.blit(loc, px, py, 0.0f, 0.0f, pSize, pSize, pSize, pSize);

            // Offsets are in texture pixels and are multiplied by 3 to reach the 48-pixel preview.
            // For nugget, column 0 starts at px+15 and each grid column adds 3 pixels.
            int scale = 3;
            int dotSize = 3;
            int texStartX = (item.equals("paper") && texIdx == 1) ? 6 : 5;
            int texStartY = 5;
            if (item.equals("paper")) {
                if (texIdx == 2) texStartY = 6;
                if (texIdx == 3) texStartY = 5;
            }

            // The decal is a paler tint of the coin colour. Saturation 1 and value 0.5 give decal
            // saturation 0.4 and value 1.1, which is capped to 1.0.
            float decalS = Math.max(0, s * 0.4f);
            float decalV = Math.min(1.0f, v + 0.6f);
            int decalRgb = Mth.hsvToRgb(h, decalS, decalV);
            float dR = ((decalRgb >> 16) & 0xFF) / 255f;
            float dG = ((decalRgb >> 8) & 0xFF) / 255f;
            float dB = (decalRgb & 0xFF) / 255f;

            g.setColor(dR, dG, dB, 1.0f);
            for (int row = 0; row < GRID_SIZE; row++) {
                for (int col = 0; col < GRID_SIZE; col++) {
                    if (data.isEnabled(col, row)) {
                        int dx = px + texStartX * scale + col * dotSize;
                        int dy = py + texStartY * scale + row * dotSize;
                        // The white fill is tinted by the shader colour set just above, so each
                        // dot is drawn in the decal colour.
                        g.fill(dx, dy, dx + dotSize, dy + dotSize, 0xFFFFFFFF);
                    }
                }
            }
            // Resets the tint so later drawing in the frame is not coloured.
            g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    @Override
    public boolean mouseClicked(double mx, double my, int btn) {
        // While a popup is open, clicks go only to the popup's widgets.
        if (Minecraft.getInstance().player == null || creatingDenom || editingDenom) {
            return super.mouseClicked(mx, my, btn);
        }
        CurrencyData data = getData();
        // Without a name the create layout is shown, which has no grid or list to click.
        if (data == null || data.getName() == null || data.getName().isEmpty()) return super.mouseClicked(mx, my, btn);

        for (int y = 0; y < GRID_SIZE; y++) {
            for (int x = 0; x < GRID_SIZE; x++) {
                int dx = gridStartX + x * (CELL_SIZE + CELL_SPACING);
                int dy = gridStartY + y * (CELL_SIZE + CELL_SPACING);
                // Bounds are inclusive, so the pixel at dx+14, the spacing column, still counts
                // for cell x. The next cell starts at dx+15, so no pixel hits two cells.
                if (mx >= dx && mx <= dx + CELL_SIZE && my >= dy && my <= dy + CELL_SIZE) {
                    data.toggle(x, y);
                    return true;
                }
            }
        }
        int yOffset = listY - (int) denomScroll;
        for (int i = 0; i < data.getDenominations().size(); i++) {
            DenominationData d = data.getDenominations().get(i);
            int yPos = yOffset + i * 20;
            // This uses the same visibility window as the drawing code, so only rows on screen can
            // be clicked to open the editor.
            if (yPos >= listY && yPos <= listY + 58 && mx >= listX && mx <= listX + listWidth && my >= yPos && my <= yPos + 18) {
                openEditPopup(d);
                return true;
            }
        }
        return super.mouseClicked(mx, my, btn);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // While a popup is open, scroll events pass through to the widgets.
        if (creatingDenom || editingDenom) return super.mouseScrolled(mx, my, sx, sy);
        if (mx >= listX && mx <= listX + listWidth) {
            // Ten pixels per scroll step; the offset is clamped between 0 and the point where the
            // last three rows fill the visible window.
            CurrencyData data = getData();
            // With five denominations the maximum is (5-3)*20 = 40. A positive sy moves the list
            // back toward the top, and the hit test checks only the list's horizontal span.
            int maxScroll = data == null ? 0 : Math.max(0, (data.getDenominations().size() - 3) * 20);
            denomScroll = Math.max(0, Math.min(maxScroll, denomScroll - (sy * 10)));
            return true;
        }
        return super.mouseScrolled(mx, my, sx, sy);
    }

    /**
     * Rounds the slider position to hundredths for both its label and the applied value. Only the
     * Brightness slider is floored at 0.2. A position of 0.137 shows Hue: 14%, and a brightness of
     * 0.05 shows and applies as 20%.
     */
    private class HSVSlider extends AbstractSliderButton {
        private final String prefix;
        private final Consumer<Double> onApply;
        public HSVSlider(int x, int y, int w, int h, String prefix, double current, Consumer<Double> onApply) {
            super(x, y, w, h, Component.empty(), current);
            this.prefix = prefix;
            this.onApply = onApply;
            // Called in the constructor so the label shows the starting value before any drag.
            updateMessage();
        }
        @Override protected void updateMessage() {
            double snappedValue = Math.round(this.value * 100.0) / 100.0;
            double displayValue = prefix.equals("Brightness") ? Math.max(0.2, snappedValue) : snappedValue;
            this.setMessage(Component.literal(prefix + ": " + Math.round(displayValue * 100) + "%"));
        }
        /**
         * The value sent to onApply is the rounded and clamped one, so the stored colours match
         * what the label shows.
         */
        @Override protected void applyValue() {
            double snappedValue = Math.round(this.value * 100.0) / 100.0;
            double finalValue = prefix.equals("Brightness") ? Math.max(0.2, snappedValue) : snappedValue;
            onApply.accept(finalValue);
        }
    }
}
