package captchalog;

/** The captcha client's logger: its lines go to the app's file log. */
public final class CaptchaLogger {
    public CaptchaLogger() {
    }

    public void log(String message) {
        logging.Logger2.debug("hCaptcha: " + message);
    }

    public void error(String message, Throwable error) {
        logging.Logger2.error("hCaptcha: " + message, error);
    }
}
