// Stand-in for Minecraft 1.21.1 net.minecraft.client.util.InputUtil.
package net.minecraft;

/** Input helpers; only the input types are needed here. */
public class class_3675 {

    /** Type: what kind of input a key code belongs to. */
    public enum class_307 {
        /** KEYSYM: a keyboard key (GLFW key code) */
        field_1668("keysym"),
        /** MOUSE: a mouse button (GLFW button number) */
        field_1672("mouse");

        private final String name;

        class_307(String name) {
            this.name = name;
        }

        @Override
        public String toString() { return name; }
    }
}
