// Stand-in for Minecraft 1.21.1 net.minecraft.entity.player.PlayerInventory.
package net.minecraft;

/**
 * A player's inventory: 36 main slots (0-8 the hotbar) and the selected hotbar slot. Empty slots
 * hold class_1799.field_8037 itself.
 */
public class class_1661 {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;

    public final class_1657 player;
    /** selectedSlot: the selected hotbar slot, 0..8. */
    public int field_7545;
    private final class_1799[] main = new class_1799[MAIN_SIZE];

    public class_1661(class_1657 player) {
        this.player = player;
        java.util.Arrays.fill(main, class_1799.field_8037);
    }

    public int size() { return MAIN_SIZE; }

    /** getStack: the stack in the slot (EMPTY outside 0..35). */
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < MAIN_SIZE ? main[slot] : class_1799.field_8037;
    }

    /** setStack: puts the stack in the slot as it is (null means EMPTY); slots outside 0..35 are ignored. */
    public void method_5447(int slot, class_1799 stack) {
        if (slot >= 0 && slot < MAIN_SIZE) main[slot] = stack == null ? class_1799.field_8037 : stack;
    }

    /** clear: empties every slot. */
    public void method_5448() {
        java.util.Arrays.fill(main, class_1799.field_8037);
    }

    /**
     * insertStack: moves the stack into the slot (or, for slot -1, into the first empty slot):
     * into an empty slot whole, onto an equal stack up to its max count. The moved items leave the
     * given stack. True if anything moved.
     */
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack == null || stack.isEmpty()) return false;
        if (slot == -1) {
            for (int i = 0; i < MAIN_SIZE && slot == -1; i++) {
                if (main[i].isEmpty()) slot = i;
            }
            if (slot == -1) return false;
        }
        if (slot < 0 || slot >= MAIN_SIZE) return false;
        class_1799 current = main[slot];
        if (current.isEmpty()) {
            main[slot] = stack.copy();
            stack.setCount(0);
            return true;
        }
        if (!class_1799.areItemsAndComponentsEqual(current, stack)) return false;
        int moved = Math.min(stack.getCount(), current.getMaxCount() - current.getCount());
        if (moved <= 0) return false;
        current.setCount(current.getCount() + moved);
        stack.setCount(stack.getCount() - moved);
        return true;
    }

    /** scrollInHotbar: a positive amount selects the previous slot, a negative one the next, wrapping within 0..8. */
    public void method_7373(double scrollAmount) {
        int direction = (int) Math.signum(scrollAmount);
        field_7545 = Math.floorMod(field_7545 - direction, HOTBAR_SIZE);
    }

    /** The stack in the selected hotbar slot. */
    public class_1799 getMainHandStack() { return method_5438(field_7545); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("selected=" + field_7545);
        for (int i = 0; i < MAIN_SIZE; i++) {
            if (!main[i].isEmpty()) sb.append(" [").append(i).append("] ").append(main[i]);
        }
        return sb.toString();
    }
}
