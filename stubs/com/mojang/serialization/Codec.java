// Stand-in for DataFixerUpper's Codec: turns a value into a stand-in NBT tag and back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.nbt.*;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(ByteTag::valueOf, t -> ((ByteTag) t).getAsByte() != 0);
    Codec<Integer> INT = of(IntTag::valueOf, t -> ((IntTag) t).getAsInt());
    Codec<Float> FLOAT = of(FloatTag::valueOf, t -> ((FloatTag) t).getAsFloat());
    Codec<String> STRING = of(StringTag::valueOf, t -> ((StringTag) t).getAsString());

    /**
     * Works on tags directly and throws on a wrong tag type or, through fieldOf, a missing key,
     * where DataFixerUpper returns an error DataResult.
     */
    Tag encode(A value);

    A decode(Tag tag);

    static <A> Codec<A> of(Function<A, Tag> enc, Function<Tag, A> dec) {
        return new Codec<>() {
            public Tag encode(A value) { return enc.apply(value); }
            public A decode(Tag tag) { return dec.apply(tag); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> c = this;
        return new MapCodec<>() {
            public void encode(A value, CompoundTag into) { into.put(name, c.encode(value)); }
            public A decode(CompoundTag from) {
                if (!from.contains(name)) throw new IllegalArgumentException("No key " + name + " in " + from);
                return c.decode(from.get(name));
            }
        };
    }

    default Codec<List<A>> listOf() {
        return of(l -> {
            ListTag t = new ListTag();
            l.forEach(a -> t.add(encode(a)));
            return t;
        }, t -> {
            List<A> l = new ArrayList<>();
            ((ListTag) t).forEach(e -> l.add(decode(e)));
            return l;
        });
    }
}
