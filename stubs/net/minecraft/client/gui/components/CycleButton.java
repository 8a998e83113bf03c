// Stand-in for Minecraft's CycleButton: each press moves to the next value (wrapping) and calls back.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final List<T> values;
    private final Function<T, Component> toText;
    private final Component name;
    private final OnValueChange<T> onChange;
    private T value;

    private CycleButton(int x, int y, int w, int h, Component name, List<T> values, T value, Function<T, Component> toText, OnValueChange<T> onChange) {
        super(x, y, w, h, name);
        this.name = name; this.values = values; this.toText = toText; this.onChange = onChange;
        setValue(value);
    }

    private void setValue(T v) {
        value = v;
        setMessage(Component.literal(name.getString() + ": " + toText.apply(v).getString()));
    }

    /**
     * Always steps forward; Minecraft's CycleButton steps back when Shift is held.
     */
    @Override
    public void onPress() {
        // A value missing from the list (indexOf -1) moves on to the first one.
        setValue(values.get((values.indexOf(value) + 1) % values.size()));
        onChange.onValueChange(this, value);
    }

    public T getValue() { return value; }

    public static <T> Builder<T> builder(Function<T, Component> toText) { return new Builder<>(toText); }

    public static class Builder<T> {
        private final Function<T, Component> toText;
        private List<T> values = List.of();
        private T initial;

        Builder(Function<T, Component> toText) { this.toText = toText; }

        @SafeVarargs
        public final Builder<T> withValues(T... values) { this.values = List.of(values); return this; }

        public Builder<T> withInitialValue(T value) { this.initial = value; return this; }

        public CycleButton<T> create(int x, int y, int w, int h, Component name, OnValueChange<T> onChange) {
            return new CycleButton<>(x, y, w, h, name, values, initial != null ? initial : values.get(0), toText, onChange);
        }
    }

    public interface OnValueChange<T> { void onValueChange(CycleButton<T> button, T value); }
}
