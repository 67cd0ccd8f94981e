/*
 * Holds two static l_2 fields: one final, built once at class load, and one assignable.
 */
package app.flow;

import M3.l_2;

public abstract class f_2 {
    public static l_2 b;
    public static final l_2 a = new l_2(null, null, null, 15);
}
