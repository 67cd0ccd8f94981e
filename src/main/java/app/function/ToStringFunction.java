package app.function;

/** Turns a value into its display text (app.format's formatters). */
public interface ToStringFunction {
    String format(Object value);
}
