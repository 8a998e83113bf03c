// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec from named fields, to and from a CompoundTag.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    final Function<O, F> getter;
    final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    void put(O o, CompoundTag into) { codec.encode(getter.apply(o), into); }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> m = builder.apply(new Instance<>()).codec;
        return Codec.of(o -> {
            CompoundTag t = new CompoundTag();
            m.encode(o, t);
            return t;
        }, t -> m.decode((CompoundTag) t));
    }

    public static final class Instance<O> {
        /**
         * Only groups of three and of eleven fields exist here, while DataFixerUpper's
         * Instance.group takes from one to sixteen.
         */
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c) {
            return new P3<>(List.of(a, b, c));
        }

        public <A, B, C, D, E, F, G, H, I, J, K> P11<O, A, B, C, D, E, F, G, H, I, J, K> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f,
                RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h, RecordCodecBuilder<O, I> i,
                RecordCodecBuilder<O, J> j, RecordCodecBuilder<O, K> k) {
            return new P11<>(List.of(a, b, c, d, e, f, g, h, i, j, k));
        }
    }

    static class Group<O> {
        final List<RecordCodecBuilder<O, ?>> fields;

        Group(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

        RecordCodecBuilder<O, O> build(Function<Object[], O> ctor) {
            return new RecordCodecBuilder<>(o -> o, new MapCodec<>() {
                public void encode(O o, CompoundTag into) { fields.forEach(f -> f.put(o, into)); }
                public O decode(CompoundTag from) {
                    // A field that fails to decode throws and stops the rest, while DataFixerUpper
                    // gives an error DataResult instead.
                    return ctor.apply(fields.stream().map(f -> f.codec.decode(from)).toArray());
                }
            });
        }
    }

    public static final class P3<O, A, B, C> extends Group<O> {
        P3(List<RecordCodecBuilder<O, ?>> f) { super(f); }

        /**
         * The inst argument is ignored in this stub; DataFixerUpper uses the instance to combine
         * the field results.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function3<A, B, C, O> ctor) {
            return build(v -> ctor.apply((A) v[0], (B) v[1], (C) v[2]));
        }
    }

    public static final class P11<O, A, B, C, D, E, F, G, H, I, J, K> extends Group<O> {
        P11(List<RecordCodecBuilder<O, ?>> f) { super(f); }

        public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function11<A, B, C, D, E, F, G, H, I, J, K, O> ctor) {
            return build(v -> ctor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5],
                    (G) v[6], (H) v[7], (I) v[8], (J) v[9], (K) v[10]));
        }
    }

    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

    public interface Function11<A, B, C, D, E, F, G, H, I, J, K, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k);
    }
}
