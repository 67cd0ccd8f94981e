// Stand-in for kotlinx.serialization.internal.CachedNames (a descriptor that keeps the set of its
// element names) under the name the decompiled callers implement.
package descriptors;

import java.util.Set;

public interface NameCache {
    Set getNames();
}
