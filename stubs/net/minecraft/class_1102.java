// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected class_1113.class_1114 field_5440;
    protected boolean field_5446;
    protected int field_5451;
}
