// Stand-in for the hCaptcha Android SDK's client (com.hcaptcha.sdk.HCaptcha, renamed here; the SDK
// is not served). No web view is shown: a verification with a site key opens (shown listeners) and
// solves at once with hCaptcha's documented test response token; without a configured site key it
// fails with HCaptchaError.ERROR. Listeners are called on the main looper, as the SDK does.
package captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import captchalisteners.FailureListener;
import captchalisteners.ResultListener;
import captchalisteners.ShownListener;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaError;
import com.hcaptcha.sdk.HCaptchaException;

import java.util.ArrayList;
import java.util.List;

public final class HCaptchaController implements CaptchaClient {
    /** hCaptcha's documented response token for its test site keys. */
    public static final String TEST_TOKEN = "10000000-aaaa-bbbb-cccc-000000000001";

    public final Context context;
    public final HCaptchaOptions options;
    public final List<ResultListener> resultListeners = new ArrayList<>();
    public final List<FailureListener> failureListeners = new ArrayList<>();
    public final List<ShownListener> shownListeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public HCaptchaConfig config;
    private boolean prepared;

    public HCaptchaController(Context context, HCaptchaOptions options) {
        this.context = context;
        this.options = options;
    }

    public HCaptchaController setConfig(HCaptchaConfig config) {
        this.config = config;
        return this;
    }

    public HCaptchaConfig getConfig() {
        return config;
    }

    /** Readies the client for a verification once it has a configuration. */
    public void prepare() {
        prepared = config != null;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void verifyWithHCaptcha() {
        handler.removeCallbacksAndMessages(null);
        final HCaptchaConfig current = config;
        if (current == null || current.siteKey == null || current.siteKey.isEmpty()) {
            final HCaptchaException failure = new HCaptchaException(HCaptchaError.ERROR);
            handler.post(() -> {
                for (FailureListener l : new ArrayList<>(failureListeners)) {
                    l.onFailure(failure);
                }
            });
            return;
        }
        handler.post(() -> {
            for (ShownListener l : new ArrayList<>(shownListeners)) {
                l.onCaptchaShown();
            }
            CaptchaToken token = new CaptchaToken(TEST_TOKEN);
            for (ResultListener l : new ArrayList<>(resultListeners)) {
                l.onResult(token);
            }
        });
    }

    /** Cancels a pending verification. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
    }
}
