// Stand-in for the hCaptcha Android SDK's HCaptchaConfig.HCaptchaConfigBuilder (renamed here; the
// SDK is not served).
package captcha;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaSize;
import com.hcaptcha.sdk.HCaptchaTheme;

public final class CaptchaConfigBuilder {
    public String site;
    public HCaptchaSize size = HCaptchaSize.INVISIBLE;
    public HCaptchaTheme theme = HCaptchaTheme.LIGHT;
    public String locale;
    public boolean hideDialog;
    public Boolean hideLoading;
    public boolean cancelable = true;
    public boolean loadingIndicator = true;
    public boolean autoRetry;

    public HCaptchaConfig build() {
        return new HCaptchaConfig(this);
    }
}
