/*
 * Filters messages by a stored level and sends the ones that pass to an output chosen by the
 * concrete logger. log casts itself to n7.a_2 and branches on its b field, while info and infoLazy
 * both log at level 1.
 */
package app.biometric;

import android.util.Log;

public abstract class KoinLogger {
    public final int level;

    public KoinLogger(int level) {
        this.level = level;
    }

    public void info(String msg) {
        N3.G_2.o("msg", msg);
        log(msg, 1);
    }

    public void log(String msg, int level) {
        // A message passes only when r.h_2.a(this.level, level) is zero or less; isEnabled applies
        // the same test.
        if (r.h_2.a(this.level, level) <= 0) {
            n7.a_2 logger = (n7.a_2) this;
            // Only variant 0 writes to logcat; the other variant discards the message.
            switch (logger.b) {
                case 0:
                    B.f_2.v("level", level);
                    N3.G_2.o("msg", msg);
                    if (r.h_2.a(logger.level, level) <= 0) {
                        // A result of 0 from r.h_2.c goes to Log.d, 1 goes to Log.i, and any other
                        // value goes to Log.e, all under the tag [Koin].
                        int c = r.h_2.c(level);
                        switch (c) {
                            case 0:
                                Log.d("[Koin]", msg);
                                break;
                            case 1:
                                Log.i("[Koin]", msg);
                                break;
                            default:
                                Log.e("[Koin]", msg);
                                break;
                        }
                    }
                    break;
                default:
                    B.f_2.v("level", level);
                    N3.G_2.o("msg", msg);
                    break;
            }
        }
    }

    public boolean isEnabled(int lvl) {
        B.f_2.v("lvl", lvl);
        return r.h_2.a(this.level, lvl) <= 0;
    }

    /**
     * The supplier is called only when level 1 passes the filter, so building a message that would
     * be dropped costs nothing.
     */
    public void infoLazy(functions.a_2 supplier) {
        B.f_2.v("lvl", 1);
        if (isEnabled(1)) {
            log((String) supplier.c(), 1);
        }
    }

    /**
     * Without an argument, the threshold is level 4.
     */
    public KoinLogger() {
        B.f_2.v("level", 4);
        this.level = 4;
    }
}
