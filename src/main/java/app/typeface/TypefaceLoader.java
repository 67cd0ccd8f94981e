/*
 * Resolves a Typeface for a font family resource and stores each successful result in
 * typefaceCache, keyed by the resource and style. A D.i_2 family is first matched against system
 * fonts by the name in its d field. Otherwise it is loaded through J.h_2, either on the calling
 * thread (optionally bounded by a timeout) or asynchronously, with requests for the same key
 * merged; replies go through R1_2 to the main looper. Any other family goes to fontLoader, whose
 * implementation the static initializer picks by API level.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.s_2;

import com.google.android.gms.internal.measurement.R1_2;

import g.E_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o.l_2;

public abstract class TypefaceLoader {
    public static E_2 fontLoader;
    public static final o.k_2 typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            fontLoader = new E.j_2(0);
        } else if (Build.VERSION.SDK_INT >= 28) {
            fontLoader = new E.i_2();
        } else {
            fontLoader = new E.h_2();
        }
        typefaceCache = new o.k_2(16);
    }

    /**
     * Fields are joined with '-' in the order package, name, weight, resId, style. For example,
     * package demo, name f, weight 400, resId 7 and style 1 give demo-f-400-7-1.
     */
    public static String cacheKey(Resources resources, int resId, String name, int weight, int style) {
        return new StringBuilder(resources.getResourcePackageName(resId)).append('-').append(name).append('-').append(weight).append('-').append(resId).append('-').append(style).toString();
    }

    public static Typeface createFromResourceFamily(Context context, D.f_2 fontFamily, Resources resources, int resId, String name, int weight, int style, D.b_2 callback, boolean isBlocking) {
        Typeface typeface;
        if (fontFamily instanceof D.i_2) {
            D.i_2 providerEntry = (D.i_2) fontFamily;
            Typeface systemTypeface;
            String familyName = providerEntry.d;
            if (familyName == null || familyName.isEmpty()) {
                systemTypeface = null;
            } else {
                systemTypeface = Typeface.create(familyName, 0);
                // A name that resolves to the same typeface as the default counts as no match, so
                // the requested family is loaded instead of the default being used silently.
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (systemTypeface != null && systemTypeface.equals(defaultTypeface)) {
                    systemTypeface = null;
                }
            }
            if (systemTypeface != null) {
                // A system match is reported to the callback at once on the calling thread and
                // returned without being stored in typefaceCache.
                if (callback != null) {
                    callback.c(systemTypeface);
                }
                return systemTypeface;
            }
            // With isBlocking set, the load is synchronous only when field c is 0, bounded by the
            // timeout in field b. Without it, the load is synchronous only when there is no
            // callback to receive a later result, and then it has no timeout.
            boolean loadSynchronously = isBlocking ? providerEntry.c == 0 : callback == null;
            int timeoutMillis = isBlocking ? providerEntry.b : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            E_2 callbackHolder = new E_2(callback);
            s_2 request = providerEntry.a;
            R1_2 replyHandler = new R1_2(callbackHolder, 4, handler);
            if (loadSynchronously) {
                // J.h_2 keeps its own cache keyed by request.g_3 plus style, for example q-2,
                // separate from typefaceCache.
                String key = (String) request.g_3 + "-" + style;
                Typeface cached = (Typeface) J.h_2.a.c(key);
                // On a hit the typeface is returned at once, but the callback learns of it only
                // through a post to the main looper.
                if (cached != null) {
                    E_2 target = (E_2) replyHandler.x;
                    ((Handler) replyHandler.y).post(new J.a_2(replyHandler, target, cached, 0));
                    typeface = cached;
                } else if (timeoutMillis == -1) {
                    J.g_2 result = J.h_2.a(key, context, request, style);
                    replyHandler.z(result);
                    typeface = result.a;
                } else {
                    J.e_2 loadTask = new J.e_2(key, context, request, style, 0);
                    try {
                        Object loaded;
                        try {
                            loaded = J.h_2.b.submit(loadTask).get(timeoutMillis, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            // A failure inside the load task is rethrown unchecked and is never
                            // reported through the callback.
                            throw new RuntimeException(e);
                        } catch (TimeoutException e) {
                            // A timeout is turned into InterruptedException so that it lands in
                            // the same catch as a real interrupt.
                            throw new InterruptedException("timeout");
                        }
                        J.g_2 result = (J.g_2) loaded;
                        replyHandler.z(result);
                        typeface = result.a;
                    } catch (InterruptedException e) {
                        E_2 target = (E_2) replyHandler.x;
                        ((Handler) replyHandler.y).post(new b.g_2(-3, 3, replyHandler, target));
                        typeface = null;
                    }
                }
            } else {
                String key = (String) request.g_3 + "-" + style;
                Typeface cached = (Typeface) J.h_2.a.c(key);
                if (cached != null) {
                    E_2 target = (E_2) replyHandler.x;
                    ((Handler) replyHandler.y).post(new J.a_2(replyHandler, target, cached, 0));
                    typeface = cached;
                } else {
                    // Asynchronous loads return null at once, so the result reaches the caller
                    // only through the callback, and typefaceCache is not filled here.
                    typeface = null;
                    J.f_2 pendingReply = new J.f_2(0, replyHandler);
                    // A request already in flight for this key only gets the reply queued.
                    boolean alreadyRequested;
                    synchronized (J.h_2.c) {
                        l_2 pendingRequests = J.h_2.d;
                        ArrayList replies = (ArrayList) pendingRequests.get(key);
                        if (replies != null) {
                            replies.add(pendingReply);
                            alreadyRequested = true;
                        } else {
                            ArrayList newReplies = new ArrayList<>();
                            newReplies.add(pendingReply);
                            pendingRequests.put(key, newReplies);
                            alreadyRequested = false;
                        }
                    }
                    // Only the first request for a key starts a load. For example, two calls for
                    // q-0 before it finishes produce one task and two queued replies.
                    if (!alreadyRequested) {
                        J.e_2 loadTask = new J.e_2(key, context, request, style, 1);
                        J.f_2 completion = new J.f_2(1, key);
                        ThreadPoolExecutor threadPoolExecutor = J.h_2.b;
                        // new Handler() needs a looper on the current thread, so a thread without
                        // one gets a main-looper Handler instead.
                        Looper looper = Looper.myLooper();
                        J.a_2 loadRunnable = new J.a_2(looper == null ? new Handler(Looper.getMainLooper()) : new Handler(), loadTask, completion, 2);
                        threadPoolExecutor.execute(loadRunnable);
                    }
                }
            }
        } else {
            // The callback hears the result synchronously, with -3 when fontLoader returns null.
            typeface = fontLoader.o(context, (D.g_2) fontFamily, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.c(typeface);
                } else {
                    callback.b(-3);
                }
            }
        }
        // Only non-null results are memoized, under the key that ties package, name, weight, resId
        // and style to the typeface.
        if (typeface != null) {
            typefaceCache.d(cacheKey(resources, resId, name, weight, style), typeface);
        }
        return typeface;
    }
}
