package app.mimebex.request

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import no.ixmevex.mobile.mimebex.data.repository.api.FirebaseDatabaseApiService
import no.ixmevex.mobile.mimebex.data.repository.api.FirebaseDatabaseApiService.TipDto

/**
 * The one-shot listener on the tips node: the first answer stops listening and resumes the waiting
 * TimedPageMerge with the tips (iOS tips left out) or the database error.
 */
internal class TipsValueListener(
    private val remote: FirebaseDatabaseApiService,
    private val tipsRef: DatabaseReference,
    private val continuation: CancellableContinuation<BiometryOutcome<*>>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        tipsRef.removeEventListener(this)
        val tips = snapshot.children.mapNotNull { it.getValue(TipDto::class.java) }.filterNot { it.isiOSTip() }.map { it.toTip() }
        logInfo(metadata(remote, "getTipsFromServer", "Tips: ${tips.size}"))
        if (continuation.isActive) continuation.resume(BiometrySuccess(tips))
    }

    override fun onCancelled(error: DatabaseError) {
        tipsRef.removeEventListener(this)
        if (continuation.isActive) continuation.resume(BiometryFailure(error.toException()))
    }
}
