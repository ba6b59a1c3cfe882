// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.Scoreboard.
package net.minecraft;

public class class_269 {
    public class_266 method_1170(String p0) { return null; }
    public class_9014 method_1180(class_9015 p0, class_266 p1) { return null; }
}
