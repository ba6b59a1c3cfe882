// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.GameRenderer.
package net.minecraft;

/**
 * Renders a frame by printing it: the fov and perspective, the crosshair target, every entity
 * through the entity render dispatcher, the first-person arm, then the HUD.
 */
public class class_757 {
    /** Survival reach used for the crosshair target, in blocks. */
    public static final double BLOCK_RANGE = 3.0, ENTITY_RANGE = 3.0;

    /** fovMultiplier */
    private float field_4019 = 1.0F;
    private final class_4184 camera = new class_4184();
    private final class_310 client;

    public class_757(class_310 client) { this.client = client; }

    public float getFovMultiplier() { return field_4019; }

    /** updateFovMultiplier: nothing here changes the fov (no speed effects), so it returns to 1. */
    public void method_3199() { field_4019 = 1.0F; }

    /**
     * updateCrosshairTarget: finds what the local player looks at and stores it as the client's
     * crosshair target (field_1765) and targeted entity (field_1692, null unless an entity is hit).
     */
    public void method_3190(float tickDelta) {
        class_1297 viewer = client.field_1724;
        if (viewer == null || client.field_1687 == null) return;
        class_239 target = method_56153(viewer, BLOCK_RANGE, ENTITY_RANGE, tickDelta);
        client.field_1765 = target;
        client.field_1692 = target instanceof class_3966 entityHit ? entityHit.method_17782() : null;
    }

    /**
     * findCrosshairTarget: a block ray over the longer reach; a block hit shortens the entity ray.
     * An entity strictly nearer than the block hit wins; each result is checked against its reach.
     */
    private class_239 method_56153(class_1297 viewer, double blockRange, double entityRange, float tickDelta) {
        double range = Math.max(blockRange, entityRange);
        double rangeSq = range * range;
        class_243 eye = viewer.method_5836(tickDelta);
        class_239 blockHit = viewer.method_5745(range, tickDelta, false);
        double blockDistanceSq = blockHit.method_17784().method_1025(eye);
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            rangeSq = blockDistanceSq;
            range = Math.sqrt(rangeSq);
        }
        class_243 look = viewer.method_5828(tickDelta);
        class_243 end = eye.method_1031(look.field_1352 * range, look.field_1351 * range, look.field_1350 * range);
        class_238 box = viewer.method_5829().method_18804(look.method_1021(range)).method_1009(1.0, 1.0, 1.0);
        class_3966 entityHit = class_1675.method_18075(viewer, eye, end, box, e -> !e.method_7325() && e.method_5863(), rangeSq);
        if (entityHit != null && entityHit.method_17784().method_1025(eye) < blockDistanceSq) {
            return method_56154(entityHit, eye, entityRange);
        }
        return method_56154(blockHit, eye, blockRange);
    }

    /** ensureTargetInRange: a hit farther than range from pos becomes a miss at the same place. */
    public static class_239 method_56154(class_239 hit, class_243 pos, double range) {
        class_243 hitPos = hit.method_17784();
        if (hitPos.method_1025(pos) < range * range) return hit;
        return new class_3965(hitPos, null);
    }

    /**
     * render: the console's frame. Prints "frame fov=<fov x multiplier> perspective=<p>" and
     * "  crosshair target: ...", renders the entities, the first-person arm, and the HUD under "hud".
     */
    public void method_3192(class_9779 tickCounter, boolean tick) {
        if (client.field_1687 == null || client.field_1724 == null) {
            System.out.println("frame: no world");
            return;
        }
        float tickDelta = tickCounter.getTickDelta();
        class_5498 perspective = client.field_1690.method_31044();
        boolean firstPerson = perspective.method_31034();
        method_3199();
        int fov = client.field_1690.method_41808().method_41753();
        System.out.println("frame fov=" + format(fov * field_4019) + " perspective=" + perspectiveName(perspective));
        method_3190(tickDelta);
        System.out.println("  crosshair target: " + describe(client.field_1765, client.field_1724.method_5828(tickDelta)));

        camera.update(client.field_1724, !firstPerson, !firstPerson && perspective != class_5498.field_26665, tickDelta);
        class_898 dispatcher = client.method_1561();
        dispatcher.renderAll(client.field_1687, camera, tickDelta);
        if (firstPerson && !client.field_1724.method_7325() && dispatcher.method_3953(client.field_1724) instanceof class_1007 playerRenderer) {
            System.out.println("render arm of " + client.field_1724.method_5820() + " with " + playerRenderer.getClass().getSimpleName());
            playerRenderer.renderRightArm(new class_4587(), class_4597.recording(), class_898.FULL_BRIGHT, client.field_1724);
        }
        System.out.println("hud");
        client.field_1705.method_1753(new class_332(), tickCounter);
    }

    private static String perspectiveName(class_5498 perspective) {
        if (perspective.method_31034()) return "first_person";
        return perspective == class_5498.field_26665 ? "third_person_back" : "third_person_front";
    }

    /** "<type id> #<id>" for an entity, "block x y z" for a block, "miss" otherwise. */
    private static String describe(class_239 target, class_243 look) {
        if (target == null || target.method_17783() == class_239.class_240.field_1333) return "miss";
        if (target instanceof class_3966 entityHit) {
            class_1297 entity = entityHit.method_17782();
            return class_898.typeId(entity) + " #" + entity.method_5628();
        }
        // The hit lies on the block's face; a step along the ray lands inside the block.
        class_243 p = target.method_17784();
        return "block " + (int) Math.floor(p.field_1352 + look.field_1352 * 1e-4) + " " + (int) Math.floor(p.field_1351 + look.field_1351 * 1e-4)
                + " " + (int) Math.floor(p.field_1350 + look.field_1350 * 1e-4);
    }

    private static String format(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(Math.round(value * 100) / 100.0);
    }
}
