/*
 * Defines a block with its own block entity. Each state carries a placed flag, a statue type from
 * 1 to 3 and a horizontal facing. The constructor fixes the default state, and the shape and
 * render overrides return constants. The block creates one StatueStandBlockEntity per position and
 * hands ticks to that class's static tick method, but only for the matching block entity type.
 */
package net.bralebex.spygame.block.custom;

import com.mojang.serialization.MapCodec;

import net.bralebex.spygame.block.entity.ModBlockEntities;
import net.bralebex.spygame.block.entity.StatueStandBlockEntity;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class StatueStandBlock extends class_2237 {
    public static final class_2746 STATUE_PLACED = class_2746.method_11825("statue_placed");
    /**
     * Integer property limited to 1 through 3, so no state holds a type outside that range.
     */
    public static final class_2758 STATUE_TYPE = class_2758.method_11867("statue_type", 1, 3);
    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * One box serves every state: 3 to 13 on x and z and 0 to 20 on y. With 16 units to a block,
     * the stand rises 4 units above its own block space.
     */
    private final class_265 SHAPE = StatueStandBlock.method_9541(3.0, 0.0, 3.0, 13.0, 20.0, 13.0);

    public StatueStandBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every property set here must already be added in method_9515, which the superclass
        // constructor runs before this line. Setting a property the block lacks would throw.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(STATUE_TYPE, 1).method_11657(STATUE_PLACED, true));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // The codec rebuilds the block from its settings through the same constructor.
        return method_54094(StatueStandBlock::new);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StatueStandBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only when the requested type is
        // ModBlockEntities.STATUE_STAND_BLOCK_ENTITY. For other types the helper returns null, and
        // the lambda just forwards to StatueStandBlockEntity.tick.
        return method_31618(type, ModBlockEntities.STATUE_STAND_BLOCK_ENTITY,
                (world1, pos, state1, blockEntity) -> StatueStandBlockEntity.tick(world1, pos, state1, blockEntity));
    }

    /**
     * All three properties must be listed here for the default state in the constructor to be
     * valid.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(STATUE_PLACED);
        builder.method_11667(STATUE_TYPE);
        builder.method_11667(FACING);
    }
}
