// Stand-in for kotlin.text.Charsets.UTF_8 under the two names the decompiled callers read (the
// charset of the encrypted preference names and keys).
package app.stdlib;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final Charset NAME_CHARSET = kotlin.text.Charsets.UTF_8;
    public static final Charset KEY_CHARSET = kotlin.text.Charsets.UTF_8;

    private CharsetConstants() {
    }
}
