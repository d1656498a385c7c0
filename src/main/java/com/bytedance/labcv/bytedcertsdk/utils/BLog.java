/*
 * Static logging facade that forwards tagged messages to a pluggable ILog sink and drops messages
 * below a numeric threshold. The instance accessors on INSTANCE read and write the same static
 * fields that the static methods use, so a change made through either path applies everywhere.
 */
package com.bytedance.labcv.bytedcertsdk.utils;

public final class BLog {
    public static final BLog INSTANCE = new BLog();
    /**
     * Stays null until setLogger is called, and while it is null every log method does nothing.
     */
    public static ILog logger = null;
    /**
     * A method passes only when this value is at most its own level: v 2, d 3, i 4, w 5, e 6. The
     * default 3 drops only v, and 7 or more silences all of them.
     */
    public static int logLevel = 3;

    public final ILog getLogger() {
        return logger;
    }

    public final void setLogger(ILog iLog) {
        logger = iLog;
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public final void setLogLevel(int logLevel2) {
        logLevel = logLevel2;
    }

    public static final void v(String tag, String message) {
        if (logLevel <= 2) {
            // The sink is read once into a local, so the null check and the call use the same
            // object even if setLogger runs in between.
            ILog iLog = logger;
            if (iLog != null) {
                iLog.v(tag, message);
            }
        }
    }

    public static final void d(String tag, String message) {
        if (logLevel <= 3) {
            ILog iLog = logger;
            if (iLog != null) {
                iLog.d(tag, message);
            }
        }
    }

    public static final void i(String tag, String message) {
        if (logLevel <= 4) {
            ILog iLog = logger;
            if (iLog != null) {
                iLog.i(tag, message);
            }
        }
    }

    public static final void w(String tag, String message) {
        if (logLevel <= 5) {
            ILog iLog = logger;
            if (iLog != null) {
                iLog.w(tag, message);
            }
        }
    }

    public static final void e(String tag, String message) {
        if (logLevel <= 6) {
            ILog iLog = logger;
            if (iLog != null) {
                iLog.e(tag, message, null);
            }
        }
    }

    public static final void e(String tag, String message, Throwable throwable) {
        if (logLevel <= 6) {
            ILog iLog = logger;
            if (iLog != null) {
                iLog.e(tag, message, throwable);
            }
        }
    }
}
