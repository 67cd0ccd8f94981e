/*
 * Connects a push-authentication contract to a remote API service and to locally stored settings.
 * Each remote operation calls apiService.api inside a try block. Success becomes a
 * BiometrySuccess, and any Throwable becomes a BiometryFailure whose error is then passed through
 * apiService.mapError with the method name. Each local operation reads or writes one SettingsStore
 * property through localService.protectedStorage, passing the KProperty found at a fixed index of
 * SettingsStore.properties. Some setters then call back into localService so that state derived
 * from storage is rebuilt after the write.
 */
package app.veldenor;

import app.mimebex.request.BiometryFailure;
import app.mimebex.request.BiometryOutcome;
import app.mimebex.request.BiometrySuccess;

import kotlin.reflect.KProperty;

import logging.Logger2;

import N3.G_2;

import logging.LogFormatter;

import kotlin.Unit;

import q5.l_2;

import service.BpCodeService;
import no.ixmevex.mobile.mimebex.data.repository.api.FirebaseDatabaseApiService;

import app.pin2.PinRepository;

import app.preferences2.SettingsStore;

import auth.FirebaseToken;
import auth.Merchant;
import auth.PinAndMerchantsStatus;
import auth.PinStatus;
import auth.Tip;

import blocklist.BlockedMerchant;
import blocklist.BlockedResponse;

import domain.PushAuthentication;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipPersistable;

/**
 * Implementation of the PushAuthentication interface.
 * This gives access to the remote API service and the local service.
 */
public final class VeldeNorRepository implements PushAuthentication {
    public final BpCodeService apiService;
    public final PinRepository localService;
    public final FirebaseDatabaseApiService firebaseService;

    public VeldeNorRepository(BpCodeService mimeBexApiService, PinRepository mimeBexLocalService, FirebaseDatabaseApiService firebaseDatabaseApiService) {
        G_2.o("mimeBexApiService", mimeBexApiService);
        G_2.o("mimeBexLocalService", mimeBexLocalService);
        G_2.o("firebaseDatabaseApiService", firebaseDatabaseApiService);
        this.apiService = mimeBexApiService;
        this.localService = mimeBexLocalService;
        this.firebaseService = firebaseDatabaseApiService;
    }

    @Override
    public BiometryOutcome disablePushAuthentication() {
        BpCodeService service = apiService;
        BiometryOutcome outcome;
        // Catching Throwable means errors as well as exceptions from logging or the API call end
        // up as a BiometryFailure instead of propagating.
        try {
            Logger2.log(LogFormatter.format(service, "disablePushAuthentication", "Invoked"));
            service.api.disablePushAuthentication();
            outcome = new BiometrySuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            outcome = new BiometryFailure(e);
        }
        // Callers get the error returned by mapError for this method name, not the raw throwable
        // that was caught.
        if (outcome instanceof BiometryFailure) {
            Throwable error = service.mapError("disablePushAuthentication", ((BiometryFailure) outcome).error);
            outcome = new BiometryFailure(error);
        } else if (!(outcome instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        return outcome;
    }

    @Override
    public BiometryOutcome enablePushAuthentication(FirebaseToken firebaseToken) {
        G_2.o("firebaseToken", firebaseToken);
        BpCodeService service = apiService;
        BiometryOutcome outcome;
        try {
            Logger2.log(LogFormatter.format(service, "enablePushAuthentication", "Invoked"));
            // Only the token's value string is sent to the API.
            service.api.enablePushAuthentication(firebaseToken.value);
            outcome = new BiometrySuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            outcome = new BiometryFailure(e);
        }
        // Same failure remapping as disablePushAuthentication, using the name
        // "enablePushAuthentication".
        if (outcome instanceof BiometryFailure) {
            Throwable error = service.mapError("enablePushAuthentication", ((BiometryFailure) outcome).error);
            outcome = new BiometryFailure(error);
        } else if (!(outcome instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        return outcome;
    }

    @Override
    public long getAskedReviewAtEventCount() {
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "getAskedReviewAtEventCount", "Invoked"));
        // This cast assumes protectedStorage is a SettingsStore; any other type throws
        // ClassCastException here.
        SettingsStore store = (SettingsStore) local.protectedStorage;
        // Index 15 must be the askedReviewAtEventCount property. The stored value is read as a
        // Number and converted to long.
        return ((Number) store.askedReviewAtEventCount.getValue(store, SettingsStore.properties[15])).longValue();
    }

    @Override
    public long getSuccessfulEventCount() {
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "getSuccessfulEventCount", "Invoked"));
        SettingsStore store = (SettingsStore) local.protectedStorage;
        // Uses index 14, the same slot setSuccessfulEventCount writes, so a set followed by a get
        // returns the stored count.
        return ((Number) store.successfulEventCount.getValue(store, SettingsStore.properties[14])).longValue();
    }

    @Override
    public void setFirebaseToken(FirebaseToken firebaseToken) {
        G_2.o("firebaseToken", firebaseToken);
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "setFirebaseToken", "Invoked"));
        SettingsStore store = (SettingsStore) local.protectedStorage;
        String token = firebaseToken.value;
        KProperty property = SettingsStore.properties[6];
        // The token is stored as its plain string value under property index 6.
        store.firebaseToken.setValue(store, token, property);
    }

    @Override
    public void setCodeCreated() {
        PinRepository local = localService;
        // Logged under the name setIsCodeEveCreated with the value true, because this setter only
        // ever stores TRUE.
        Logger2.log(LogFormatter.format(local, "setIsCodeEveCreated", String.valueOf(true)));
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[12];
        store.codeEveCreated.setValue(store, Boolean.TRUE, property);
        // refreshCodeState runs after the write, so it sees the flag just stored.
        local.refreshCodeState();
    }

    @Override
    public void setLastOnline(ZonedDateTime lastOnline) {
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "setLastOnline", String.valueOf(lastOnline)));
        // Stored as the ISO text from ZonedDateTime.toString. A null lastOnline throws
        // NullPointerException here, although the log line above accepts null.
        String value = lastOnline.toString();
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[9];
        store.lastOnline.setValue(store, value, property);
        // As in setCodeCreated, the refresh comes after the write.
        local.refreshCodeState();
    }

    @Override
    public void setMerchantList(List merchantList) {
        G_2.o("merchantList", merchantList);
        PinRepository local = localService;
        Iterable iterable = merchantList;
        // The whole input list is formatted with l_2.I into the log line before conversion.
        Logger2.log(LogFormatter.format(local, "setMerchantList", l_2.I(iterable, null, null, null, null, 63)));
        // Each Merchant is copied field by field (id, status, name, details) into a
        // MerchantPersistable, in list order.
        ArrayList<MerchantPersistable> persistables = new ArrayList<>(q5.h_2.t(iterable, 10));
        for (Merchant merchant : (Iterable<Merchant>) iterable) {
            persistables.add(new MerchantPersistable(merchant.id, merchant.status, merchant.name, merchant.details));
        }
        MerchantListPersistable persistable = new MerchantListPersistable(persistables);
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[10];
        // The wrapped list replaces the stored merchant list at index 10.
        store.merchantList.setValue(store, persistable, property);
        // The list is read back from storage instead of reusing the input, and that stored form is
        // passed to merchantListState.j.
        ArrayList merchants = local.getMerchantList();
        local.merchantListState.j(merchants);
    }

    @Override
    public void setPinStatus(PinStatus pinStatus) {
        G_2.o("pinStatus", pinStatus);
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "setPinStatus", String.valueOf(pinStatus)));
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[8];
        // The status value is cast to int before it is stored under index 8.
        store.pinStatus.setValue(store, (int) pinStatus.value, property);
        // The refresh follows the write here too, so it sees the new status.
        local.refreshCodeState();
    }

    @Override
    public void setSettingsUseBiometry(boolean useBiometry) {
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "setSettingsUseBiometry", "Invoked"));
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[3];
        // Boxed to Boolean because the property's setValue takes an object.
        Boolean value = useBiometry;
        store.useBiometry.setValue(store, value, property);
    }

    @Override
    public void setSuccessfulEventCount(long successfulEventCount) {
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "setSuccessfulEventCount", "value: " + successfulEventCount));
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[14];
        // Writes the slot at index 14, which getSuccessfulEventCount reads.
        store.successfulEventCount.setValue(store, successfulEventCount, property);
    }

    @Override
    public void setTipList(ArrayList tipList) {
        PinRepository local = localService;
        Logger2.log(LogFormatter.format(local, "setTipList", l_2.I(tipList, null, null, null, null, 63)));
        // Follows the same steps as setMerchantList. Each Tip's ten fields are copied into a
        // TipPersistable, stored at index 17, then read back and passed to tipListState.j.
        ArrayList<TipPersistable> persistables = new ArrayList<>(q5.h_2.t(tipList, 10));
        // The raw list is cast per element, so an entry that is not a Tip throws
        // ClassCastException during iteration.
        for (Tip tip : (ArrayList<Tip>) tipList) {
            persistables.add(new TipPersistable(tip.id, tip.title, tip.body, tip.imgUrl, tip.hexColor, tip.hexColorDark, tip.url, tip.position, tip.type, tip.dismissable));
        }
        TipListPersistable persistable = new TipListPersistable(persistables);
        SettingsStore store = (SettingsStore) local.protectedStorage;
        KProperty property = SettingsStore.properties[17];
        store.tipList.setValue(store, persistable, property);
        ArrayList tips = local.getTipList();
        local.tipListState.j(tips);
    }

    @Override
    public BiometryOutcome updatePinStatus() {
        BpCodeService service = apiService;
        BiometryOutcome outcome;
        try {
            Logger2.log(LogFormatter.format(service, "updatePinStatus", "Invoked"));
            // The response carries the numeric pin status and the blocked merchants, and both are
            // converted to domain types below.
            BlockedResponse response = service.api.getPinStatus();
            PinStatus pinStatus = new PinStatus(response.pinStatus);
            Iterable blockedMerchants = (Iterable) response.merchants;
            // Merchants keep the order of the response.
            ArrayList merchants = new ArrayList<>(q5.h_2.t(blockedMerchants, 10));
            for (BlockedMerchant blocked : (Iterable<BlockedMerchant>) blockedMerchants) {
                String name = blocked.name;
                String description = blocked.description;
                // A missing name or description becomes an empty string: a blocked merchant with
                // name null and description "x" becomes a Merchant with name "" and description
                // "x".
                merchants.add(new Merchant(blocked.id, blocked.status, name == null ? "" : name, description != null ? description : ""));
            }
            // Nothing is written to local storage here. The data reaches callers only through this
            // PinAndMerchantsStatus, whereas enable and disable wrap Unit.
            PinAndMerchantsStatus status = new PinAndMerchantsStatus(pinStatus, merchants);
            outcome = new BiometrySuccess(status);
        } catch (Throwable e) {
            outcome = new BiometryFailure(e);
        }
        // Failures are remapped as in the other remote calls, using the name "updatePinStatus".
        if (outcome instanceof BiometryFailure) {
            Throwable error = service.mapError("updatePinStatus", ((BiometryFailure) outcome).error);
            outcome = new BiometryFailure(error);
        } else if (!(outcome instanceof BiometrySuccess)) {
            throw new NoWhenBranchMatchedException();
        }
        return outcome;
    }
}
