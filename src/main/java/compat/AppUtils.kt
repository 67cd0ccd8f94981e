/*
 * Gathers unrelated helpers on AppUtils and its companion: stack-trace formatting, conversion of a
 * BaseRecord into a BlockedResponse, navigation-graph lookups, header merging, running collected
 * suspend steps, and lifecycle dispatch for an Activity. Apart from the nullable instance field,
 * the only state kept is navigatorName's per-class cache in a process-wide map.
 * initLifecycleDispatcher attaches the report fragment to an activity, while
 * dispatchLifecycleEvent forwards an event straight to the activity's LifecycleRegistry.
 */
package compat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment as X_2
import blocklist.BlockedMerchant as BlockedAlias
import blocklist.BlockedResponse
import functions.Transformer
import androidx.navigation.NavDestination as J_2
import androidx.navigation.NavGraph as M_2
import androidx.navigation.Navigator.Name as c0_2
import app.records.BaseRecord
import T.D_2
import X6.q_2
import X6.r_2
import java.io.File
import java.nio.ByteOrder

class AppUtils() : screens.ScreenCompanion {
    fun a(i : Int) {
        
    }
    /**
     * c and d hand back the same array instance they receive, not a copy.
     */
    fun c(bArr : ByteArray) : ByteArray{
        return bArr
    }
    fun d(bArr : ByteArray) : ByteArray{
        return bArr
    }
    /**
     * Frames are listed as a tree: one frame gives a single line prefixed "─"; three frames give
     * lines prefixed "├", "├" and "└", joined by the platform line separator with none after the
     * last. A null or empty array gives null, and an argument that is not an array fails the cast.
     */
    fun f(obj : Any?) : String?{
        val array = obj as Array<StackTraceElement>?
        val builder = StringBuilder(256)
        if (array == null || array.isEmpty()) return null
        if (array.size == 1) return "\t\u2500 " + array[0].toString()
        // Tree-style listing: every frame but the last ends with a line separator
        for (i in array.indices) {
            if (i != array.size - 1) {
                builder.append("\t\u251c ")
                builder.append(array[i].toString())
                builder.append(System.lineSeparator())
            } else {
                builder.append("\t\u2514 ")
                builder.append(array[i].toString())
            }
        }
        return builder.toString()
    }
    fun g(file : File) : Boolean{
        return false
    }
    fun i() {
        
    }
    fun j(i : Int, obj : Any?) {
        
    }

    companion object {
        var instance : AppUtils? = null
/**
 * Null input yields defaultMode with no aliases.
 */
@JvmStatic fun toStreamSettings (x: BaseRecord?, defaultMode: Byte): BlockedResponse {
    if (x == null) return BlockedResponse(defaultMode, emptyList())

    // check if mode is valid
    val mode = if (x.mode == (0).toByte() || x.mode == (1).toByte()) x.mode
    else defaultMode

    // A null alias list and null entries are both dropped, so the result holds an empty list
    // rather than null.
    val blockedAliases = x.aliases?.filterNotNull()?.map {
        BlockedAlias(
            it.score,
            it.flag,
            it.alias,
            it.display
        )
    } ?: emptyList()

    return BlockedResponse(mode, blockedAliases)
}
@JvmStatic fun canReadPhoneState(context: Context): Boolean {
    // From Android 10 the result is true without any lookup, the same cut-off at which
    // createHardwareData stops using telephony ids; below it, the result depends on B.j_2.a
    // returning 0 for READ_PHONE_STATE.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            B.j_2.a(context, "android.permission.READ_PHONE_STATE") == 0
}
    }
}
/**
 * Follows start destinations through nested graphs: for graph G starting at graph H starting at
 * destination D, the sequence is G, H, D and D is returned. It stops at the first node that is not
 * a graph, or when findNode returns null, in which case the last graph reached is returned.
 */
fun AppUtils.Companion.lastElement (m: M_2): J_2 {
    var element: J_2 = m
    for (ti in generateSequence<J_2>(m) { if (it is M_2) it.findNode(it.startDestinationId) else null }) element = ti
    return element as J_2
}
// NavigatorProvider's name cache (R8 name app.homecode.e0_2)
private object e0_2 { val b = HashMap<Class<*>, String>() }
fun AppUtils.Companion.navigatorName(c1: Class<*>): String {
    val names = e0_2.b
    // getOrPut stores only successful lookups, so a class without the annotation, or with an empty
    // value, throws on every call and is never cached.
    return names.getOrPut(c1) lm@{
        val ann = c1.getAnnotation(c0_2::class.java)
        val name: String? = ann?.value
        if (name != null && name.length > 0) return@lm name
        else throw IllegalArgumentException(
            "No @Navigator.Name annotation found for " + c1.simpleName
        )
    }!!
}
fun AppUtils.Companion.createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
    val path = Path()
    path.moveTo(x1,y1)
    path.lineTo(x2,y2)
    return path
}
// Returns false for hop-by-hop headers, true for all others
fun AppUtils.Companion.isHopByHopHeader(name: String): Boolean {
    // Comparisons ignore case, so "connection" also gives false.
    return !"Connection".equals(name, ignoreCase = true) &&
            !"Keep-Alive".equals(name, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
            !"Proxy-Authorization".equals(name, ignoreCase = true) &&
            !"TE".equals(name, ignoreCase = true) &&
            !"Trailers".equals(name, ignoreCase = true) &&
            !"Transfer-Encoding".equals(name, ignoreCase = true) &&
            !"Upgrade".equals(name, ignoreCase = true)
}
/**
 * Example: "Connection: close" in headersA is kept because isHopByHopHeader returns false for it,
 * while "Cache-Control" in headersA is kept only when headersB.c("Cache-Control") yields null.
 */
fun AppUtils.Companion.mergeHeaders(headersA: r_2, headersB: r_2): r_2 {
    val result = q_2()
    var i = 0
    val size = headersA.size()
    while (i < size) {
        val name = headersA.d(i)
        val value = headersA.k(i)
        // Drop all warnings with 1xx response codes.
        if (!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1"))
            // Keep content headers and hop-by-hop headers, others only if the second set lacks them
            if ("Content-Length".equals(name, ignoreCase = true)
                || "Content-Encoding".equals(name, ignoreCase = true)
                || "Content-Type".equals(name, ignoreCase = true)
                || !isHopByHopHeader(name)
                || headersB.c(name) == null
            )
                result.a(name, value)
        ++i
    }
    i = 0
    val size1 = headersB.size()
    while (i < size1) {
        val name = headersB.d(i)
        // From headersB only names that are not content headers and for which isHopByHopHeader
        // returns true are added, so "Cache-Control" is taken from headersB but "Connection" and
        // "Content-Type" are not.
        if (!"Content-Length".equals(name, ignoreCase = true) &&
            !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) &&
            isHopByHopHeader(name)
        )
            result.a(name, headersB.k(i))
        ++i
    }
    return result.c()
}
suspend fun AppUtils.runAllSuspend(transformers : List<Transformer>, d: D_2) {
    // Steps are only collected inside the lambda passed to d.a and run after d.a returns; the
    // lambda hands data back unchanged.
    val finallyExceptions = ArrayList<suspend () -> Unit>()
    d.a { data ->
        transformers.forEach { transformer -> finallyExceptions.add { transformer.apply(data) } }
        data
    }
    // Run every collected step; the first failure is thrown with later ones suppressed
    var fs: Throwable? = null
    // Every step runs even after a failure; if the first and third of three throw, the first
    // exception is thrown with the third attached as suppressed.
    finallyExceptions.forEach { operation ->
        try {
            operation()
        } catch (e: Throwable) {
            if (fs == null) fs = e else fs?.addSuppressed(e)
        }
    }
    fs?.let {
        throw it
    }
}
fun AppUtils.Companion.initLifecycleDispatcher(activity: Activity) {
    // On Android 10 and above injectIfNeededIn is called first, and the fragment check below still
    // runs as well.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        X_2.injectIfNeededIn(activity)
    }
    val fragmentManager = activity.fragmentManager
    // The tag lookup keeps repeated calls from adding a second report fragment.
    if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
        fragmentManager.beginTransaction().add(X_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
        // Running pending transactions at once lets a following call find the fragment by its tag.
        fragmentManager.executePendingTransactions()
    }
}
fun AppUtils.Companion.dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
    if (activity is LifecycleOwner) {
        val registry = activity.lifecycle
        // Owners whose lifecycle is not a LifecycleRegistry, and activities that are not
        // LifecycleOwners, receive nothing.
        if (registry is LifecycleRegistry) {
            registry.handleLifecycleEvent(event)
        }
    }
}
