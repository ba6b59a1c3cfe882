// Stand-in for Minecraft 1.21.1 net.minecraft.entity.Entity.
package net.minecraft;

public abstract class class_1297 implements class_9015 {
    public boolean field_5985;
    public float field_6004;
    public boolean field_6007;
    protected final class_2945 field_6011 = null;
    public int field_6012;
    public class_1297(class_1299<?> p0, class_1937 p1) { }
    public class_4050 method_18376() { return null; }
    public void method_18380(class_4050 p0) { }
    public class_243 method_18798() { return null; }
    public void method_18799(class_243 p0) { }
    public void method_18800(double p0, double p1, double p2) { }
    public class_243 method_19538() { return null; }
    public int method_22861() { return 0; }
    public double method_23317() { return 0.0; }
    public double method_23318() { return 0.0; }
    public double method_23321() { return 0.0; }
    public void method_23327(double p0, double p1, double p2) { }
    public class_2338 method_24515() { return null; }
    public boolean method_24516(class_1297 p0, double p1) { return false; }
    public boolean method_24828() { return false; }
    public void method_24830(boolean p0) { }
    public boolean method_31481() { return false; }
    public class_1297 method_31483() { return null; }
    public void method_33574(class_243 p0) { }
    public float method_36454() { return 0.0f; }
    public float method_36455() { return 0.0f; }
    public void method_36456(float p0) { }
    public class_1937 method_37908() { return null; }
    public float method_43078() { return 0.0f; }
    public class_1297 method_49694() { return null; }
    public int method_5628() { return 0; }
    public class_1309 method_5642() { return null; }
    public void method_5670() { }
    public void method_5702(class_2183.class_2184 p0, class_243 p1) { }
    public boolean method_5715() { return false; }
    public class_2350 method_5735() { return null; }
    public float method_5739(class_1297 p0) { return 0.0f; }
    public class_239 method_5745(double p0, float p1, boolean p2) { return null; }
    public void method_5773() { }
    public boolean method_5782() { return false; }
    public void method_5784(class_1313 p0, class_243 p1) { }
    public boolean method_5787() { return false; }
    public float method_5791() { return 0.0f; }
    public String method_5820() { return null; }
    public class_243 method_5828(float p0) { return null; }
    public class_238 method_5829() { return null; }
    public class_243 method_5836(float p0) { return null; }
    public class_2945 method_5841() { return null; }
    public boolean method_5851() { return false; }
    public double method_5858(class_1297 p0) { return 0.0; }
    public boolean method_5863() { return false; }
    public class_1299<?> method_5864() { return null; }
    public class_5819 method_59922() { return null; }
    public boolean method_7325() { return false; }
    protected class_243 method_52533(class_1297 p0, class_4048 p1, float p2) { return null; }
    protected abstract void method_5652(class_2487 p0);
    protected abstract void method_5693(class_2945.class_9222 p0);
    protected abstract void method_5749(class_2487 p0);
    public boolean method_5810() { return false; }
    protected double method_7490() { return 0.0; }
}
