/*
 * Stores an access code, its offline flag and its expiry as an ISO-8601 instant string, serialised
 * field by field in a fixed order and turned into Code on demand.
 */
package no.ixmevex.mobile.mimebex.data.repository.local.persistable

import androidx.annotation.Keep
import auth.Code
import persistence.Externalizable
import java.time.Instant
import protocol.writer.DataInputReader
import protocol.writer.DataOutputWriter

@Keep
data class CodePersistable @JvmOverloads constructor(
    internal var value: String = "",
    internal var isOffline: Boolean = false,
    internal var validTill: String = "1970-01-01T00:00:00Z"
) :
    Externalizable {
    /**
     * Reads the fields in the same order writeExternal emits them: value, then offline flag, then
     * expiry.
     */
    override fun readExternal(dataInput: DataInputReader) {
        value = dataInput.readString()
        isOffline = dataInput.readBoolean()
        validTill = dataInput.readString()
    }

    override fun writeExternal(dataOutput: DataOutputWriter) {
        dataOutput.writeString(value)
        dataOutput.write(byteArrayOf(-7, if (isOffline) (1).toByte() else 0))
        dataOutput.writeString(validTill)
    }

    /**
     * Instant.parse throws on text that is not an ISO-8601 instant, while the default expiry
     * parses to the epoch.
     */
    fun toCode(): Code = Code(
        value,
        isOffline,
        Instant.parse(validTill)
    )

    override fun deepClone(): CodePersistable = CodePersistable(
        value = value,
        isOffline = isOffline,
        validTill = validTill
    )

    companion object {
        internal const val PERSIST_KEY = "8vSt3ndpGn6kfmPg5Dvr"
    }
}
