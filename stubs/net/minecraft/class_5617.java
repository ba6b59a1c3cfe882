// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.EntityRendererFactory.
package net.minecraft;

/** Makes an entity renderer from a context. */
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 ctx);

    /** What a renderer is built with: the dispatcher and the baked model layers. */
    public static class class_5618 {
        private final class_898 dispatcher;

        public class_5618(class_898 dispatcher) { this.dispatcher = dispatcher; }

        /** getRenderDispatcher */
        public class_898 method_32166() { return dispatcher; }

        /** getPart: bakes a registered model layer; throws when nothing is registered for it. */
        public class_630 method_32167(class_5601 layer) { return dispatcher.bakeLayer(layer); }
    }
}
