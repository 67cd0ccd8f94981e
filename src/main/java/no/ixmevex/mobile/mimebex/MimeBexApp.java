/*
 * Prepares the application process at startup. Unless the process name ends with ":phoenix", it
 * builds a logger whose single printer writes "{d} {l}/{t}: {m}" lines to files in the cache
 * directory, clears logs outside the main process, starts Koin, registers a process-wide lifecycle
 * observer, initializes EmojiCompat and publishes a dynamic launcher shortcut. The logger is kept
 * in the static C_2.a, so the log calls later in the same method depend on it being assigned
 * first. onCreate only delegates to initializeApp.
 */
package no.ixmevex.mobile.mimebex;

import app.biometric.DailyLogFileNamer;

import E4.b_2;

import G1.v_2;

import K5.C_2;
import K5.f0_2;

import N3.G_2;

import V3.a_2;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import androidx.lifecycle.ProcessLifecycleOwner;

import bootstrap.LazyBindingInit;
import bootstrap.LifecycleObserverAdapter;
import bootstrap.ProcessLogInterceptor;

import l1.Logger;

import handlers.LifecycleHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import bootstrap.KoinSetup;

import m1.a_2.g_2;

import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import org.koin.core.error.KoinAppAlreadyStartedException;

import compat.e_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import logging.LogFormatter;

import w2.f_2;

public final class MimeBexApp extends Application {
    public static final int DEFAULT_FLAGS = 0;

    public f0_2 logTree;

    /**
     * Kotlin lazy value in SYNCHRONIZED mode: LazyBindingInit runs once on first access, even when
     * several threads ask at the same time.
     */
    public final Lazy lazyDelegate = f_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new LazyBindingInit(this, 0));


    /**
     * super.onCreate runs first, so the Application base setup happens even in the ":phoenix"
     * process, where the method then returns early.
     */
    public final void initializeApp() {
        super.onCreate();
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        // The process list can be null; then the ":phoenix" check is skipped and full setup runs.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // Nothing is set up in the ":phoenix" process
                if (processInfo.pid == pid && processInfo.processName.endsWith(":phoenix")) {
                    return;
                }
            }
        }
        boolean isMainProcess = LogFormatter.isMainProcess(this);
        a_2 defaultFormatter = new a_2(7);
        // The interceptor is told whether this is the main process and is the only entry in the
        // list stored in logConfig.m.
        ProcessLogInterceptor appIdProvider = new ProcessLogInterceptor(isMainProcess);
        List list = new ArrayList();
        list.add(appIdProvider);
        b_2 fallbackFormatter = new b_2(29);
        e_2 appUrlProvider = new e_2();
        c3.e_2 namingPolicy = new c3.e_2();
        Map map = r1.b_2.a.a();
        // Copied into a new HashMap so the config holds its own map, apart from the one
        // r1.b_2.a.a() returned.
        Map additionalLogTree = new HashMap(map);
        l1.a_2 logConfig = new l1.a_2();
        logConfig.a = 2;
        logConfig.b = "MimeBex";
        logConfig.c = false;
        logConfig.d = false;
        logConfig.e = null;
        logConfig.f = 0;
        logConfig.g = false;
        logConfig.h = defaultFormatter;
        logConfig.i = fallbackFormatter;
        logConfig.j = appUrlProvider;
        logConfig.k = namingPolicy;
        logConfig.l = additionalLogTree;
        logConfig.m = list;
        t1.a_2[] printers = new t1.a_2[1];
        String absolutePath = getCacheDir().getAbsolutePath();
        u1.a_2 filePrinterBuilder = new u1.a_2();
        filePrinterBuilder.w = absolutePath;
        // Log file names come from DailyLogFileNamer, keyed by this instance's hashCode as a
        // decimal string.
        filePrinterBuilder.x = new DailyLogFileNamer(String.valueOf(hashCode()));
        v1.a_2 cleanPolicy = new v1.a_2();
        // one day in milliseconds
        cleanPolicy.w = 86400000L;
        filePrinterBuilder.z = cleanPolicy;
        m1.a_2 lineFormat = new m1.a_2();
        lineFormat.a = "{d} {l}/{t}: {m}";
        ArrayList<String> parameterList = new ArrayList<>(4);
        // Collects capture group 1 of each match of the regex m1.a_2.c, in order, as the
        // placeholder keys.
        Matcher paramMatch = m1.a_2.c.matcher("{d} {l}/{t}: {m}");
        while (paramMatch.find()) {
            parameterList.add(paramMatch.group(1));
        }
        // One filler per recognized {...} placeholder; unknown ones are skipped
        ArrayList fillers = new ArrayList(parameterList.size());
        for (String key : parameterList) {
            String itemTemplate = B.f_2.j("{", key, "}");
            String spec = key.trim();
            // Keys are trimmed, then mapped: "d" gets format "yyyy-MM-dd HH:mm:ss.SSS", "d HH:mm"
            // gets "HH:mm", "l" and "L" give level fillers with false and true, "t" and "m" give
            // f_2 with 1 and 0, and any other key yields null and is dropped.
            g_2 dateParameter = spec.startsWith("d ") && spec.length() > 2 ? new m1.d_2(itemTemplate, spec.substring(2)) : spec.equals("d") ? new m1.d_2(itemTemplate, "yyyy-MM-dd HH:mm:ss.SSS") : null;
            g_2 levelParameter = dateParameter;
            if (dateParameter == null) {
                levelParameter = spec.equals("l") ? new m1.e_2(itemTemplate, false) : spec.equals("L") ? new m1.e_2(itemTemplate, true) : null;
                if (levelParameter == null) {
                    levelParameter = spec.equals("t") ? new m1.f_2(1, itemTemplate) : null;
                    if (levelParameter == null) {
                        levelParameter = spec.equals("m") ? new m1.f_2(0, itemTemplate) : null;
                    }
                }
            }
            if (levelParameter != null) {
                fillers.add(levelParameter);
            }
        }
        lineFormat.b = fillers;
        // Thrown only when no key matched a known form, so a pattern made solely of unknown
        // placeholders is rejected.
        if (fillers.size() == 0) {
            throw new IllegalArgumentException("No recognizable parameter found in the pattern " + "{d} {l}/{t}: {m}");
        }
        filePrinterBuilder.A = lineFormat;
        // x and z were already set above, so with this code only the y default is filled in here.
        if (filePrinterBuilder.x == null) {
            filePrinterBuilder.x = new c3.e_2();
        }
        if (filePrinterBuilder.y == null) {
            // 1 MiB
            filePrinterBuilder.y = new v1.a_2(1048576L);
        }
        if (filePrinterBuilder.z == null) {
            filePrinterBuilder.z = new e_2();
        }
        printers[0] = new u1.d_2(filePrinterBuilder);
        // When C_2.b is already true, r1.b_2.a.c() runs before the logger is replaced; the flag
        // stays true afterwards.
        if (C_2.b) {
            r1.b_2.a.c();
        }
        C_2.b = true;
        M0.d_2 printerSet = new M0.d_2(1, printers);
        // The logger is published in C_2.a before the first startup log line below.
        C_2.a = new Logger(logConfig, printerSet);
        C_2.G(LogFormatter.formatMessage(this, "onCreate", "Invoked"));
        Object clearResult;
        // Clearing runs only outside the main process; the outcome is kept as Unit on success or
        // G_2.x(th2) on failure, and v_2.a yields the throwable or null. A failure is logged at
        // level 5 and startup goes on.
        try {
            if (!LogFormatter.isMainProcess(this)) {
                LogFormatter.clearLogs(this);
            }
            clearResult = Unit.INSTANCE;
        } catch (Throwable th2) {
            clearResult = G_2.x(th2);
        }
        Throwable thA = v_2.a(clearResult);
        if (thA != null) {
            String failureMessage = LogFormatter.formatMessage(this, "onCreate", "Logs clear failed");
            C_2.b();
            C_2.a.B(5, failureMessage, thA);
        }
        KoinSetup callback = new KoinSetup(this);
        // Starts Koin in the global context with KoinSetup as the configuration callback.
        org.koin.core.context.GlobalContext.INSTANCE.startKoin(callback);
        LifecycleHandler lifecycleObserver = new LifecycleHandler(this);
        // ProcessLifecycleOwner reports the lifecycle of the whole process, so the handler sees
        // app-level start and stop rather than single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserverAdapter(this, lifecycleObserver));
        // The bundled emoji font is not available here: the downloadable-font config is used
        // when a font provider is installed; otherwise EmojiCompat is set up with a loader that
        // fails, and text is shown as it is.
        EmojiCompat.Config compatConfig = DefaultEmojiCompatConfig.create(this);
        if (compatConfig == null) {
            compatConfig = new EmojiCompat.Config(loaderCallback -> loaderCallback.onFailed(new IllegalStateException("No emoji font provider"))) {
            };
        }
        // Makes EmojiCompat process every emoji it can, not only those the system font lacks.
        compatConfig.setReplaceAll(true);
        EmojiCompat.init(compatConfig);
        Context context = getApplicationContext();
        Context appContext = context.getApplicationContext();
        Object shortcutService = appContext.getSystemService(ShortcutManager.class);
        ShortcutManager shortcutManager = (ShortcutManager) shortcutService;
        String shortcutId = "no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE";
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(appContext, shortcutId).setShortLabel(appContext.getString(R.string.new_code_button_short_label)).setLongLabel(appContext.getString(R.string.new_code_button_long_label)).setDisabledMessage(appContext.getString(2131951777)).setIcon(Icon.createWithResource(appContext, R.drawable.get_new_code_icon));
        ShortcutInfo shortcut = builder.setIntent(new Intent(appContext, MainActivity.class).setAction("no.ixmevex.mobile.mimebex.intent.action.GET_NEW_CODE_SHORTCUT")).build();
        // setDynamicShortcuts replaces all existing dynamic shortcuts, so each startup leaves only
        // the list built from this shortcut, which opens MainActivity with the
        // GET_NEW_CODE_SHORTCUT action.
        shortcutManager.setDynamicShortcuts(w3.b_2.j(shortcut));
    }

    @Override
    public final void onCreate() {
        // All startup work, including the super.onCreate call, lives in initializeApp.
        initializeApp();
    }
}
