// Stand-in for Minecraft 1.21.1 net.minecraft.server.command.CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;

public class class_2170 {
    public static <T> RequiredArgumentBuilder<class_2168,T> method_9244(String p0, ArgumentType<T> p1) { return null; }
    public static LiteralArgumentBuilder<class_2168> method_9247(String p0) { return null; }

    public enum class_5364 {
        ;
    }
}
