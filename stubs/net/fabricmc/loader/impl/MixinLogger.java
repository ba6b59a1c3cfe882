// Stand-in for the loader's log adapter for Mixin: prints Mixin's warnings and errors as "[mixin] ..." on stderr and
// drops the rest (and stack traces), unless -Dspygame.mixin.verbose=true.
package net.fabricmc.loader.impl;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public class MixinLogger extends LoggerAdapterAbstract {
    static final boolean VERBOSE = Boolean.getBoolean("spygame.mixin.verbose");

    public MixinLogger(String name) { super(name); }

    @Override public String getType() { return "stand-in console logger"; }

    private static boolean shown(Level level) {
        return VERBOSE || level == Level.WARN || level == Level.ERROR || level == Level.FATAL;
    }

    @Override
    public void catching(Level level, Throwable t) {
        if (shown(level)) log(level, "Caught " + t, t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        if (!shown(level)) return;
        FormattedMessage formatted = new FormattedMessage(message, params);
        log(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (!shown(level)) return;
        System.err.println("[mixin] " + level + ": " + message);
        if (t != null && VERBOSE) t.printStackTrace(System.err);
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing " + t, t);
        return t;
    }
}
