// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.EntityRenderDispatcher.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/**
 * Finds the renderer of each entity (made on first use from the registered factories; players get
 * a PlayerEntityRenderer) and renders every client entity of a frame, printing what it renders.
 */
public class class_898 {
    /** Full block and sky light, what every entity is rendered with here. */
    public static final int FULL_BRIGHT = 15728880;

    /** camera: set for the frame being rendered. */
    public class_4184 field_4686 = new class_4184();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_4604 frustum = new class_4604();
    private class_1007 playerRenderer;
    private Map<class_5601, class_5607> layers;

    public class_898() { }

    /** getRenderer: players get the player renderer, others the renderer made for their type (null if none is registered). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        if (entity instanceof class_742) {
            if (playerRenderer == null) playerRenderer = new class_1007(new class_5617.class_5618(this));
            return (class_897) playerRenderer;
        }
        class_1299<?> type = entity.method_5864();
        if (!renderers.containsKey(type)) {
            class_5617<?> factory = EntityRendererRegistry.get(type);
            renderers.put(type, factory == null ? null : factory.create(new class_5617.class_5618(this)));
        }
        return (class_897) renderers.get(type);
    }

    /** Bakes a model layer: the vanilla player layer or one registered through EntityModelLayerRegistry. */
    public class_630 bakeLayer(class_5601 layer) {
        class_5607 data = loadLayers().get(layer);
        if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
        return data.bake(layer.toString());
    }

    /** As a resource reload does, builds every layer's model data once, on first need. */
    private Map<class_5601, class_5607> loadLayers() {
        if (layers == null) {
            layers = new LinkedHashMap<>();
            layers.put(class_1007.PLAYER_LAYER, class_1007.getTexturedModelData());
            EntityModelLayerRegistry.getProviders().forEach((layer, provider) -> layers.put(layer, provider.createModelData()));
        }
        return layers;
    }

    /**
     * Renders every entity of the client world except the camera's own player in first person:
     * prints "render <type id> #<id> with <renderer>" (and the outline colour of a glowing entity),
     * then calls the renderer at the entity's position relative to the camera, at full light.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderAll(class_638 world, class_4184 camera, float tickDelta) {
        field_4686 = camera;
        loadLayers();
        class_4597 buffers = class_4597.recording();
        class_4587 matrices = new class_4587();
        List<class_1297> entities = new ArrayList<>();
        for (class_1297 entity : world.getEntities()) entities.add(entity);
        for (class_1297 entity : entities) {
            if (entity == camera.getFocusedEntity() && !camera.isThirdPerson()) continue;
            class_897 renderer = method_3953(entity);
            if (renderer == null) {
                System.out.println("render " + typeId(entity) + " #" + entity.method_5628() + ": no renderer");
                continue;
            }
            if (!renderer.method_3933(entity, frustum, camera.getX(), camera.getY(), camera.getZ())) continue;
            System.out.println("render " + typeId(entity) + " #" + entity.method_5628() + " with " + renderer.getClass().getSimpleName());
            if (entity.method_5851()) System.out.println(String.format("  outline colour=%06x", entity.method_22861() & 0xFFFFFF));
            matrices.method_22903();
            matrices.method_22904(entity.method_23317() - camera.getX(), entity.method_23318() - camera.getY(), entity.method_23321() - camera.getZ());
            renderer.method_3936(entity, entity.method_36454(), tickDelta, matrices, buffers, FULL_BRIGHT);
            if (matrices.depth() != 2) {
                System.out.println("  matrix stack unbalanced after " + renderer.getClass().getSimpleName() + " (depth " + (matrices.depth() - 2) + ")");
                matrices = new class_4587();
            } else {
                matrices.method_22909();
            }
        }
    }

    /** The registry id of an entity's type, e.g. spygame:npc. */
    public static String typeId(class_1297 entity) {
        return entity.method_5864().getIdString();
    }
}
