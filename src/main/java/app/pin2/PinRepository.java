/*
 * Keeps PIN status, the one-time code, merchants and tips read from SettingsStore, and holds them
 * in three f0_2 fields. codeState combines PIN status, code, offline flag, last-online time and
 * the creation flag into one AppState. Connectivity comes from a debounced flow shared eagerly in
 * bpScope, and every value runs OnlineStatusUpdate, which rebuilds codeState. Getters read storage
 * again on each call. getCode can write: it clears a code that is expired or too long-lived
 * through setCode, and setCode rebuilds codeState in turn.
 */
package app.pin2;

import kotlinx.coroutines.CoroutineScope;
import K5.C_2;

import N3.G_2;

import N5.f0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.network.NetworkMonitor;
import app.logging.LogFormatter;
import app.preferences2.PreferenceStore;
import app.preferences2.SettingsStore;

import auth.AppState;
import auth.Code;
import auth.PinStatus;

import java.time.Clock;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import no.ixmevex.mobile.mimebex.data.repository.local.persistable.CodePersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipPersistable;

public final class PinRepository {
    public final PreferenceStore protectedStorage;
    public final StateFlow stateFlow;
    public final f0_2 codeState;
    public final f0_2 merchantListState;
    public final f0_2 tipListState;

    public PinRepository(PreferenceStore protectedStorage, CoroutineScope bpScope, NetworkMonitor connectivityHelper) {
        G_2.o("protectedStorage", protectedStorage);
        G_2.o("bpScope", bpScope);
        G_2.o("connectivityHelper", connectivityHelper);
        this.protectedStorage = protectedStorage;
        // Shares the debounced connectivity flow as a state flow in bpScope, starting as online.
        this.stateFlow = FlowKt.stateIn((Flow) connectivityHelper.debouncedState, bpScope, SharingStarted.Companion.getEagerly(), Boolean.TRUE);
        Object defaultState = AppState.DEFAULT;
        PinStatus pinStatus = getPinStatus();
        SettingsStore settings = (SettingsStore) protectedStorage;
        // The code is read straight from storage rather than through getCode. getCode could reach
        // setCode and refreshCodeState while codeState is still unassigned, so here an expired
        // stored code is kept as it is.
        kotlin.reflect.KProperty codeProperty = SettingsStore.properties[11];
        Code code = ((CodePersistable) settings.code.getValue(settings, codeProperty)).toCode();
        ZonedDateTime lastOnline = getLastOnline();
        boolean codeEveCreated = isCodeEveCreated();
        // The offline flag is false, which matches the TRUE starting value of stateFlow.
        AppState state = new AppState(pinStatus, code, false, lastOnline, codeEveCreated);
        codeState = new f0_2(state);
        ArrayList merchants = getMerchantList();
        this.merchantListState = new f0_2(merchants);
        ArrayList tips = getTipList();
        tipListState = new f0_2(tips);
        C_2.G(LogFormatter.format(this, "Init", "Invoked"));
        // Built last, so that codeState and stateFlow exist before any emission reaches
        // OnlineStatusUpdate. launchIn collects in bpScope, so collection lasts as long as that
        // scope, and the returned job is not kept.
        Flow onlineUpdates = G_2.b0(this.stateFlow, new OnlineStatusUpdate(this, null));
        FlowKt.launchIn(onlineUpdates, bpScope);
    }

    public final Code getCode() {
        C_2.G(LogFormatter.format(this, "getCode", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        settings.getClass();
        kotlin.reflect.KProperty property = SettingsStore.properties[11];
        Code code = ((CodePersistable) settings.code.getValue(settings, property)).toCode();
        Code empty = Code.EMPTY;
        if (!G_2.b(code, empty)) {
            // An expired code, or one valid for longer than allowed, is replaced by the empty code.
            int secondsLeft = (int) (code.validTill.getEpochSecond() - Instant.now().getEpochSecond());
            if (secondsLeft <= 0 || secondsLeft > (code.isOffline ? 30L : 120L)) {
                // Storing the empty code also rebuilds codeState, so this read has a write as its
                // side effect.
                setCode(empty);
                return empty;
            }
        }
        return code;
    }

    public final boolean isCodeEveCreated() {
        C_2.G(LogFormatter.format(this, "getIsCodeEveCreated", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        return (Boolean) settings.codeEveCreated.getValue(settings, SettingsStore.properties[12]);
    }

    public final ZonedDateTime getLastOnline() {
        C_2.G(LogFormatter.format(this, "getLastOnline", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        // The stored text must parse as a ZonedDateTime, or parse throws DateTimeParseException.
        // The result keeps the same instant but is moved to the device's default zone.
        ZonedDateTime time = ZonedDateTime.parse((String) settings.lastOnline.getValue(settings, SettingsStore.properties[9]))
                .withZoneSameInstant(Clock.systemDefaultZone().getZone());
        G_2.n("withZoneSameInstant(...)", time);
        return time;
    }

    public final ArrayList getMerchantList() {
        C_2.G(LogFormatter.format(this, "getMerchantList", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        settings.getClass();
        kotlin.reflect.KProperty property = SettingsStore.properties[10];
        Iterable<MerchantPersistable> items = (Iterable) ((MerchantListPersistable) settings.merchantList.getValue(settings, property))
                .getItems$mimebex();
        ArrayList list = new ArrayList<>(q5.h_2.t(items, 10));
        // Items are converted in stored order; an empty stored list gives an empty ArrayList.
        for (MerchantPersistable persistable : items) {
            list.add(persistable.toMerchant());
        }
        return list;
    }

    public final PinStatus getPinStatus() {
        C_2.G(LogFormatter.format(this, "getPinStatus", "Invoked"));
        SettingsStore settings;
        // The stored number is narrowed to a byte, so only its low 8 bits reach PinStatus; for
        // example, 300 becomes 44.
        return new PinStatus((byte) ((Number) (settings = (SettingsStore) protectedStorage).pinStatus.getValue(settings, SettingsStore.properties[8])).intValue());
    }

    public final ArrayList getTipList() {
        C_2.G(LogFormatter.format(this, "getTipList", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        Iterable<TipPersistable> items = (Iterable) ((TipListPersistable) settings.tipList.getValue(settings, SettingsStore.properties[17]))
                .getItems$mimebex();
        ArrayList list = new ArrayList<>(q5.h_2.t(items, 10));
        // Same conversion as the merchant list, item by item in stored order.
        for (TipPersistable persistable : items) {
            list.add(persistable.toTip());
        }
        return list;
    }

    public final void setCode(Code code) {
        G_2.o("code", code);
        C_2.G(LogFormatter.format(this, "setCode", String.valueOf(code)));
        CodePersistable.Companion.getClass();
        // validTill is saved as its string form, next to the value and the offline flag, in one
        // CodePersistable.
        String validTill = code.validTill.toString();
        G_2.n("toString(...)", validTill);
        String value = code.value;
        boolean isOffline = code.isOffline;
        CodePersistable persistable = new CodePersistable(value, isOffline, validTill);
        SettingsStore settings = (SettingsStore) protectedStorage;
        settings.getClass();
        kotlin.reflect.KProperty property = SettingsStore.properties[11];
        settings.code.setValue(settings, persistable, property);
        // Every stored code change is followed by a rebuilt AppState, so codeState does not keep a
        // stale code.
        refreshCodeState();
    }

    public final void refreshCodeState() {
        // Every field is read again, and the offline flag is the inverse of the latest
        // connectivity value. getCode may clear an expired code here as well.
        AppState state = new AppState(getPinStatus(), getCode(), !(Boolean) stateFlow.getValue(), getLastOnline(), isCodeEveCreated());
        codeState.j(state);
    }
}
