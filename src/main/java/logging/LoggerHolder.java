/*
 * Holds one static value from E4.a_2.d(), set once when the class is initialised.
 */
package logging;

public final class LoggerHolder implements A4.a_2 {

    public static final E4.a_2 logger = E4.a_2.d();
}
