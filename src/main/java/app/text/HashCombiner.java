package app.text;

/** String building of the generated toString methods: the value, then the closing text. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String appendValue(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
