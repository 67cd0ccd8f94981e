/*
 * Stores one merchant as two ints then two strings, in the order id, status, name, details, and
 * converts it to Merchant.
 */
package no.ixmevex.mobile.mimebex.data.repository.local.persistable

import androidx.annotation.Keep
import auth.Merchant
import persistence.Externalizable
import protocol.writer.DataInputReader
import protocol.writer.DataOutputWriter

@Keep
data class MerchantPersistable @JvmOverloads constructor(
    internal var id: Int = -1,
    internal var status: Int = -1,
    internal var name: String = "",
    internal var details: String = ""
) :
    Externalizable {
    /**
     * Must read in exactly the order writeExternal writes, since reordering either side shifts
     * every later field.
     */
    override fun readExternal(dataInput: DataInputReader) {
        id = dataInput.readInt()
        status = dataInput.readInt()
        name = dataInput.readString()
        details = dataInput.readString()
    }

    override fun writeExternal(dataOutput: DataOutputWriter) {
        dataOutput.writeInt(id)
        dataOutput.writeInt(status)
        dataOutput.writeString(name)
        dataOutput.writeString(details)
    }

    /**
     * status keeps only its low eight bits: 300 becomes 44, and the default -1 stays -1.
     */
    fun toMerchant(): Merchant = Merchant(
        id,
        status.toByte(),
        name,
        details
    )

    override fun deepClone(): MerchantPersistable = MerchantPersistable(
        id = id,
        status = status,
        name = name,
        details = details
    )

    companion object {
        internal const val PERSIST_KEY = "STdFZS06bApCE4tsnY6d"
    }
}
