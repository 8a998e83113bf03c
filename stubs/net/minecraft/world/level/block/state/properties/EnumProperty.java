// Stand-in for Minecraft's EnumProperty: a property whose values are some constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    /**
     * Unlike Minecraft, empty value lists or duplicate serialized names are not rejected.
     */
    protected EnumProperty(String name, Class<T> valueClass, List<T> values) {
        super(name, valueClass);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> c) {
        return new EnumProperty<>(name, c, List.of(c.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> c, T... values) {
        return new EnumProperty<>(name, c, List.of(values));
    }

    @Override
    public Collection<T> getPossibleValues() { return values; }
}
