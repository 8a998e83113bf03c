/*
 * A mutable record of one denomination: name, value, item type, texture index and an HSB colour,
 * each read and written through a plain getter and setter. None of the setters check their input,
 * so negative values or empty names are stored as given.
 */
package net.seldetia.mintage.Currency;

/**
 * One denomination of a currency. The defaults match the currency table's starting choices.
 */
public class DenominationData {
    private String name;
    private int value;
    private String itemType = "nugget";
    private int textureIndex = 1;
    /**
     * Hue, saturation and brightness are fractions; the table's popup in CurrencyDesignTest stores
     * 0.5, 0.25 and 0.2 from its sliders.
     */
    private float hue = 0.0f;
    private float saturation = 1.0f;
    private float brightness = 1.0f;

    /**
     * Only name and value are required; the other fields keep their defaults until a setter
     * changes them.
     */
    public DenominationData(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public String getItemType() { return itemType; }
    public void setItemType(String itemType) { this.itemType = itemType; }
    public int getTextureIndex() { return textureIndex; }
    public void setTextureIndex(int textureIndex) { this.textureIndex = textureIndex; }
    public float getHue() { return hue; }
    public void setHue(float hue) { this.hue = hue; }
    public float getSaturation() { return saturation; }
    public void setSaturation(float saturation) { this.saturation = saturation; }
    public float getBrightness() { return brightness; }
    public void setBrightness(float brightness) { this.brightness = brightness; }
}
