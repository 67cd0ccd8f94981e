/*
 * A BidiHelper whose isRtl() returns the fixed flag given at construction; isRtlText uses it when
 * the algorithm gives no verdict.
 */
package text.bidi;

public final class RtlBidiHelper extends BidiHelper {

    public final boolean rtl;

    public RtlBidiHelper(DefaultDirectionAlgorithm algorithm, boolean isRtl)
    {
        super(algorithm);
        rtl = isRtl;
    }

    @Override
    public final boolean isRtl()
    {
        return rtl;
    }
}
