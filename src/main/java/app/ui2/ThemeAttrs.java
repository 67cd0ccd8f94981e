package app.ui2;

// Attribute resource ids used for styled attribute lookups.
public abstract class ThemeAttrs {
    public static final int[] primaryAttrs;
    public static final int[] rangeAttrs;

    static {
        int[]v0 = new int[]{2130969082, 2130969450};
        primaryAttrs = v0;
        // Lookups return values by position, so reordering changes which index holds which
        // attribute.
        int[]v1 = new int[]{16842931, 2130969093, 2130969094, 2130969095, 2130969144, 2130969154, 2130969155};
        rangeAttrs = v1;
    }
}
