// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.hud.InGameHud.
package net.minecraft;

/**
 * The in-game HUD. render draws, in order: misc overlays, crosshair, hotbar, status bars,
 * experience bar, experience level; each part prints what it draws.
 */
public class class_329 {
    /** The health shown last frame (-1 before the first). */
    private int lastHealthValue = -1;
    private final class_310 client;

    public class_329(class_310 client) { this.client = client; }

    /** render */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (client.field_1724 == null) return;
        method_55798(context, tickCounter);
        method_1736(context, tickCounter);
        method_1759(context, tickCounter);
        method_1760(context);
        method_1754(context, context.method_51421() / 2 - 91);
        method_56136(context, tickCounter);
    }

    /** renderMiscOverlays: nothing of its own here (vignette, pumpkin and portal overlays are not stood in). */
    private void method_55798(class_332 context, class_9779 tickCounter) { }

    /** renderCrosshair: only in first person. */
    private void method_1736(class_332 context, class_9779 tickCounter) {
        if (!client.field_1690.method_31044().method_31034()) return;
        System.out.println("  crosshair");
    }

    /** renderHotbar: prints the name of each non-empty hotbar slot, numbered 1 to 9. */
    private void method_1759(class_332 context, class_9779 tickCounter) {
        class_1661 inventory = client.field_1724.method_31548();
        boolean any = false;
        for (int i = 0; i < class_1661.HOTBAR_SIZE; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack == null || stack.method_7960()) continue;
            any = true;
            System.out.println("  hotbar " + (i + 1) + ": " + stack.method_7909().method_7864(stack).getString());
        }
        if (!any) System.out.println("  hotbar empty");
    }

    /** renderStatusBars: the health bar, fed with this frame's and last frame's health. */
    private void method_1760(class_332 context) {
        class_1657 player = client.field_1724;
        int health = (int) Math.ceil(player.method_6032());
        int lastHealth = lastHealthValue < 0 ? health : lastHealthValue;
        lastHealthValue = health;
        float maxHealth = Math.max(player.method_6063(), Math.max(lastHealth, health));
        int lines = (int) Math.ceil(maxHealth / 2.0F / 10.0F);
        int x = context.method_51421() / 2 - 91, y = context.method_51443() - 39;
        method_37298(context, player, x, y, lines, -1, maxHealth, lastHealth, health, 0, false);
    }

    /** renderHealthBar: prints "  health <lastHealth> <health>". */
    private void method_37298(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex,
                              float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {
        System.out.println("  health " + lastHealth + " " + health);
    }

    /** renderExperienceBar */
    private void method_1754(class_332 context, int x) { System.out.println("  experience bar"); }

    /** renderExperienceLevel */
    private void method_56136(class_332 context, class_9779 tickCounter) { System.out.println("  experience level"); }
}
