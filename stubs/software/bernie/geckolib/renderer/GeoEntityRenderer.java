// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.renderer.GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.model.*;

public class GeoEntityRenderer<T extends class_1297&GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    public GeoEntityRenderer(class_5617.class_5618 p0, GeoModel<T> p1) {
        super(p0);
    }

    public class_2960 method_3931(T p0) { return null; }
    public void method_3936(T p0, float p1, float p2, class_4587 p3, class_4597 p4, int p5) { }
}
