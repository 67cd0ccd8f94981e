/*
 * Persists a merchant list as an int count followed by each merchant's own fields, and rebuilds
 * the list in the same order on read.
 */
package no.ixmevex.mobile.mimebex.data.repository.local.persistable

import androidx.annotation.Keep
import persistence.Externalizable
import protocol.writer.DataInputReader
import protocol.writer.DataOutputWriter

@Keep
data class MerchantListPersistable(
    internal var items: List<MerchantPersistable> = emptyList()
) :
    Externalizable {
    override fun readExternal(dataInput: DataInputReader) {
        // A zero or negative count gives an empty range, so items becomes an empty list.
        val count = dataInput.readInt()
        items = (0 until count).map {
            MerchantPersistable().also { it.readExternal(dataInput) }
        }
    }

    override fun writeExternal(dataOutput: DataOutputWriter) {
        dataOutput.writeInt(items.size)
        items.forEach { it.writeExternal(dataOutput) }
    }

    /**
     * Each element is cloned as well, so the copy shares no mutable merchant with the original.
     */
    override fun deepClone(): MerchantListPersistable = MerchantListPersistable(items = items.map { it.deepClone() })

    companion object {
        internal const val PERSIST_KEY = "Fn7slFsj1mDNQj03mDfp"
    }
}
