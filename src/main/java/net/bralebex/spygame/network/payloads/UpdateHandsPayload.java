/*
 * Payload holding four boolean hand-state flags, an int statueType and an int id, with its
 * identifier and a six-field codec that moves them together.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateHandsPayload(boolean holdingDrink, boolean holdingBook, boolean readingBook, boolean holdingStatue, int statueType, int id) implements class_8710 {
    public static final class_9154<UpdateHandsPayload> ID = new class_9154<>(SpyGameNetworking.UPDATE_HANDS_PACKET_ID);
    /**
     * method_58025 is the six-pair form: the four field_48547 pairs come first and the two
     * field_49675 pairs last, in the exact order of the record components, so statueType and id,
     * both int, must not be transposed.
     */
    public static final class_9139<class_9129, UpdateHandsPayload> CODEC = class_9139.method_58025(
            class_9135.field_48547,
            UpdateHandsPayload::holdingDrink,
            class_9135.field_48547,
            UpdateHandsPayload::holdingBook,
            class_9135.field_48547,
            UpdateHandsPayload::readingBook,
            class_9135.field_48547,
            UpdateHandsPayload::holdingStatue,
            class_9135.field_49675,
            UpdateHandsPayload::statueType,
            class_9135.field_49675,
            UpdateHandsPayload::id,
            UpdateHandsPayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
