package app.pin2;

import K5.A_2;
import K5.B_2;
import K5.C_2;
import K5.p0_2;
import K5.v0_2;

import M5.i_2;
import M5.j_2;

import N3.G_2;

import N5.L_2;
import N5.Q_2;
import N5.Y_2;
import N5.a0_2;
import N5.f0_2;
import N5.g0_2;
import N5.h_2;
import N5.l_2;
import N5.z_2;

import O5.f_2;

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

import k2.n_2;

import no.ixmevex.mobile.mimebex.data.repository.local.persistable.CodePersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipPersistable;

import p2.p_2;

import app.coroutine.context.k_2;

/**
 * Reads pin, code, last-online, merchant and tip data from protectedStorage and publishes them.
 * codeState is rebuilt whenever the code is set or the online value changes.
 */
public final class PinRepository {
    public final PreferenceStore protectedStorage;
    public final Q_2 stateFlow;
    public final f0_2 codeState;
    public final f0_2 merchantListState;
    public final f0_2 tipListState;

    /**
     * protectedStorage must in fact be a SettingsStore, because every reader casts it.
     */
    public PinRepository(PreferenceStore protectedStorage, A_2 bpScope, NetworkMonitor connectivityHelper) {
        G_2.o("protectedStorage", protectedStorage);
        G_2.o("bpScope", bpScope);
        G_2.o("connectivityHelper", connectivityHelper);
        this.protectedStorage = protectedStorage;
        // Shares the debounced connectivity flow as a state flow in bpScope, starting as online.
        a0_2 started = Y_2.a;
        Boolean initialValue = Boolean.TRUE;
        j_2.d.getClass();
        int defaultCapacity = i_2.b;
        // The capacity is the larger of 1 and i_2.b, minus one; i_2.b of 0 or 1 gives 0.
        int capacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        h_2 upstream = connectivityHelper.debouncedState;
        boolean isChannelFlow = upstream instanceof f_2;
        M5.a_2 suspend = M5.a_2.SUSPEND;
        n_2 config;
        build: {
            if (isChannelFlow) {
                f_2 channelFlow = (f_2) upstream;
                h_2 source = channelFlow.g();
                if (source != null) {
                    M5.a_2 overflow = channelFlow.y;
                    int channelCapacity = channelFlow.x;
                    // An explicit upstream capacity wins. For -3 and -2 the computed capacity is
                    // kept only under SUSPEND overflow; otherwise, and always for 0, it becomes 0.
                    if (channelCapacity != -3 && channelCapacity != -2 && channelCapacity != 0) {
                        capacity = channelCapacity;
                    } else if (overflow != suspend || channelCapacity == 0) {
                        capacity = 0;
                    }
                    kotlin.coroutines.CoroutineContext channelContext = channelFlow.w;
                    config = new n_2(capacity, channelContext, overflow, source);
                    break build;
                }
            }
            // Reached when upstream is not an f_2 or g() returns null: the flow is used as is,
            // with an empty context and SUSPEND.
            k_2 emptyContext = k_2.w;
            config = new n_2(capacity, emptyContext, suspend, upstream);
        }
        p_2 eagerly = g0_2.a;
        f0_2 onlineState = new f0_2(initialValue);
        kotlin.coroutines.CoroutineContext configContext = (kotlin.coroutines.CoroutineContext) config.d;
        h_2 configUpstream = (h_2) config.b;
        B_2 start;
        if (G_2.b(started, started)) {
            start = B_2.DEFAULT;
        } else {
            start = B_2.UNDISPATCHED;
        }
        L_2 block = new L_2(started, configUpstream, onlineState, initialValue, null);
        // The sharing coroutine runs in bpScope combined with the context carried by config.
        kotlin.coroutines.CoroutineContext coroutineContext = F3.p_2.o(bpScope, configContext);
        K5.a_2 coroutine;
        if (start == B_2.LAZY) {
            coroutine = new p0_2(coroutineContext, block);
        } else {
            coroutine = new v0_2(coroutineContext, true);
        }
        coroutine.j0(start, coroutine, block);
        this.stateFlow = new Q_2(onlineState);
        Object defaultState = AppState.DEFAULT;
        PinStatus pinStatus = getPinStatus();
        SettingsStore settings = (SettingsStore) protectedStorage;
        kotlin.reflect.KProperty codeProperty = SettingsStore.properties[11];
        // The code is read directly, not through getCode(). An expired code would lead to
        // setCode() and refreshCodeState() before codeState is assigned.
        Code code = ((CodePersistable) settings.code.getValue(settings, codeProperty)).toCode();
        ZonedDateTime lastOnline = getLastOnline();
        boolean codeEveCreated = isCodeEveCreated();
        // The third field starts false regardless of connectivity, until the first online update
        // replaces it.
        AppState state = new AppState(pinStatus, code, false, lastOnline, codeEveCreated);
        codeState = new f0_2(state);
        ArrayList merchants = getMerchantList();
        this.merchantListState = new f0_2(merchants);
        ArrayList tips = getTipList();
        tipListState = new f0_2(tips);
        C_2.G(LogFormatter.format(this, "Init", "Invoked"));
        // Collection starts only after codeState exists, because each online update writes
        // codeState.
        z_2 onlineUpdates = G_2.b0(this.stateFlow, new OnlineStatusUpdate(this, null));
        G_2.W(bpScope, null, null, new l_2(onlineUpdates, null), 3);
    }

    public final Code getCode() {
        C_2.G(LogFormatter.format(this, "getCode", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        settings.getClass();
        kotlin.reflect.KProperty property = SettingsStore.properties[11];
        Code code = ((CodePersistable) settings.code.getValue(settings, property)).toCode();
        Code empty = Code.EMPTY;
        // Code.EMPTY is returned without a validity check.
        if (!G_2.b(code, empty)) {
            // An expired code, or one valid for longer than allowed, is replaced by the empty code.
            int secondsLeft = (int) (code.validTill.getEpochSecond() - Instant.now().getEpochSecond());
            if (secondsLeft <= 0 || secondsLeft > (code.isOffline ? 30L : 120L)) {
                setCode(empty);
                return empty;
            }
        }
        return code;
    }

    public final boolean isCodeEveCreated() {
        C_2.G(LogFormatter.format(this, "getIsCodeEveCreated", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        return (Boolean) settings.isCodeEveCreated.getValue(settings, SettingsStore.properties[12]);
    }

    public final ZonedDateTime getLastOnline() {
        C_2.G(LogFormatter.format(this, "getLastOnline", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        // A stored value that does not parse as a ZonedDateTime throws. The result keeps the
        // instant but moves to the system zone.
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
        // The list keeps the stored order; the value from q5.h_2.t only sets its initial capacity.
        ArrayList list = new ArrayList<>(q5.h_2.t(items, 10));
        for (MerchantPersistable persistable : items) {
            list.add(persistable.toMerchant());
        }
        return list;
    }

    public final PinStatus getPinStatus() {
        C_2.G(LogFormatter.format(this, "getPinStatus", "Invoked"));
        SettingsStore settings;
        // Narrowing to byte keeps only the low 8 bits; for example, 257 becomes 1.
        return new PinStatus((byte) ((Number) (settings = (SettingsStore) protectedStorage).pinStatus.getValue(settings, SettingsStore.properties[8])).intValue());
    }

    public final ArrayList getTipList() {
        C_2.G(LogFormatter.format(this, "getTipList", "Invoked"));
        SettingsStore settings = (SettingsStore) protectedStorage;
        Iterable<TipPersistable> items = (Iterable) ((TipListPersistable) settings.tipList.getValue(settings, SettingsStore.properties[17]))
                .getItems$mimebex();
        ArrayList list = new ArrayList<>(q5.h_2.t(items, 10));
        for (TipPersistable persistable : items) {
            list.add(persistable.toTip());
        }
        return list;
    }

    public final void setCode(Code code) {
        G_2.o("code", code);
        C_2.G(LogFormatter.format(this, "setCode", String.valueOf(code)));
        CodePersistable.Companion.getClass();
        // validTill is persisted as its toString() text, since CodePersistable takes a String.
        String validTill = code.validTill.toString();
        G_2.n("toString(...)", validTill);
        String value = code.value;
        boolean isOffline = code.isOffline;
        CodePersistable persistable = new CodePersistable(value, isOffline, validTill);
        SettingsStore settings = (SettingsStore) protectedStorage;
        settings.getClass();
        kotlin.reflect.KProperty property = SettingsStore.properties[11];
        settings.code.setValue(settings, persistable, property);
        // Every write refreshes codeState, so observers see the new code at once.
        refreshCodeState();
    }

    public final void refreshCodeState() {
        // getCode() may call setCode(EMPTY) and re-enter here once. The nested call stops because
        // the empty code skips the validity check, and the outer call posts its state last.
        AppState state = new AppState(getPinStatus(), getCode(), !(Boolean) stateFlow.w.getValue(), getLastOnline(), isCodeEveCreated());
        codeState.j(state);
    }
}
