// Stand-in for Minecraft 1.21.1 net.minecraft.server.command.ServerCommandSource.
package net.minecraft;

import java.util.function.*;
import net.minecraft.server.*;

public class class_2168 {
    public class_3222 method_44023() { return null; }
    public net.minecraft.server.MinecraftServer method_9211() { return null; }
    public String method_9214() { return null; }
    public class_3218 method_9225() { return null; }
    public void method_9226(Supplier<class_2561> p0, boolean p1) { }
    public boolean method_9259(int p0) { return false; }
}
