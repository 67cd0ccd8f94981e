/*
 * Holds the root reference of the tips database and the record a tip entry is read into before it
 * is converted to Tip.
 */
package no.ixmevex.mobile.mimebex.data.repository.api

import androidx.annotation.Keep
import auth.Tip
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.IgnoreExtraProperties

interface FirebaseDatabaseApiService {
    /** The root of the tips database. */
    val database: DatabaseReference

    /**
     * All fields have defaults, so a no-argument constructor exists for the database client, and
     * stored properties this class lacks are ignored.
     */
    @Keep

    @IgnoreExtraProperties
    data class TipDto(
        val id: Int = -1,
        val title: String = "",
        val body: String = "",
        val imgUrl: String? = null,
        val hexColor: String = "#1A397C",
        val hexColorDark: String = "#626262",
        val url: String? = null,
        val priority: Int = Int.MAX_VALUE,
        val type: String = "",
    ) {
        fun isiOSTip() = type.startsWith("ios", ignoreCase = true)
        /**
         * A missing image or link becomes an empty string, and the last Tip argument is always
         * false.
         */
        fun toTip(): Tip = Tip(
            id,
            title,
            body,
            imgUrl ?: "",
            hexColor,
            hexColorDark,
            url ?: "",
            priority,
            type,
            false
        )
    }
}
