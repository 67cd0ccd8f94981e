/*
 * Saves a list of tips through the Externalizable read/write pair. writeExternal writes the item
 * count as an int and then each TipPersistable's own fields in turn. readExternal reads that count
 * and rebuilds that many items from the same stream, so both methods must keep this layout.
 */
package no.ixmevex.mobile.mimebex.data.repository.local.persistable

import androidx.annotation.Keep
import protocol.writer.DataInputReader as PersistableDataInput
import persistence.Externalizable
import protocol.writer.DataInputReader
import protocol.writer.DataOutputWriter
import protocol.writer.DataOutputWriter as ProtoWriter

@Keep
data class TipListPersistable(internal var items: List<TipPersistable> = emptyList()) : Externalizable {
    override fun readExternal(dataInput: DataInputReader) {
        items =
            (0 until (dataInput as PersistableDataInput).readInt()).map {
                TipPersistable().apply { readExternal(dataInput) }
            }
    }

    override fun writeExternal(dataOutput: DataOutputWriter) {
        val list = items

        (dataOutput as ProtoWriter).apply {
            writeInt(list.size)
            for (i in list) {
                i.writeExternal(dataOutput)
            }
        }
    }

    /**
     * Each item is cloned too, so changing the copy's TipPersistable objects leaves the original
     * list's items untouched.
     */
    override fun deepClone(): TipListPersistable =
        items
            .map { it.deepClone() }
            .let { TipListPersistable(it) }

    companion object {
        const val PERSIST_KEY = "aPXFmMVVzEHzPKQ5AEuG"
    }
}
