/*
 * Turns each incoming request object into work on one VeldeNorRepository, choosing the branch by
 * the request's runtime type and answering through that request's deliver or deliverValue. Service
 * operations run through the repository's apiService and its CodeManager inside a try block. Any
 * throwable becomes a BiometryFailure, which is passed through mapError under the operation's
 * name. Local state such as PIN status, the biometry setting, the stored code or the
 * successful-event count is then updated before the answer is sent. Settings reads and writes go
 * straight to the SettingsStore behind localService, each addressed by a fixed index into
 * SettingsStore.properties. Anything thrown outside those wrapped calls leaves handleRequest
 * unchanged through sneakyThrow.
 */
package app.mimebex.request;

import app.auth.ActivationCode;
import app.auth.PushPayload;
import app.code.CodeManager;
import app.crypto.MobileIdStore;
import app.pin2.PinRepository;
import app.preferences2.PreferenceDelegate;
import app.preferences2.SettingsStore;
import app.veldenor.VeldeNorRepository;
import auth.TextHolder;
import auth.AuthRequest;
import auth.BooleanPair;
import auth.Code;
import auth.FirebaseToken;
import auth.InternationalNumber;
import auth.Merchant;
import auth.Otp;
import auth.Pin;
import auth.PinAndMerchantsStatus;
import auth.PinStatus;
import auth.Tip;
import auth.UnblockCode;
import auth.UnblockOtp;
import N3.CallResult;
import app.pin.PinCredential;
import logging.DebugLog;
import logging.Logger2;
import logging.LogFormatter;
import app.push.AuthRequestJsonParser;
import app.phone.MobileNumber;
import app.results.ActivationResponse;
import app.results.BiometryTokenResponse;
import blocklist.BlockedResponse;
import app.results.PinResponse;
import app.results.SuccessResponse;
import service.BpCodeService;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import javax.crypto.Cipher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import no.ixmevex.mobile.bmf.core.response.ErrorMsg;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantPersistable;
import no.ixmevex.mobile.mimebex.domain.model.BiometryKeyInvalid;
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError;

/**
 * This class routes each request type to VeldeNorRepository, its PinRepository settings, or the
 * IxmevexCodeManager, and answers through the request's deliver or deliverValue. Service failures
 * are delivered as a BiometryFailure, while errors raised in the synchronized manager blocks are
 * thrown.
 */
public final class RequestHandler2 extends UseCase {
    /**
     * Single source of all state used here: apiService carries the CodeManager, pinAction and
     * mobileNumberFlow, and localService is the PinRepository whose protectedStorage is cast to
     * SettingsStore. It is final, so one repository serves the handler for its whole lifetime.
     */
    public final VeldeNorRepository repository;

    /**
     * The coroutine scope goes to the superclass, and startBackgroundJob later hands the inherited
     * scope field to N3.G_2.W together with its job.
     */
    public RequestHandler2(kotlinx.coroutines.CoroutineScope coroutineScope, VeldeNorRepository veldeNorRepository) {
        super(coroutineScope);
        this.repository = veldeNorRepository;
    }

    /**
     * Dispatches with an if/else-instanceof chain, so the first matching branch handles the
     * request and the remaining tests are skipped. Most branches finish inline, while the longer
     * flows are delegated to the helper methods below.
     */
    @Override
    public final void handleRequest(RequestHandler requestHandler) {
        // checked errors such as ErrorMsg are rethrown without being declared
        try {
            // Logs the request's toString before dispatch, so every request, unknown ones
            // included, leaves a debug trace.
            Logger2.debug(LogFormatter.format(this, "onRequest", String.valueOf(requestHandler)));
            if (requestHandler instanceof SetCodeOnStartPending) {
                SetCodeOnStartPending setCodeOnStartPending = (SetCodeOnStartPending) requestHandler;
                boolean codeOnStart = setCodeOnStartPending.codeOnStart;
                PinRepository pinRepository = this.repository.localService;
                Logger2.debug(LogFormatter.format(pinRepository, "setIsCodeOnStartPending", String.valueOf(codeOnStart)));
                // protectedStorage is cast to SettingsStore on every settings access, so a storage
                // of any other type fails with ClassCastException before anything is read or
                // written.
                SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
                PreferenceDelegate codeOnStartPendingDelegate = settingsStore.codeOnStartPending;
                // Index 13 selects the codeOnStartPending property, and GetCodeOnStartPending
                // reads with the same index; both branches must change together if the property
                // table is reordered.
                kotlin.reflect.KProperty property = SettingsStore.properties[13];
                codeOnStartPendingDelegate.setValue(settingsStore, codeOnStart, property);
                // Unit is delivered only after setValue returns; a throw from the store skips
                // delivery and propagates out of handleRequest.
                setCodeOnStartPending.deliverValue(Unit.INSTANCE);
            } else if (requestHandler instanceof GetCodeOnStartPending) {
                GetCodeOnStartPending getCodeOnStartPending = (GetCodeOnStartPending) requestHandler;
                PinRepository pinRepository = this.repository.localService;
                Logger2.debug(LogFormatter.format(pinRepository, "getIsCodeOnStartPending", "Invoked"));
                SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
                Boolean isCodeOnStartPending = (Boolean) settingsStore.codeOnStartPending.getValue(settingsStore, SettingsStore.properties[13]);
                getCodeOnStartPending.deliverValue(isCodeOnStartPending);
            } else if (requestHandler instanceof SetFirebaseToken) {
                SetFirebaseToken setFirebaseToken = (SetFirebaseToken) requestHandler;
                VeldeNorRepository veldeNorRepository = this.repository;
                // Without activation the token is neither stored nor registered, yet the request
                // still completes with Unit.
                boolean isActivated = veldeNorRepository.apiService.manager.isActivated();
                Unit unit = Unit.INSTANCE;
                if (!isActivated) {
                    setFirebaseToken.deliverValue(unit);
                } else {
                    FirebaseToken requestedToken = setFirebaseToken.firebaseToken;
                    FirebaseToken zeroToken = FirebaseToken.ZERO;
                    // When N3.G_2.b holds for the requested token and FirebaseToken.ZERO, ZERO is
                    // stored and push authentication is disabled. The outcome of
                    // disablePushAuthentication is dropped here, whereas ResetFirebaseToken
                    // delivers it.
                    if (N3.G_2.b(requestedToken, zeroToken)) {
                        veldeNorRepository.setFirebaseToken(zeroToken);
                        veldeNorRepository.disablePushAuthentication();
                        setFirebaseToken.deliverValue(unit);
                    } else {
                        BpCodeService mimeBexService = veldeNorRepository.apiService;
                        BiometryOutcome isPushEncryptionKeyPresent;
                        // The key-presence query uses the same wrap-then-mapError shape as the
                        // other service calls, so its result is a BiometrySuccess holding a
                        // Boolean or a BiometryFailure holding the mapped error.
                        try {
                            Logger2.debug(LogFormatter.format(mimeBexService, "isPushEncryptionKeyPresent", "Invoked"));
                            Boolean keyPresent = mimeBexService.manager.isPushEncryptionKeyPresent();
                            isPushEncryptionKeyPresent = new BiometrySuccess(keyPresent);
                        } catch (Throwable th) {
                            isPushEncryptionKeyPresent = new BiometryFailure(th);
                        }
                        if (isPushEncryptionKeyPresent instanceof BiometryFailure) {
                            Throwable error = mimeBexService.mapError("isPushEncryptionKeyPresent", ((BiometryFailure) isPushEncryptionKeyPresent).error);
                            isPushEncryptionKeyPresent = new BiometryFailure(error);
                        } else if (!(isPushEncryptionKeyPresent instanceof BiometrySuccess)) {
                            // These NoWhenBranchMatchedException guards fire only for an outcome
                            // that is neither BiometrySuccess nor BiometryFailure; every outcome
                            // this class builds itself is one of the two.
                            throw new NoWhenBranchMatchedException();
                        }
                        boolean keyCheckFailed = isPushEncryptionKeyPresent instanceof BiometryFailure;
                        FirebaseToken firebaseToken = setFirebaseToken.firebaseToken;
                        if (!keyCheckFailed) {
                            if (!(isPushEncryptionKeyPresent instanceof BiometrySuccess)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Only when the key check succeeded and reported no key is the token
                            // registered at this point. Success stores the requested token, and
                            // failure resets the stored token to ZERO and logs the error. A
                            // present key skips this step entirely.
                            if (!(Boolean) ((BiometrySuccess) isPushEncryptionKeyPresent).value) {
                                BiometryOutcome biometryOutcomeEnablePushAuthentication = veldeNorRepository.enablePushAuthentication(firebaseToken);
                                boolean enableFailed = biometryOutcomeEnablePushAuthentication instanceof BiometryFailure;
                                if (!enableFailed) {
                                    if (!(biometryOutcomeEnablePushAuthentication instanceof BiometrySuccess)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    veldeNorRepository.setFirebaseToken(firebaseToken);
                                }
                                if (enableFailed) {
                                    BiometryFailure failure = (BiometryFailure) biometryOutcomeEnablePushAuthentication;
                                    veldeNorRepository.setFirebaseToken(FirebaseToken.ZERO);
                                    // All three error logs in this branch use the same method
                                    // label, so the log line alone does not tell which of the
                                    // steps failed; the attached throwable does.
                                    Logger2.error(LogFormatter.format(this, "setFirebaseToken", "Invoked"), failure.error);
                                } else if (!(biometryOutcomeEnablePushAuthentication instanceof BiometrySuccess)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                        }
                        // A failed key check resets the stored token to ZERO and logs, but it does
                        // not end the flow: the stored-token comparison below still runs.
                        if (keyCheckFailed) {
                            BiometryFailure failure = (BiometryFailure) isPushEncryptionKeyPresent;
                            veldeNorRepository.setFirebaseToken(FirebaseToken.ZERO);
                            Logger2.error(LogFormatter.format(this, "setFirebaseToken", "Invoked"), failure.error);
                        } else if (!(isPushEncryptionKeyPresent instanceof BiometrySuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        PinRepository pinRepository = veldeNorRepository.localService;
                        Logger2.debug(LogFormatter.format(pinRepository, "getFirebaseToken", "Invoked"));
                        SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
                        // Index 6 addresses the stored Firebase token string, which is read
                        // straight from settings rather than through the repository.
                        String storedToken = (String) settingsStore.firebaseToken.getValue(settingsStore, SettingsStore.properties[6]);
                        // The stored string becomes FirebaseToken.ZERO when I5.i_2.v1 holds for
                        // it, and otherwise a FirebaseToken wrapping it. If N3.G_2.b does not hold
                        // for that token and the requested one, push authentication is enabled
                        // again and handled as above: success stores the requested token, and
                        // failure stores ZERO and logs.
                        if (!N3.G_2.b(I5.i_2.v1(storedToken) ? FirebaseToken.ZERO : new FirebaseToken(storedToken), firebaseToken)) {
                            BiometryOutcome biometryOutcomeEnablePushAuthentication2 = veldeNorRepository.enablePushAuthentication(firebaseToken);
                            boolean enableFailed = biometryOutcomeEnablePushAuthentication2 instanceof BiometryFailure;
                            if (!enableFailed) {
                                if (!(biometryOutcomeEnablePushAuthentication2 instanceof BiometrySuccess)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                veldeNorRepository.setFirebaseToken(firebaseToken);
                            }
                            if (enableFailed) {
                                BiometryFailure failure = (BiometryFailure) biometryOutcomeEnablePushAuthentication2;
                                veldeNorRepository.setFirebaseToken(FirebaseToken.ZERO);
                                Logger2.error(LogFormatter.format(this, "setFirebaseToken", "Invoked"), failure.error);
                            } else if (!(biometryOutcomeEnablePushAuthentication2 instanceof BiometrySuccess)) {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        // Every path through this branch answers Unit. Enable and key-check
                        // failures are only logged, so the answer does not tell the caller whether
                        // registration worked.
                        setFirebaseToken.deliverValue(unit);
                    }
                }
            } else if (requestHandler instanceof ResetFirebaseToken) {
                ResetFirebaseToken resetFirebaseToken = (ResetFirebaseToken) requestHandler;
                FirebaseToken zeroToken = FirebaseToken.ZERO;
                VeldeNorRepository veldeNorRepository = this.repository;
                // The stored token is reset before push authentication is disabled, so the local
                // token is ZERO even when the disable outcome is a failure; that outcome is
                // delivered unchanged.
                veldeNorRepository.setFirebaseToken(zeroToken);
                resetFirebaseToken.deliver(veldeNorRepository.disablePushAuthentication());
            } else if (requestHandler instanceof GetPinAndBiometryStatus) {
                GetPinAndBiometryStatus getPinAndBiometryStatus = (GetPinAndBiometryStatus) requestHandler;
                VeldeNorRepository veldeNorRepository2 = this.repository;
                // Activation is read once, and this value becomes the first element of the
                // delivered Pair even if the refresh below changes anything.
                boolean isActivated = veldeNorRepository2.apiService.manager.isActivated();
                if (isActivated) {
                    // Only a successful refresh writes the PIN status, the merchant list and the
                    // last-online time (ZonedDateTime.now() in the system default zone). A failed
                    // refresh is ignored without logging, and the prompt check below uses whatever
                    // is already stored.
                    BiometryOutcome biometryOutcomeUpdatePinStatus = veldeNorRepository2.updatePinStatus();
                    if (!(biometryOutcomeUpdatePinStatus instanceof BiometryFailure)) {
                        if (!(biometryOutcomeUpdatePinStatus instanceof BiometrySuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        PinAndMerchantsStatus pinAndMerchantsStatus = (PinAndMerchantsStatus) ((BiometrySuccess) biometryOutcomeUpdatePinStatus).value;
                        veldeNorRepository2.setPinStatus(pinAndMerchantsStatus.pinStatus);
                        veldeNorRepository2.setMerchantList(pinAndMerchantsStatus.merchantList);
                        ZonedDateTime zonedDateTimeNow = ZonedDateTime.now();
                        veldeNorRepository2.setLastOnline(zonedDateTimeNow);
                    }
                }
                Boolean activated = isActivated;
                PinRepository pinRepository2 = veldeNorRepository2.localService;
                Logger2.debug(LogFormatter.format(pinRepository2, "getFirebaseToken", "Invoked"));
                SettingsStore settingsStore = (SettingsStore) pinRepository2.protectedStorage;
                boolean showBiometryPrompt = false;
                // The prompt is due only when all three conditions hold: activation biometry has
                // not been requested yet, the local PIN status is NOT_BLOCKED, and biometry is not in
                // use. The first Pair element is the activation state read before the refresh.
                if (!(Boolean) settingsStore.activationBiometryRequested.getValue(settingsStore, SettingsStore.properties[7]) && N3.G_2.b(veldeNorRepository2.localService.getPinStatus(), PinStatus.NOT_BLOCKED)) {
                    PinRepository pinRepository3 = veldeNorRepository2.localService;
                    // This settings read happens only after the first two conditions hold, because
                    // the && short-circuits past it otherwise.
                    Logger2.debug(LogFormatter.format(pinRepository3, "getSettingsUseBiometry", "Invoked"));
                    if (!((SettingsStore) pinRepository3.protectedStorage).isUseBiometry()) {
                        showBiometryPrompt = true;
                    }
                }
                Boolean biometryPromptDue = showBiometryPrompt;
                // Example: with the flag at index 7 unset, a PIN status of NOT_BLOCKED and
                // biometry off, the delivered value is Pair(isActivated, true). After
                // SetIsActivationBiometryRequested stores true at index 7, the second element
                // becomes false.
                getPinAndBiometryStatus.deliverValue(new Pair<>(activated, biometryPromptDue));
            } else if (requestHandler instanceof SetIsActivationBiometryRequested) {
                SetIsActivationBiometryRequested setIsActivationBiometryRequested = (SetIsActivationBiometryRequested) requestHandler;
                boolean isActivationBiometryRequested = setIsActivationBiometryRequested.isActivationBiometryRequested;
                PinRepository pinRepository4 = this.repository.localService;
                Logger2.debug(LogFormatter.format(pinRepository4, "setIsActivationBiometryRequested", "Invoked"));
                SettingsStore settingsStore = (SettingsStore) pinRepository4.protectedStorage;
                PreferenceDelegate activationBiometryRequestedDelegate = settingsStore.activationBiometryRequested;
                kotlin.reflect.KProperty property = SettingsStore.properties[7];
                // Writes the same index-7 property that GetPinAndBiometryStatus reads, so storing
                // true here turns its prompt flag off from then on.
                activationBiometryRequestedDelegate.setValue(settingsStore, isActivationBiometryRequested, property);
                setIsActivationBiometryRequested.deliverValue(Unit.INSTANCE);
            } else if (requestHandler instanceof GetCustomerId) {
                GetCustomerId getCustomerId = (GetCustomerId) requestHandler;
                CodeManager ixmevexCodeManager = this.repository.apiService.manager;
                String customerId;
                // Locks the CodeManager so that the activation check and the customerId read see
                // one consistent store. The other branches here that touch the manager's fields
                // directly (CreateHardwareData, GetEncryptCipher, updateEncryptionKey) lock the
                // same object.
                synchronized (ixmevexCodeManager) {
                    try {
                        DebugLog.debug("IxmevexCode", "getCustomerId");
                        if (!ixmevexCodeManager.store.isActivated()) {
                            // Not being activated raises ErrorMsg -110. Because it is an ErrorMsg,
                            // it passes the catch below unchanged and leaves handleRequest, ending
                            // the request without an answer.
                            throw new ErrorMsg(-110, "Not activated", null, 4, null);
                        }
                        customerId = ixmevexCodeManager.store.customerId;
                        if (customerId == null) {
                            // Whatever is thrown here that is not an ErrorMsg, including the
                            // NullPointerException raised by `throw null`, is wrapped by the catch
                            // below as ErrorMsg -100.
                            N3.G_2.v0("customerId");
                            throw null;
                        }
                    } catch (Throwable th) {
                        // Every failure is logged with its throwable before it is rethrown or
                        // wrapped, the -110 case included.
                        DebugLog.error("IxmevexCode", "getCustomerId: " + th, th);
                        if (th instanceof ErrorMsg) {
                            throw th;
                        }
                        // Example: a NullPointerException whose message is null becomes ErrorMsg
                        // -100 with the text "getCustomerId null", with the original throwable
                        // passed along.
                        String message = "getCustomerId " + th.getMessage();
                        throw new ErrorMsg(-100, message, th);
                    }
                }
                // Delivery happens after the lock is released, so the receiver runs without
                // holding the manager.
                getCustomerId.deliverValue(customerId);
            } else if (requestHandler instanceof CreateHardwareData) {
                CreateHardwareData createHardwareData = (CreateHardwareData) requestHandler;
                CodeManager ixmevexCodeManager2 = this.repository.apiService.manager;
                boolean isHardwareDataPresent;
                synchronized (ixmevexCodeManager2) {
                    MobileIdStore mobileIdStore = ixmevexCodeManager2.store;
                    byte[] defaultValue = new byte[0];
                    // Presence means the byte array stored under HARDWARE_DATA_KEY is non-empty. A
                    // missing entry yields the empty default, so an absent entry and an empty one
                    // are treated alike.
                    isHardwareDataPresent = !(mobileIdStore.storage.getBytes("HARDWARE_DATA_KEY", defaultValue).length == 0);
                    DebugLog.debug("IxmevexCode", "isHardwareDataPresent: " + isHardwareDataPresent);
                }
                // The presence check and the creation run in two separate synchronized blocks, and
                // the lock is released between them. When data is already present, nothing is
                // created and the activation check is skipped as well.
                if (!isHardwareDataPresent) {
                    CodeManager ixmevexCodeManager3 = this.repository.apiService.manager;
                    synchronized (ixmevexCodeManager3) {
                        DebugLog.debug("IxmevexCode", "createHardwareData");
                        if (ixmevexCodeManager3.store.isActivated()) {
                            // Creating hardware data on an activated store is refused with
                            // ErrorMsg -111, which propagates out of handleRequest without an
                            // answer.
                            throw new ErrorMsg(-111, "Already activated", null, 4, null);
                        }
                        ixmevexCodeManager3.store.createHardwareData();
                    }
                }
                // Unit is delivered both when the data already existed and when it was just
                // created.
                createHardwareData.deliverValue(Unit.INSTANCE);
            } else if (requestHandler instanceof RequestActivationCode2) {
                RequestActivationCode2 requestActivationCode2 = (RequestActivationCode2) requestHandler;
                BpCodeService mimeBexService = this.repository.apiService;
                BiometryOutcome biometryOutcomeRequestActivationCodeCall;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "requestActivationCodeCall", "Invoked"));
                    // Every service call in this class has this shape: the call's throwable
                    // becomes a BiometryFailure, mapError replaces the error with one chosen for
                    // the operation name, and the mapped outcome is delivered.
                    mimeBexService.manager.requestActivationCodeCall();
                    Unit unit = Unit.INSTANCE;
                    biometryOutcomeRequestActivationCodeCall = new BiometrySuccess(unit);
                } catch (Throwable th) {
                    biometryOutcomeRequestActivationCodeCall = new BiometryFailure(th);
                }
                if (biometryOutcomeRequestActivationCodeCall instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("requestActivationCodeCall", ((BiometryFailure) biometryOutcomeRequestActivationCodeCall).error);
                    biometryOutcomeRequestActivationCodeCall = new BiometryFailure(error);
                } else if (!(biometryOutcomeRequestActivationCodeCall instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                requestActivationCode2.deliver(biometryOutcomeRequestActivationCodeCall);
            } else if (requestHandler instanceof RequestActivationCode) {
                RequestActivationCode requestActivationCode = (RequestActivationCode) requestHandler;
                InternationalNumber internationalNumber = requestActivationCode.internationalNumber;
                VeldeNorRepository veldeNorRepository = this.repository;
                TextHolder token = requestActivationCode.token;
                BpCodeService mimeBexService = veldeNorRepository.apiService;
                BiometryOutcome biometryOutcomeRequestActivationCode;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "requestActivationCode", "Invoked"));
                    CodeManager ixmevexCodeManager = mimeBexService.manager;
                    // Building the MobileNumber and the PinCredential happens inside the try, so
                    // an exception from either is reported like a service error. The token travels
                    // as PinCredential(6, text), while PIN entries elsewhere use 7 as the first
                    // argument.
                    MobileNumber mobileNumber = new MobileNumber(internationalNumber.value);
                    String tokenValue = token.text;
                    ActivationResponse activationResponse = ixmevexCodeManager.requestActivationCode(mobileNumber, new PinCredential(6, tokenValue));
                    boolean codeSent = activationResponse.codeSent;
                    // The success value is Pair(codeSent, status != 2). A response with status 2
                    // therefore yields false as the second element, whatever codeSent says.
                    boolean statusNotTwo = activationResponse.status != 2;
                    kotlin.Pair<Boolean, Boolean> booleanPair = new kotlin.Pair<>(codeSent, statusNotTwo);
                    biometryOutcomeRequestActivationCode = new BiometrySuccess(booleanPair);
                } catch (Throwable th) {
                    biometryOutcomeRequestActivationCode = new BiometryFailure(th);
                }
                if (biometryOutcomeRequestActivationCode instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("requestActivationCode", ((BiometryFailure) biometryOutcomeRequestActivationCode).error);
                    biometryOutcomeRequestActivationCode = new BiometryFailure(error);
                } else if (!(biometryOutcomeRequestActivationCode instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                requestActivationCode.deliver(biometryOutcomeRequestActivationCode);
            } else if (requestHandler instanceof Activate) {
                Activate activate = (Activate) requestHandler;
                Otp otp = activate.otp;
                VeldeNorRepository veldeNorRepository = this.repository;
                Pin pin = activate.pin;
                BpCodeService mimeBexService = veldeNorRepository.apiService;
                BiometryOutcome biometryOutcomeActivate;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "activate", "Invoked"));
                    PinCredential pinCredential = null;
                    // The PIN is optional: when N3.G_2.b holds for the pin and Pin.EMPTY, activate
                    // receives a null credential instead of a PinCredential.
                    if (!N3.G_2.b(pin, Pin.EMPTY)) {
                        String pinValue = pin.value;
                        pinCredential = new PinCredential(7, pinValue);
                    }
                    CodeManager ixmevexCodeManager = mimeBexService.manager;
                    String otpValue = otp.value;
                    // The OTP text from the request is wrapped in an ActivationCode.
                    ixmevexCodeManager.activate(pinCredential, new ActivationCode(otpValue));
                    Unit unit = Unit.INSTANCE;
                    biometryOutcomeActivate = new BiometrySuccess(unit);
                } catch (Throwable th) {
                    biometryOutcomeActivate = new BiometryFailure(th);
                }
                if (biometryOutcomeActivate instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("activate", ((BiometryFailure) biometryOutcomeActivate).error);
                    biometryOutcomeActivate = new BiometryFailure(error);
                } else if (!(biometryOutcomeActivate instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                if (biometryOutcomeActivate instanceof BiometryFailure) {
                    // This test runs on the error returned by mapError, so the status is set only
                    // if mapError yields a PinBlockedError. In that case the PIN status is
                    // recorded as BLOCKED; any other failure leaves the PIN status unchanged.
                    if (((BiometryFailure) biometryOutcomeActivate).error instanceof PinBlockedError) {
                        veldeNorRepository.setPinStatus(PinStatus.BLOCKED);
                    }
                } else if (!(biometryOutcomeActivate instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The mapped outcome is delivered whether or not the PIN status was changed.
                activate.deliver(biometryOutcomeActivate);
            } else if (requestHandler instanceof CheckPin) {
                CheckPin checkPin = (CheckPin) requestHandler;
                Pin pin = checkPin.pin;
                VeldeNorRepository veldeNorRepository = this.repository;
                BpCodeService mimeBexService = veldeNorRepository.apiService;
                BiometryOutcome biometryOutcomeCheckPin;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "checkPin", "Invoked"));
                    CodeManager ixmevexCodeManager = mimeBexService.manager;
                    String pinValue = pin.value;
                    // Passes true as the second argument to generateOtp, whereas
                    // generateOtpWithPin passes false. The code this produces is not stored
                    // locally.
                    CallResult managerResponse = ixmevexCodeManager.generateOtp(new PinCredential(7, pinValue), true);
                    // Only a BlockedResponse counts as failure here. Any other CallResult that is
                    // not a SuccessResponse falls through to BiometrySuccess(Unit), whereas
                    // generateOtpWithPin raises IllegalStateException for those.
                    if (!(managerResponse instanceof SuccessResponse) && managerResponse instanceof BlockedResponse) {
                        throw PinBlockedError.INSTANCE;
                    }
                    Unit unit = Unit.INSTANCE;
                    biometryOutcomeCheckPin = new BiometrySuccess(unit);
                } catch (Throwable th) {
                    biometryOutcomeCheckPin = new BiometryFailure(th);
                }
                if (biometryOutcomeCheckPin instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("checkPin", ((BiometryFailure) biometryOutcomeCheckPin).error);
                    biometryOutcomeCheckPin = new BiometryFailure(error);
                } else if (!(biometryOutcomeCheckPin instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                if (biometryOutcomeCheckPin instanceof BiometryFailure) {
                    // A mapped PinBlockedError records BLOCKED locally; other mapped errors leave
                    // the stored PIN status untouched.
                    if (((BiometryFailure) biometryOutcomeCheckPin).error instanceof PinBlockedError) {
                        veldeNorRepository.setPinStatus(PinStatus.BLOCKED);
                    }
                } else if (!(biometryOutcomeCheckPin instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                checkPin.deliver(biometryOutcomeCheckPin);
            } else if (requestHandler instanceof GetEncryptCipher) {
                GetEncryptCipher getEncryptCipher = (GetEncryptCipher) requestHandler;
                CodeManager ixmevexCodeManager3 = this.repository.apiService.manager;
                Cipher cipher;
                // Uses the same lock-and-wrap rules as GetCustomerId. Not being activated gives
                // ErrorMsg -110, and any other throwable from createEncryptCipher is wrapped as
                // ErrorMsg -100 prefixed with the operation name. Both escape handleRequest
                // without an answer.
                synchronized (ixmevexCodeManager3) {
                    try {
                        DebugLog.debug("IxmevexCode", "getEncryptCipherForBiometricPrompt");
                        if (!ixmevexCodeManager3.store.isActivated()) {
                            throw new ErrorMsg(-110, "Not activated", null, 4, null);
                        }
                        cipher = ixmevexCodeManager3.biometryStore.createEncryptCipher();
                    } catch (Throwable th2) {
                        DebugLog.error("IxmevexCode", "getEncryptCipherForBiometricPrompt: " + th2, th2);
                        if (th2 instanceof ErrorMsg) {
                            throw th2;
                        }
                        String message2 = "getEncryptCipherForBiometricPrompt " + th2.getMessage();
                        throw new ErrorMsg(-100, message2, th2);
                    }
                }
                getEncryptCipher.deliverValue(cipher);
            } else if (requestHandler instanceof GetAndSetBiometryToken) {
                GetAndSetBiometryToken getAndSetBiometryToken = (GetAndSetBiometryToken) requestHandler;
                Pin pin = getAndSetBiometryToken.pin;
                VeldeNorRepository veldeNorRepository = this.repository;
                BpCodeService mimeBexService = veldeNorRepository.apiService;
                BiometryOutcome biometryOutcomeActivateBiometry;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "activateBiometry", "Invoked"));
                    CodeManager ixmevexCodeManager = mimeBexService.manager;
                    String pinValue = pin.value;
                    // The biometry token is activated with the PIN sent as PinCredential(7,
                    // value).
                    ixmevexCodeManager.activateBiometry(new PinCredential(7, pinValue));
                    Unit unit = Unit.INSTANCE;
                    biometryOutcomeActivateBiometry = new BiometrySuccess(unit);
                } catch (Throwable th) {
                    biometryOutcomeActivateBiometry = new BiometryFailure(th);
                }
                if (biometryOutcomeActivateBiometry instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("activateBiometry", ((BiometryFailure) biometryOutcomeActivateBiometry).error);
                    biometryOutcomeActivateBiometry = new BiometryFailure(error);
                } else if (!(biometryOutcomeActivateBiometry instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                boolean activationFailed = biometryOutcomeActivateBiometry instanceof BiometryFailure;
                if (!activationFailed) {
                    if (!(biometryOutcomeActivateBiometry instanceof BiometrySuccess)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Success turns biometry use on. Any failure turns it off, and a
                    // PinBlockedError additionally marks the PIN status BLOCKED.
                    veldeNorRepository.setSettingsUseBiometry(true);
                }
                if (activationFailed) {
                    BiometryFailure biometryFailure = (BiometryFailure) biometryOutcomeActivateBiometry;
                    veldeNorRepository.setSettingsUseBiometry(false);
                    if (biometryFailure.error instanceof PinBlockedError) {
                        veldeNorRepository.setPinStatus(PinStatus.BLOCKED);
                    }
                } else if (!(biometryOutcomeActivateBiometry instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                getAndSetBiometryToken.deliver(biometryOutcomeActivateBiometry);
            } else if (requestHandler instanceof BaseViewModel) {
                BaseViewModel baseViewModel = (BaseViewModel) requestHandler;
                VeldeNorRepository veldeNorRepository = this.repository;
                // Unlike the service-call branches, a failure from updatePinStatus is delivered
                // here without passing through mapError.
                BiometryOutcome biometryOutcomeUpdatePinStatus2 = veldeNorRepository.updatePinStatus();
                if (!(biometryOutcomeUpdatePinStatus2 instanceof BiometryFailure)) {
                    if (!(biometryOutcomeUpdatePinStatus2 instanceof BiometrySuccess)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PinAndMerchantsStatus pinAndMerchantsStatus2 = (PinAndMerchantsStatus) ((BiometrySuccess) biometryOutcomeUpdatePinStatus2).value;
                    veldeNorRepository.setPinStatus(pinAndMerchantsStatus2.pinStatus);
                    veldeNorRepository.setMerchantList(pinAndMerchantsStatus2.merchantList);
                    ZonedDateTime zonedDateTimeNow2 = ZonedDateTime.now();
                    veldeNorRepository.setLastOnline(zonedDateTimeNow2);
                    // On success the PinAndMerchantsStatus is consumed locally and replaced by
                    // Unit, so the caller learns only that the refresh worked.
                    Unit unit = Unit.INSTANCE;
                    biometryOutcomeUpdatePinStatus2 = new BiometrySuccess(unit);
                }
                baseViewModel.deliver(biometryOutcomeUpdatePinStatus2);
            } else if (requestHandler instanceof GetFirstLaunchFlag) {
                ((GetFirstLaunchFlag) requestHandler).deliverValue(this.repository.localService.codeState);
            } else if (requestHandler instanceof GetLastSeenEvent) {
                ((GetLastSeenEvent) requestHandler).deliverValue(this.repository.localService.merchantListState);
            } else if (requestHandler instanceof GetMerchant) {
                GetMerchant getMerchant = (GetMerchant) requestHandler;
                int merchantId = getMerchant.merchantId;
                PinRepository pinRepository = this.repository.localService;
                Logger2.debug(LogFormatter.format(pinRepository, "getMerchant", "Invoked"));
                SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
                kotlin.reflect.KProperty property = SettingsStore.properties[10];
                Object next = null;
                // Linear scan over the stored merchant list at index 10 that stops at the first
                // item whose id equals merchantId; later items with the same id are never reached.
                for (Object item : ((MerchantListPersistable) settingsStore.merchantList.getValue(settingsStore, property)).getItems$mimebex()) {
                    if (((MerchantPersistable) item).getId$mimebex() == merchantId) {
                        next = item;
                        break;
                    }
                }
                MerchantPersistable merchantPersistable = (MerchantPersistable) next;
                Merchant merchant;
                // Both a missing merchant and a null from toMerchant give Merchant.UNKNOWN, so the
                // delivered merchant is never null.
                if (merchantPersistable == null || (merchant = merchantPersistable.toMerchant()) == null) {
                    merchant = Merchant.UNKNOWN;
                }
                getMerchant.deliverValue(merchant);
            } else if (requestHandler instanceof GetBiometryTokenStatus) {
                GetBiometryTokenStatus getBiometryTokenStatus = (GetBiometryTokenStatus) requestHandler;
                VeldeNorRepository veldeNorRepository = this.repository;
                BpCodeService mimeBexService = veldeNorRepository.apiService;
                BiometryOutcome biometryOutcome;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "getBiometryTokenStatus", "Invoked"));
                    BiometryTokenResponse biometryTokenResponse = mimeBexService.manager.getBiometryTokenStatus();
                    Boolean enabled = biometryTokenResponse.enabled;
                    Cipher cipher = biometryTokenResponse.cipher;
                    // The Pair keeps the enabled flag first and the Cipher second, and it is
                    // delivered as is on success.
                    Pair biometryStatus = new Pair<>(enabled, cipher);
                    biometryOutcome = new BiometrySuccess(biometryStatus);
                } catch (Throwable th) {
                    biometryOutcome = new BiometryFailure(th);
                }
                if (biometryOutcome instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("getBiometryTokenStatus", ((BiometryFailure) biometryOutcome).error);
                    biometryOutcome = new BiometryFailure(error);
                } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                boolean statusFailed = biometryOutcome instanceof BiometryFailure;
                if (!statusFailed) {
                    if (!(biometryOutcome instanceof BiometrySuccess)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Biometry use is switched off when the token is reported disabled or the
                    // query fails. An enabled report never switches it on, so the stored setting
                    // stays as it was.
                    if (!(Boolean) ((Pair) ((BiometrySuccess) biometryOutcome).value).getFirst()) {
                        veldeNorRepository.setSettingsUseBiometry(false);
                    }
                }
                if (statusFailed) {
                    veldeNorRepository.setSettingsUseBiometry(false);
                } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The delivered outcome is the mapped one, even when it caused biometry to be
                // switched off.
                getBiometryTokenStatus.deliver(biometryOutcome);
            } else if (requestHandler instanceof RequestNewCodeWithBiometry) {
                // Code generation goes to helpers that choose the offline or online path from the
                // request's isOffline flag.
                generateOtpWithBiometry((RequestNewCodeWithBiometry) requestHandler);
            } else if (requestHandler instanceof RequestNewCodeWithPin) {
                generateOtpWithPin((RequestNewCodeWithPin) requestHandler);
            } else if (requestHandler instanceof ProcessPushEvent) {
                ProcessPushEvent processPushEvent = (ProcessPushEvent) requestHandler;
                String encryptedEvent = processPushEvent.encryptedEvent;
                VeldeNorRepository veldeNorRepository = this.repository;
                BpCodeService mimeBexService = veldeNorRepository.apiService;
                BiometryOutcome biometryOutcomeDecryptAndSavePushEvent;
                try {
                    Logger2.debug(LogFormatter.format(mimeBexService, "decryptAndSavePushEvent", "Invoked"));
                    AuthRequest authRequest;
                    try {
                        // lets the compiler accept the catch of the checked ErrorMsg below
                        if (false) {
                            throw (ErrorMsg) null;
                        }
                        // On success the decrypted PushPayload becomes an AuthRequest and is
                        // published to pinAction. Publishing is skipped whenever decryption
                        // throws.
                        authRequest = BpCodeService.toAuthRequest((PushPayload) mimeBexService.manager.decryptAndSavePushEvent(encryptedEvent).data);
                        // Saved as the login request being answered (GetPinAction: the auth screen, the watch).
                        mimeBexService.pinAction.setValue(authRequest);
                    } catch (ErrorMsg msg) {
                        int code = msg.code;
                        // ErrorMsg codes -130 and -131 are absorbed into a successful
                        // AuthRequest.EMPTY answer, and pinAction is left unchanged. Any other
                        // ErrorMsg is rethrown here and ends up as a mapped BiometryFailure
                        // through the outer catch.
                        if (code == -130) {
                            authRequest = AuthRequest.EMPTY;
                        } else {
                            if (code != -131) {
                                throw msg;
                            }
                            authRequest = AuthRequest.EMPTY;
                        }
                    }
                    // The same BiometrySuccess wraps both a real AuthRequest and
                    // AuthRequest.EMPTY, so receivers can tell them apart only by the value.
                    biometryOutcomeDecryptAndSavePushEvent = new BiometrySuccess(authRequest);
                } catch (Throwable th) {
                    biometryOutcomeDecryptAndSavePushEvent = new BiometryFailure(th);
                }
                if (biometryOutcomeDecryptAndSavePushEvent instanceof BiometryFailure) {
                    Throwable error = mimeBexService.mapError("decryptAndSavePushEvent", ((BiometryFailure) biometryOutcomeDecryptAndSavePushEvent).error);
                    biometryOutcomeDecryptAndSavePushEvent = new BiometryFailure(error);
                } else if (!(biometryOutcomeDecryptAndSavePushEvent instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                processPushEvent.deliver(biometryOutcomeDecryptAndSavePushEvent);
            } else if (requestHandler instanceof FinishAuthRequest) {
                // The login request has been answered: the auth screen shows its final status.
                this.repository.apiService.refreshPinAction();
                ((FinishAuthRequest) requestHandler).deliverValue(Unit.INSTANCE);
            } else if (requestHandler instanceof GetPinAction) {
                getStatus((GetPinAction) requestHandler);
            } else if (requestHandler instanceof SetAuthRequestExpired) {
                setAuthRequestExpired((SetAuthRequestExpired) requestHandler);
            } else if (requestHandler instanceof ApproveAuthRequestWithPin) {
                approveWithPin((ApproveAuthRequestWithPin) requestHandler);
            } else if (requestHandler instanceof ApproveAuthRequestWithBiometry) {
                approveWithBiometry((ApproveAuthRequestWithBiometry) requestHandler);
            } else if (requestHandler instanceof DenyAuthRequest) {
                denyAuthenticationRequest((DenyAuthRequest) requestHandler);
            } else if (requestHandler instanceof ChangePin) {
                changePin((ChangePin) requestHandler);
            } else if (requestHandler instanceof Unblock) {
                unblock((Unblock) requestHandler);
            } else if (requestHandler instanceof UnblockOffline) {
                generateOfflineUnblockOtp((UnblockOffline) requestHandler);
            } else if (requestHandler instanceof UnblockOfflineUpdateMerchants) {
                updateMerchantStatus((UnblockOfflineUpdateMerchants) requestHandler);
            } else if (requestHandler instanceof GetReviewEligibility) {
                isReviewPromptDue((GetReviewEligibility) requestHandler);
            } else if (requestHandler instanceof SetAskedReview) {
                setAskedReviewAtEventCount((SetAskedReview) requestHandler);
            } else if (requestHandler instanceof SetUserRatedAt) {
                setUserRatedAtEventCount((SetUserRatedAt) requestHandler);
            } else if (requestHandler instanceof GetDeviceFlagRequest) {
                getDeviceFlag((GetDeviceFlagRequest) requestHandler);
            } else if (requestHandler instanceof UpdateTips) {
                startBackgroundJob((UpdateTips) requestHandler);
            } else if (requestHandler instanceof HideTip) {
                updateMerchantFavorite((HideTip) requestHandler);
            } else {
                // SetEncryptionKey is the last accepted type. Any other request reaches
                // IllegalArgumentException here, with the request's toString in the message.
                if (!(requestHandler instanceof SetEncryptionKey)) {
                    String message = "Unknown request: " + requestHandler;
                    throw new IllegalArgumentException(message);
                }
                updateEncryptionKey((SetEncryptionKey) requestHandler);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, and writing it after `throw` lets this catch end
            // without further statements.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Approves the pending request named by requestId with biometry. Success adds one to the
     * successful-event count that isReviewPromptDue reads; for example, 4 becomes 5, which reaches
     * the first review threshold. A mapped BiometryKeyInvalid switches biometry use off, and other
     * failures change nothing locally.
     */
    public final void approveWithBiometry(ApproveAuthRequestWithBiometry approveAuthRequestWithBiometry) {
        String requestId = approveAuthRequestWithBiometry.requestId;
        VeldeNorRepository veldeNorRepository = this.repository;
        BpCodeService mimeBexService = veldeNorRepository.apiService;
        BiometryOutcome biometryOutcomeApproveWithBiometry;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "approveAuthenticationRequestWithBiometry", "Invoked"));
            mimeBexService.manager.approveAuthenticationRequestWithBiometry(requestId);
            Unit unit = Unit.INSTANCE;
            biometryOutcomeApproveWithBiometry = new BiometrySuccess(unit);
        } catch (Throwable th) {
            biometryOutcomeApproveWithBiometry = new BiometryFailure(th);
        }
        if (biometryOutcomeApproveWithBiometry instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("approveAuthenticationRequestWithBiometry", ((BiometryFailure) biometryOutcomeApproveWithBiometry).error);
            biometryOutcomeApproveWithBiometry = new BiometryFailure(error);
        } else if (!(biometryOutcomeApproveWithBiometry instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        boolean failed = biometryOutcomeApproveWithBiometry instanceof BiometryFailure;
        if (!failed) {
            if (!(biometryOutcomeApproveWithBiometry instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            veldeNorRepository.setSuccessfulEventCount(veldeNorRepository.getSuccessfulEventCount() + 1L);
        }
        if (failed) {
            if (((BiometryFailure) biometryOutcomeApproveWithBiometry).error instanceof BiometryKeyInvalid) {
                veldeNorRepository.setSettingsUseBiometry(false);
            }
        } else if (!(biometryOutcomeApproveWithBiometry instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        approveAuthRequestWithBiometry.deliver(biometryOutcomeApproveWithBiometry);
    }

    /**
     * PIN counterpart of approveWithBiometry, with the PIN sent as PinCredential(7, value).
     * Success likewise adds one to the successful-event count. A mapped PinBlockedError marks the
     * local PIN status BLOCKED and leaves the biometry setting alone.
     */
    public final void approveWithPin(ApproveAuthRequestWithPin approveAuthRequestWithPin) {
        String requestId = approveAuthRequestWithPin.requestId;
        VeldeNorRepository veldeNorRepository = this.repository;
        Pin pin = approveAuthRequestWithPin.pin;
        BpCodeService mimeBexService = veldeNorRepository.apiService;
        BiometryOutcome biometryOutcomeApproveAuthRequestWithPin;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "approveAuthenticationRequestWithPin", "Invoked"));
            mimeBexService.manager.approveAuthenticationRequestWithPin(requestId, new PinCredential(7, pin.value));
            Unit unit = Unit.INSTANCE;
            biometryOutcomeApproveAuthRequestWithPin = new BiometrySuccess(unit);
        } catch (Throwable th) {
            biometryOutcomeApproveAuthRequestWithPin = new BiometryFailure(th);
        }
        if (biometryOutcomeApproveAuthRequestWithPin instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("approveAuthenticationRequestWithPin", ((BiometryFailure) biometryOutcomeApproveAuthRequestWithPin).error);
            biometryOutcomeApproveAuthRequestWithPin = new BiometryFailure(error);
        } else if (!(biometryOutcomeApproveAuthRequestWithPin instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        boolean failed = biometryOutcomeApproveAuthRequestWithPin instanceof BiometryFailure;
        if (!failed) {
            if (!(biometryOutcomeApproveAuthRequestWithPin instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            veldeNorRepository.setSuccessfulEventCount(veldeNorRepository.getSuccessfulEventCount() + 1L);
        }
        if (failed) {
            if (((BiometryFailure) biometryOutcomeApproveAuthRequestWithPin).error instanceof PinBlockedError) {
                veldeNorRepository.setPinStatus(PinStatus.BLOCKED);
            }
        } else if (!(biometryOutcomeApproveAuthRequestWithPin instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        approveAuthRequestWithPin.deliver(biometryOutcomeApproveAuthRequestWithPin);
    }

    /**
     * Sends the old and new PINs, each as PinCredential(7, value). A BlockedResponse that is not a
     * PinResponse becomes PinBlockedError and, after mapping, marks the PIN BLOCKED. Every other
     * CallResult counts as success and is answered with Unit. Unlike approvals and online code
     * generation, a successful change does not add to the event count.
     */
    public final void changePin(ChangePin changePin) {
        Unit unit = Unit.INSTANCE;
        Pin oldPin = changePin.oldPin;
        VeldeNorRepository veldeNorRepository = this.repository;
        Pin newPin = changePin.newPin;
        BpCodeService mimeBexService = veldeNorRepository.apiService;
        BiometryOutcome biometryOutcomeChangePin;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "changePin", "Invoked"));
            CallResult managerResponse = mimeBexService.manager.changePin(new PinCredential(7, oldPin.value), new PinCredential(7, newPin.value));
            if (!(managerResponse instanceof PinResponse) && managerResponse instanceof BlockedResponse) {
                throw PinBlockedError.INSTANCE;
            }
            biometryOutcomeChangePin = new BiometrySuccess(unit);
        } catch (Throwable th) {
            biometryOutcomeChangePin = new BiometryFailure(th);
        }
        if (biometryOutcomeChangePin instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("changePin", ((BiometryFailure) biometryOutcomeChangePin).error);
            biometryOutcomeChangePin = new BiometryFailure(error);
        } else if (!(biometryOutcomeChangePin instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        boolean failed = biometryOutcomeChangePin instanceof BiometryFailure;
        if (failed) {
            if (((BiometryFailure) biometryOutcomeChangePin).error instanceof PinBlockedError) {
                veldeNorRepository.setPinStatus(PinStatus.BLOCKED);
            }
        } else if (!(biometryOutcomeChangePin instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        if (!failed) {
            if (!(biometryOutcomeChangePin instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            biometryOutcomeChangePin = new BiometrySuccess(unit);
        }
        changePin.deliver(biometryOutcomeChangePin);
    }

    /**
     * refreshPinAction runs only after denyAuthenticationRequest returns normally, so a failed
     * denial leaves pinAction as it was.
     */
    public final void denyAuthenticationRequest(DenyAuthRequest denyAuthRequest) {
        String requestId = denyAuthRequest.requestId;
        BpCodeService mimeBexService = this.repository.apiService;
        BiometryOutcome biometryOutcomeDeny;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "denyAuthenticationRequest", "Invoked"));
            // The auth screen shows the request as denied; the mapped outcome is delivered as is.
            mimeBexService.manager.denyAuthenticationRequest(requestId);
            mimeBexService.refreshPinAction();
            Unit unit = Unit.INSTANCE;
            biometryOutcomeDeny = new BiometrySuccess(unit);
        } catch (Throwable th) {
            biometryOutcomeDeny = new BiometryFailure(th);
        }
        if (biometryOutcomeDeny instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("denyAuthenticationRequest", ((BiometryFailure) biometryOutcomeDeny).error);
            biometryOutcomeDeny = new BiometryFailure(error);
        } else if (!(biometryOutcomeDeny instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        denyAuthRequest.deliver(biometryOutcomeDeny);
    }

    /**
     * Answers with the pinAction holder itself rather than its current value, so later setValue
     * calls on it are visible through the same object.
     */
    public final void getStatus(GetPinAction getPinAction) {
        getPinAction.deliverValue(this.repository.apiService.pinAction);
    }

    /**
     * Eligible only while the stored user-rated count (index 16) is zero or less, and either the
     * successful-event count has reached 5 with the asked-at count under 5, or it has reached 20
     * with the asked-at count under 20. Example: 7 events and asked-at 0 give true. With asked-at
     * 7 the result is false until events reach 20. An asked-at count of 20 or more fails both
     * thresholds.
     */
    public final void isReviewPromptDue(GetReviewEligibility getReviewEligibility) {
        VeldeNorRepository veldeNorRepository = this.repository;
        PinRepository pinRepository = veldeNorRepository.localService;
        Logger2.debug(LogFormatter.format(pinRepository, "getUserRatedAtEventCount", "Invoked"));
        SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
        long userRatedAtEventCount = ((Number) settingsStore.userRatedAtEventCount.getValue(settingsStore, SettingsStore.properties[16])).longValue();
        getReviewEligibility.deliverValue(userRatedAtEventCount <= 0L && (veldeNorRepository.getSuccessfulEventCount() >= 5L && veldeNorRepository.getAskedReviewAtEventCount() < 5L || veldeNorRepository.getSuccessfulEventCount() >= 20L && veldeNorRepository.getAskedReviewAtEventCount() < 20L));
    }

    /**
     * Delivers the tipListState object held by localService as is.
     */
    public final void getDeviceFlag(GetDeviceFlagRequest getDeviceFlagRequest) {
        getDeviceFlagRequest.deliverValue(this.repository.localService.tipListState);
    }

    /**
     * Rebuilds the tip list in its original order, replacing every tip whose id equals tipId with
     * Tip.withDismissible(tip, true) and copying the rest. The whole list is then stored. With no
     * matching id, the same tips are saved back unchanged; duplicate ids are all replaced.
     */
    public final void updateMerchantFavorite(HideTip hideTip) {
        VeldeNorRepository veldeNorRepository = this.repository;
        ArrayList<Tip> tipList = veldeNorRepository.localService.getTipList();
        ArrayList<Tip> arrayList = new ArrayList<>(q5.h_2.t(tipList, 10));
        for (Tip tip : tipList) {
            if (tip.id == hideTip.tipId) {
                tip = Tip.withDismissible(tip, true);
            }
            arrayList.add(tip);
        }
        veldeNorRepository.setTipList(arrayList);
        hideTip.deliverValue(Unit.INSTANCE);
    }

    /**
     * Stores the current successful-event count as the asked-at count under index 15. Example:
     * called at 7 events, it stores 7, and isReviewPromptDue compares the asked-at count against
     * the thresholds 5 and 20.
     */
    public final void setAskedReviewAtEventCount(SetAskedReview setAskedReview) {
        VeldeNorRepository veldeNorRepository = this.repository;
        long successfulEventCount = veldeNorRepository.getSuccessfulEventCount();
        PinRepository pinRepository = veldeNorRepository.localService;
        Logger2.debug(LogFormatter.format(pinRepository, "setAskedReviewAtEventCount", "value: " + successfulEventCount));
        SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
        PreferenceDelegate askedReviewDelegate = settingsStore.askedReviewAtEventCount;
        kotlin.reflect.KProperty property = SettingsStore.properties[15];
        askedReviewDelegate.setValue(settingsStore, successfulEventCount, property);
        setAskedReview.deliverValue(Unit.INSTANCE);
    }

    /**
     * Offline, the manager computes a code from the current UTC epoch second, and the result is
     * wrapped as Code(value, true). Online, generateOtpWithBiometry must return a SuccessResponse:
     * a BlockedResponse becomes PinBlockedError, and anything else becomes IllegalStateException.
     * Both successes store the code through localService.setCode and call setCodeCreated, but only
     * the online path adds one to the event count. A mapped BiometryKeyInvalid switches biometry
     * off on both paths.
     */
    public final void generateOtpWithBiometry(RequestNewCodeWithBiometry requestNewCodeWithBiometry) {
        boolean isOffline = requestNewCodeWithBiometry.isOffline;
        Unit unit = Unit.INSTANCE;
        VeldeNorRepository veldeNorRepository = this.repository;
        BiometryOutcome biometryOutcome;
        if (isOffline) {
            BpCodeService mimeBexService = veldeNorRepository.apiService;
            try {
                Logger2.debug(LogFormatter.format(mimeBexService, "generateOfflineOtpWithBiometry", "Invoked"));
                // Truncation to whole seconds drops the fraction, so a clock reading 0.75 s past a
                // whole second yields that whole second's epoch value.
                long epochSecond = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toEpochSecond();
                Code code = new Code(mimeBexService.manager.generateOfflineOtpWithBiometry(epochSecond), true);
                biometryOutcome = new BiometrySuccess(code);
            } catch (Throwable th) {
                biometryOutcome = new BiometryFailure(th);
            }
            if (biometryOutcome instanceof BiometryFailure) {
                Throwable error = mimeBexService.mapError("generateOfflineOtpWithBiometry", ((BiometryFailure) biometryOutcome).error);
                biometryOutcome = new BiometryFailure(error);
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            boolean failed = biometryOutcome instanceof BiometryFailure;
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                Code code = (Code) ((BiometrySuccess) biometryOutcome).value;
                veldeNorRepository.localService.setCode(code);
                veldeNorRepository.setCodeCreated();
            }
            if (failed) {
                if (((BiometryFailure) biometryOutcome).error instanceof BiometryKeyInvalid) {
                    veldeNorRepository.setSettingsUseBiometry(false);
                }
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                // On success the answer is Unit, so the Code itself reaches others only through
                // localService.setCode above.
                biometryOutcome = new BiometrySuccess(unit);
            }
        } else {
            BpCodeService mimeBexService = veldeNorRepository.apiService;
            try {
                Logger2.debug(LogFormatter.format(mimeBexService, "generateOtpWithBiometry", "Invoked"));
                CallResult managerResponse = mimeBexService.manager.generateOtpWithBiometry();
                if (!(managerResponse instanceof SuccessResponse)) {
                    if (managerResponse instanceof BlockedResponse) {
                        throw PinBlockedError.INSTANCE;
                    }
                    throw new IllegalStateException("Response unexpected: " + managerResponse);
                }
                Code code = new Code(((SuccessResponse) managerResponse).data, false);
                biometryOutcome = new BiometrySuccess(code);
            } catch (Throwable th) {
                biometryOutcome = new BiometryFailure(th);
            }
            if (biometryOutcome instanceof BiometryFailure) {
                Throwable error = mimeBexService.mapError("generateOtpWithBiometry", ((BiometryFailure) biometryOutcome).error);
                biometryOutcome = new BiometryFailure(error);
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            boolean failed = biometryOutcome instanceof BiometryFailure;
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                Code code = (Code) ((BiometrySuccess) biometryOutcome).value;
                veldeNorRepository.localService.setCode(code);
                veldeNorRepository.setCodeCreated();
                veldeNorRepository.setSuccessfulEventCount(veldeNorRepository.getSuccessfulEventCount() + 1L);
            }
            if (failed) {
                if (((BiometryFailure) biometryOutcome).error instanceof BiometryKeyInvalid) {
                    veldeNorRepository.setSettingsUseBiometry(false);
                }
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                biometryOutcome = new BiometrySuccess(unit);
            }
        }
        requestNewCodeWithBiometry.deliver(biometryOutcome);
    }

    /**
     * PIN counterpart of generateOtpWithBiometry, with the PIN sent as PinCredential(7, value).
     * The online call passes false as the second argument of generateOtp, where CheckPin passes
     * true. The success answer is Unit on both paths.
     */
    public final void generateOtpWithPin(RequestNewCodeWithPin requestNewCodeWithPin) {
        boolean isOffline = requestNewCodeWithPin.isOffline;
        Unit unit = Unit.INSTANCE;
        VeldeNorRepository veldeNorRepository = this.repository;
        Pin pin = requestNewCodeWithPin.pin;
        BiometryOutcome biometryOutcome;
        if (isOffline) {
            BpCodeService mimeBexService = veldeNorRepository.apiService;
            try {
                Logger2.debug(LogFormatter.format(mimeBexService, "generateOfflineOtpWithPin", "Invoked"));
                // Uses the same UTC whole-second timestamp as the biometry variant. Offline codes
                // carry true as the second Code argument, and online codes carry false.
                long epochSecond = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toEpochSecond();
                Code code = new Code(mimeBexService.manager.generateOfflineOtpWithPin(new PinCredential(7, pin.value), epochSecond), true);
                biometryOutcome = new BiometrySuccess(code);
            } catch (Throwable th) {
                biometryOutcome = new BiometryFailure(th);
            }
            if (biometryOutcome instanceof BiometryFailure) {
                Throwable error = mimeBexService.mapError("generateOfflineOtpWithPin", ((BiometryFailure) biometryOutcome).error);
                biometryOutcome = new BiometryFailure(error);
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            boolean failed = biometryOutcome instanceof BiometryFailure;
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                Code code = (Code) ((BiometrySuccess) biometryOutcome).value;
                veldeNorRepository.localService.setCode(code);
                veldeNorRepository.setCodeCreated();
            }
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                biometryOutcome = new BiometrySuccess(unit);
            }
        } else {
            BpCodeService mimeBexService = veldeNorRepository.apiService;
            try {
                Logger2.debug(LogFormatter.format(mimeBexService, "generateOtpWithPin", "Invoked"));
                CallResult managerResponse = mimeBexService.manager.generateOtp(new PinCredential(7, pin.value), false);
                if (!(managerResponse instanceof SuccessResponse)) {
                    if (managerResponse instanceof BlockedResponse) {
                        throw PinBlockedError.INSTANCE;
                    }
                    // Here a non-success response other than BlockedResponse is an error, unlike
                    // in CheckPin, where it counts as success.
                    throw new IllegalStateException("Response unexpected: " + managerResponse);
                }
                Code code = new Code(((SuccessResponse) managerResponse).data, false);
                biometryOutcome = new BiometrySuccess(code);
            } catch (Throwable th) {
                biometryOutcome = new BiometryFailure(th);
            }
            if (biometryOutcome instanceof BiometryFailure) {
                Throwable error = mimeBexService.mapError("generateOtpWithPin", ((BiometryFailure) biometryOutcome).error);
                biometryOutcome = new BiometryFailure(error);
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            boolean failed = biometryOutcome instanceof BiometryFailure;
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                Code code = (Code) ((BiometrySuccess) biometryOutcome).value;
                veldeNorRepository.localService.setCode(code);
                veldeNorRepository.setCodeCreated();
                // Only the online PIN branch both counts the event and marks the PIN status BLOCKED on
                // PinBlockedError.
                veldeNorRepository.setSuccessfulEventCount(veldeNorRepository.getSuccessfulEventCount() + 1L);
            }
            if (failed) {
                if (((BiometryFailure) biometryOutcome).error instanceof PinBlockedError) {
                    veldeNorRepository.setPinStatus(PinStatus.BLOCKED);
                }
            } else if (!(biometryOutcome instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            if (!failed) {
                if (!(biometryOutcome instanceof BiometrySuccess)) {
                    throw new NoWhenBranchMatchedException();
                }
                biometryOutcome = new BiometrySuccess(unit);
            }
        }
        requestNewCodeWithPin.deliver(biometryOutcome);
    }

    /**
     * Marks the request expired on the manager and delivers the mapped outcome; neither local
     * state nor pinAction is touched.
     */
    public final void setAuthRequestExpired(SetAuthRequestExpired setAuthRequestExpired) {
        String requestId = setAuthRequestExpired.requestId;
        BpCodeService mimeBexService = this.repository.apiService;
        BiometryOutcome biometryOutcomeSetExpired;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "setAuthRequestExpired", "Invoked"));
            mimeBexService.manager.setAuthRequestExpired(requestId);
            Unit unit = Unit.INSTANCE;
            biometryOutcomeSetExpired = new BiometrySuccess(unit);
        } catch (Throwable th) {
            biometryOutcomeSetExpired = new BiometryFailure(th);
        }
        if (biometryOutcomeSetExpired instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("setAuthRequestExpired", ((BiometryFailure) biometryOutcomeSetExpired).error);
            biometryOutcomeSetExpired = new BiometryFailure(error);
        } else if (!(biometryOutcomeSetExpired instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        setAuthRequestExpired.deliver(biometryOutcomeSetExpired);
    }

    /**
     * Copies the current value of mobileNumberFlow into the manager's lastMobileNumber while
     * holding the manager lock, the same lock the store reads in handleRequest take. The request
     * carries no data of its own, and a null flow value is stored as null.
     */
    public final void updateEncryptionKey(SetEncryptionKey setEncryptionKey) {
        BpCodeService mimeBexService = this.repository.apiService;
        CodeManager ixmevexCodeManager = mimeBexService.manager;
        MobileNumber mobileNumber = (MobileNumber) mimeBexService.mobileNumberFlow.getValue();
        synchronized (ixmevexCodeManager) {
            ixmevexCodeManager.lastMobileNumber = mobileNumber;
        }
        setEncryptionKey.deliverValue(Unit.INSTANCE);
    }

    /**
     * Unblocks with the unblock code and an optional new PIN: when N3.G_2.b holds for newPin and
     * Pin.EMPTY, null is passed instead of a credential. No local PIN status is written on either
     * outcome, and success is answered with Unit.
     */
    public final void unblock(Unblock unblock) {
        Unit unit = Unit.INSTANCE;
        UnblockCode unblockCode = unblock.unblockCode;
        VeldeNorRepository veldeNorRepository = this.repository;
        Pin newPin = unblock.newPin;
        BpCodeService mimeBexService = veldeNorRepository.apiService;
        BiometryOutcome biometryOutcomeUnblock;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "unblock", "Invoked"));
            PinCredential pinCredential = N3.G_2.b(newPin, Pin.EMPTY) ? null : new PinCredential(7, newPin.value);
            mimeBexService.manager.unblock(new app.auth.UnblockCode(unblockCode.value), pinCredential);
            biometryOutcomeUnblock = new BiometrySuccess(unit);
        } catch (Throwable th) {
            biometryOutcomeUnblock = new BiometryFailure(th);
        }
        if (biometryOutcomeUnblock instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("unblock", ((BiometryFailure) biometryOutcomeUnblock).error);
            biometryOutcomeUnblock = new BiometryFailure(error);
        } else if (!(biometryOutcomeUnblock instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        if (!(biometryOutcomeUnblock instanceof BiometryFailure)) {
            if (!(biometryOutcomeUnblock instanceof BiometrySuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            biometryOutcomeUnblock = new BiometrySuccess(unit);
        }
        unblock.deliver(biometryOutcomeUnblock);
    }

    /**
     * One UTC timestamp, truncated to whole seconds, supplies both the epoch second passed to the
     * manager and the Instant stored in the UnblockOtp, so the two always describe the same
     * second. The mapped outcome carries the UnblockOtp on success.
     */
    public final void generateOfflineUnblockOtp(UnblockOffline unblockOffline) {
        UnblockCode unblockCode = unblockOffline.unblockCode;
        VeldeNorRepository veldeNorRepository = this.repository;
        Pin newPin = unblockOffline.newPin;
        BpCodeService mimeBexService = veldeNorRepository.apiService;
        BiometryOutcome biometryOutcomeUnblockOtp;
        try {
            Logger2.debug(LogFormatter.format(mimeBexService, "generateOfflineUnblockOtp", "Invoked"));
            ChronoZonedDateTime time = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
            UnblockOtp emptyOtp = UnblockOtp.EMPTY;
            String otp = mimeBexService.manager.generateOfflineUnblockOtp(new PinCredential(7, newPin.value), new app.auth.UnblockCode(unblockCode.value), time.toEpochSecond());
            Instant instant = time.toInstant();
            UnblockOtp unblockOtp = AuthRequestJsonParser.createUnblockOtp(otp, instant);
            biometryOutcomeUnblockOtp = new BiometrySuccess(unblockOtp);
        } catch (Throwable th) {
            biometryOutcomeUnblockOtp = new BiometryFailure(th);
        }
        if (biometryOutcomeUnblockOtp instanceof BiometryFailure) {
            Throwable error = mimeBexService.mapError("generateOfflineUnblockOtp", ((BiometryFailure) biometryOutcomeUnblockOtp).error);
            biometryOutcomeUnblockOtp = new BiometryFailure(error);
        } else if (!(biometryOutcomeUnblockOtp instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        unblockOffline.deliver(biometryOutcomeUnblockOtp);
    }

    /**
     * Rebuilds the merchant list in its original order. A merchant is replaced only when its id
     * equals the request merchant's id and isActive() is true; the replacement keeps id, name and
     * details and takes 2 as its second constructor argument. Inactive matches and all others are
     * copied unchanged, and the result passes through q5.l_2.U before being stored.
     */
    public final void updateMerchantStatus(UnblockOfflineUpdateMerchants unblockOfflineUpdateMerchants) {
        VeldeNorRepository veldeNorRepository = this.repository;
        ArrayList<Merchant> merchantList = veldeNorRepository.localService.getMerchantList();
        ArrayList<Merchant> arrayList = new ArrayList<>(q5.h_2.t(merchantList, 10));
        for (Merchant merchant : merchantList) {
            if (merchant.id == unblockOfflineUpdateMerchants.merchant.id && merchant.isActive()) {
                String name = merchant.name;
                String details = merchant.details;
                merchant = new Merchant(merchant.id, (byte) 2, name, details);
            }
            arrayList.add(merchant);
        }
        veldeNorRepository.setMerchantList(q5.l_2.U(arrayList));
        unblockOfflineUpdateMerchants.deliverValue(Unit.INSTANCE);
    }

    public final void startBackgroundJob(UpdateTips updateTips) {
        // The job is built with this handler and the request, and its third argument is null.
        TimedPageMerge timedPageMerge = new TimedPageMerge(this, updateTips, null);
        // Unit is delivered once N3.G_2.W has been handed the job. The job's own result is not
        // part of the delivered value.
        N3.G_2.W(scope, null, null, timedPageMerge, 3);
        updateTips.deliverValue(Unit.INSTANCE);
    }

    /**
     * Stores the current successful-event count as the user-rated count under index 16, the value
     * isReviewPromptDue tests first. Example: rating at 12 events stores 12, which makes
     * eligibility false from then on. Rating at 0 events stores 0, which leaves eligibility
     * possible.
     */
    public final void setUserRatedAtEventCount(SetUserRatedAt setUserRatedAt) {
        VeldeNorRepository veldeNorRepository = this.repository;
        long successfulEventCount = veldeNorRepository.getSuccessfulEventCount();
        PinRepository pinRepository = veldeNorRepository.localService;
        Logger2.debug(LogFormatter.format(pinRepository, "setUserRatedAtEventCount", "value: " + successfulEventCount));
        SettingsStore settingsStore = (SettingsStore) pinRepository.protectedStorage;
        PreferenceDelegate userRatedDelegate = settingsStore.userRatedAtEventCount;
        kotlin.reflect.KProperty property = SettingsStore.properties[16];
        userRatedDelegate.setValue(settingsStore, successfulEventCount, property);
        setUserRatedAt.deliverValue(Unit.INSTANCE);
    }

    /**
     * Relies on generic erasure. T erases to Throwable, so the cast checks nothing and the
     * original throwable is thrown unchanged, whether checked or not. The RuntimeException return
     * type lets callers write `throw sneakyThrow(t)`, which makes code after the call unreachable.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
