package service;

import java.time.ZonedDateTime;

import org.json.JSONObject;

import app.auth.PushPayload;
import app.code.CodeManager;
import auth.AuthRequest;
import auth.Status;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import no.ixmevex.mobile.bmf.core.response.ErrorMsg;
import no.ixmevex.mobile.mimebex.domain.model.BaseError;
import no.ixmevex.mobile.mimebex.domain.model.BiometryKeyInvalid;
import no.ixmevex.mobile.mimebex.domain.model.CapchaError;
import no.ixmevex.mobile.mimebex.domain.model.CommunicationError;
import no.ixmevex.mobile.mimebex.domain.model.CommunicationErrorOffline;
import no.ixmevex.mobile.mimebex.domain.model.MimeBexAPIError;
import no.ixmevex.mobile.mimebex.domain.model.PhoneNumberBlocked;
import no.ixmevex.mobile.mimebex.domain.model.PhoneNumberNotValid;
import no.ixmevex.mobile.mimebex.domain.model.RequestNotFound;
import no.ixmevex.mobile.mimebex.domain.model.SmsSendFailed;
import no.ixmevex.mobile.mimebex.domain.model.TooManyActivationAttempts;
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeBlocked;
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeUsed;
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeVerifyFailed1;
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeVerifyFailed2;
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeVerifyFailed3;
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeWrong;
import no.ixmevex.mobile.mimebex.domain.model.UnsupportedVersionError;
import no.ixmevex.mobile.mimebex.domain.model.WrongActivationOtp;
import no.ixmevex.mobile.mimebex.domain.model.WrongPin;

/**
 * The app's service over the code manager: the manager itself (for the calls of the request
 * handler and the repository), the login request the auth screen shows, and the mapping of the
 * manager's ErrorMsg codes to the app's errors.
 */
public class BpCodeService {
    public final CodeManager manager;
    /** The same manager, under the name the repository uses for push and PIN-status calls. */
    public final CodeManager api;
    /** The login request being answered; AuthRequest.EMPTY when there is none. */
    public final MutableStateFlow<AuthRequest> pinAction;
    /** The number RequestHandler2's SetEncryptionKey copies into the manager's lastMobileNumber. */
    public final MutableStateFlow<app.phone.MobileNumber> mobileNumberFlow = StateFlowKt.MutableStateFlow(null);

    public BpCodeService(CodeManager manager) {
        this.manager = manager;
        this.api = manager;
        this.pinAction = StateFlowKt.MutableStateFlow(AuthRequest.EMPTY);
    }

    /**
     * Shows the stored form of the login request on screen again: after an answer, its final
     * status (APPROVED, DENIED), which closes the auth screen. A request no longer stored stays.
     */
    public final void refreshPinAction() {
        synchronized (manager) {
            try {
                pinAction.setValue(toAuthRequest(manager.findAuthRequest(pinAction.getValue().requestId).toJson()));
            } catch (ErrorMsg notStored) {
                // -131: nothing to show again.
            }
        }
    }

    /**
     * Maps a failure of the manager call named by stage to the error the screens show. An
     * ErrorMsg becomes the user-facing error of its code; an app error passes unchanged; anything
     * else becomes MimeBexAPIError(-100, message).
     */
    public final Throwable mapError(String stage, Throwable error) {
        if (error instanceof BaseError) {
            return error;
        }
        if (!(error instanceof ErrorMsg)) {
            return new MimeBexAPIError(-100, stage + ": " + error.getMessage());
        }
        ErrorMsg msg = (ErrorMsg) error;
        String message = msg.getMessage() != null ? msg.getMessage() : "";
        switch (msg.code) {
            case 44:
                return WrongActivationOtp.INSTANCE;
            case 10:
                return SmsSendFailed.INSTANCE;
            case 24:
                return PhoneNumberNotValid.INSTANCE;
            case 95:
                return PhoneNumberBlocked.INSTANCE;
            case 96:
                return CapchaError.INSTANCE;
            case 142:
                return TooManyActivationAttempts.INSTANCE;
            case 57:
                return UnsupportedVersionError.INSTANCE;
            case 51:
                return UnblockCodeVerifyFailed1.INSTANCE;
            case 52:
                return UnblockCodeVerifyFailed2.INSTANCE;
            case 53:
                return UnblockCodeVerifyFailed3.INSTANCE;
            case 54:
                return UnblockCodeBlocked.INSTANCE;
            case 55:
                return UnblockCodeUsed.INSTANCE;
            case 61:
            case -135:
                return UnblockCodeWrong.INSTANCE;
            case 140:
            case 141:
                return WrongPin.INSTANCE;
            case -131:
                return RequestNotFound.INSTANCE;
            case -120:
                return BiometryKeyInvalid.INSTANCE;
            case -101:
                return CommunicationErrorOffline.INSTANCE;
            case -102:
                return new CommunicationError(msg.code, message);
            default:
                return new MimeBexAPIError(msg.code, message);
        }
    }

    /** The app's form of a stored login request. Missing times read as the epoch. */
    public static AuthRequest toAuthRequest(PushPayload payload) {
        JSONObject json = payload.toJsonObject();
        return new AuthRequest(json.optString("request_id", ""), json.optString("merchant_name", ""),
                json.optString("browser_name", ""), json.optString("request_reference", ""),
                parseTime(json.optString("create_time", "")), parseTime(json.optString("expire_time", "")),
                new Status(json.optString("status", "")));
    }

    private static ZonedDateTime parseTime(String text) {
        try {
            return ZonedDateTime.parse(text);
        } catch (RuntimeException e) {
            return ZonedDateTime.parse("1970-01-01T00:00:00Z");
        }
    }
}
