// Stand-in for Fabric Loader's launcher: loads the mods, then starts the stand-in game (net.minecraft.host.Game).
package net.fabricmc.loader.impl;

import java.lang.reflect.Method;

public final class Main {
    static final String GAME = "net.minecraft.host.Game";

    private Main() { }

    public static void main(String[] args) throws Throwable {
        FabricLoaderImpl.load();
        ClassLoader loader = Main.class.getClassLoader();
        if (loader.getResource(GAME.replace('.', '/') + ".class") == null) {
            System.out.println("[loader] loaded");
            return;
        }
        Method main = Class.forName(GAME, true, loader).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
