/*
 * Base class for direction heuristics, which also exposes accessors onto a shared delegate.
 * isRtlText consults the delegate viewed as a DirectionAlgorithm and falls back to the subclass's
 * isRtl(). The other final accessors read fields of the delegate viewed as a2_2, and
 * getServiceClass views it as G1.g_2. Each accessor therefore works only when the delegate has the
 * matching type, and throws ClassCastException otherwise.
 */
package text.bidi;

import D2.B1_2;
import D2.C1_2;
import D2.L1_2;
import D2.V1_2;
import D2.a2_2;
import D2.k2_2;
import D2.s3_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.f2_2;

import y1.o_2;

public abstract class BidiHelper implements k2_2 {

    /**
     * The no-argument constructor leaves this null, and isRtlText then answers from isRtl() alone.
     */
    public Object delegate;

    public BidiHelper(a2_2 source) {
        N1.b_2.k(source);
        delegate = source;
    }

    public BidiHelper(Object arg)
    {
        delegate = arg;

    }

    @Override
    public final Context a()
    {
        return ((a2_2)this.delegate).a;
    }

    public abstract boolean isRtl();

    @Override
    public final f2_2 d()
    {
        return ((a2_2)this.delegate).f;
    }

    public abstract Class[] getDependencies();

    public abstract o_2 getRegistry();

    public final Class getServiceClass()
    {
        return ((G1.g_2)delegate).w;
    }

    public abstract U1.a_2 getCallbacks();

    public abstract Object resolveValue(boolean arg);

    public final boolean isRtlText(CharSequence charSequence, int arg)
    {
        // The count must lie in 0..length. For example, length 5 with count 6 gives 5 - 6 < 0 and
        // throws.
        if (charSequence == null || arg < 0 || charSequence.length() - arg < 0) {
            throw new IllegalArgumentException();
        } else {
            DirectionAlgorithm algorithm = (DirectionAlgorithm)delegate;
            if (algorithm == null)
                return isRtl();
            int result = algorithm.estimate(charSequence, arg);

            // Only the results 0 and 1 count as a verdict, with 0 meaning RTL; any other result
            // defers to isRtl().
            switch (result) {
                case 0: {
                    return true;
                }
                case 1: {
                    return false;
                }
                default: {
                    return isRtl();
                }

            }
        }


    }



    public final D2.f_2 getConfig()
    {
        return ((a2_2)this.delegate).g;
    }

    public final B1_2 getStorage()
    {
        return ((a2_2)this.delegate).m;
    }

    @Override
    public final t2.a_2 m()
    {
        return ((a2_2)this.delegate).n;
    }

    @Override
    public final C1_2 n()
    {
        C1_2 source = ((a2_2)this.delegate).i;
        a2_2.f(source);
        return source;
    }

    @Override
    public final V1_2 o()
    {
        V1_2 sink = ((a2_2)this.delegate).j;
        a2_2.f(sink);
        return sink;
    }

    public final L1_2 getHelper()
    {
        L1_2 helper = ((a2_2)this.delegate).h;
        a2_2.e(helper);
        return helper;
    }

    public final s3_2 getTransport()
    {
        s3_2 transport = ((a2_2)this.delegate).l;
        a2_2.e(transport);
        return transport;
    }

    public void release()
    {
        V1_2 sink = ((a2_2)this.delegate).j;
        a2_2.f(sink);
        sink.r();
    }

    public BidiHelper() {}
}
