// Stand-in for Minecraft 1.21.1 net.minecraft.block.AbstractBlock.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** What every block has: its settings and the overridable shape and render type. */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    /** Outline shape; a full cube unless the block says otherwise. */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.FULL_CUBE;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * A codec for a block made only from its settings: the settings' plain fields are written as
     * named fields and read back into fresh settings (missing fields keep their defaults).
     */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) {
        return MapCodec.of(fields -> {
            class_2251 settings = class_2251.method_9637();
            if (fields.get("hardness") instanceof Number hardness) settings.hardness = hardness.floatValue();
            if (fields.get("resistance") instanceof Number resistance) settings.resistance = resistance.floatValue();
            if (fields.get("opaque") instanceof Boolean opaque) settings.opaque = opaque;
            return factory.apply(settings);
        }, block -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("hardness", block.settings.hardness);
            fields.put("resistance", block.settings.resistance);
            fields.put("opaque", block.settings.opaque);
            return fields;
        });
    }

    /** Block settings, built by chained calls. */
    public static class class_2251 {
        public float hardness;
        public float resistance;
        public class_2498 soundGroup = class_2498.field_11544;
        public boolean opaque = true;

        public class_4970.class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_4970.class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** Sets both hardness and blast resistance. */
        public class_4970.class_2251 method_9632(float strength) {
            hardness = strength;
            resistance = strength;
            return this;
        }

        public static class_4970.class_2251 method_9637() {
            return new class_2251();
        }
    }

    /** A block state: its block and its property values. */
    public abstract static class class_4971 extends class_2688<class_2248,class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 getBlock() { return owner; }

        public boolean method_27852(class_2248 block) { return owner == block; }

        /** Outline shape of this state at a position (host addition, as getOutlineShape). */
        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return owner.method_9530((class_2680) this, world, pos, class_3726.method_16194());
        }

        /** Render type of this state (host addition, as getRenderType). */
        public class_2464 method_26217() {
            return owner.method_9604((class_2680) this);
        }

        @Override
        protected String ownerName() { return owner.idText(); }
    }
}
