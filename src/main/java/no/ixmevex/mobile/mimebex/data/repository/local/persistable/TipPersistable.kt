/*
 * Holds one tip's fields in mutable form, so they can be written to a binary stream, read back,
 * and turned into a Tip. writeExternal writes an int id, six strings, an int priority, a string
 * type and then the hidden flag. readExternal consumes them in the same order. The stream carries
 * no field names, so reordering or adding a field on only one side shifts every field that
 * follows.
 */
package no.ixmevex.mobile.mimebex.data.repository.local.persistable

import androidx.annotation.Keep
import protocol.writer.DataInputReader as PersistableDataInput
import persistence.Externalizable
import protocol.writer.DataInputReader
import protocol.writer.DataOutputWriter
import protocol.writer.DataOutputWriter as ProtoWriter
import auth.Tip

@Keep
data class TipPersistable @JvmOverloads constructor(
    internal var id: Int = MISSING_ID,
    internal var title: String = "",
    internal var body: String = "",
    internal var imgUrl: String = "",
    internal var hexColor: String = "",
    internal var hexColorDark: String = "",
    internal var url: String = "",
    internal var priority: Int = Int.MAX_VALUE,
    internal var type: String = "",
    internal var isHidden: Boolean = false
) : Externalizable {
    override fun readExternal(dataInput: DataInputReader) {
        dataInput as PersistableDataInput
        id = dataInput.readInt()
        title = dataInput.readString()
        body = dataInput.readString()
        imgUrl = dataInput.readString()
        hexColor = dataInput.readString()
        hexColorDark = dataInput.readString()
        url = dataInput.readString()
        priority = dataInput.readInt()
        type = dataInput.readString()
        isHidden = dataInput.readBoolean()
    }

    override fun writeExternal(dataOutput: DataOutputWriter) {
        dataOutput as ProtoWriter
        dataOutput.writeInt(id)
        dataOutput.writeString(title)
        dataOutput.writeString(body)
        dataOutput.writeString(imgUrl)
        dataOutput.writeString(hexColor)
        dataOutput.writeString(hexColorDark)
        dataOutput.writeString(url)
        dataOutput.writeInt(priority)
        dataOutput.writeString(type)
        // the boolean goes out as the byte -7 followed by 0 or 1
        dataOutput.writeBytes(byteArrayOf(-7, (if (isHidden) 1 else 0).toByte()))
    }

    /**
     * Builds a Tip from the current field values, passed by position in declaration order.
     */
    fun toTip() =
        Tip(
            id,
            title,
            body,
            imgUrl,
            hexColor,
            hexColorDark,
            url,
            priority,
            type,
            isHidden
        )

    /**
     * Copies the fields into a new instance. Every field is an Int, Boolean or immutable String,
     * so sharing them keeps the clone independent of this object.
     */
    override fun deepClone(): TipPersistable =
        TipPersistable(
            id = this.id,
            title = this.title,
            body = this.body,
            imgUrl = this.imgUrl,
            hexColor = this.hexColor,
            hexColorDark = this.hexColorDark,
            url = this.url,
            priority = this.priority,
            type = this.type,
            isHidden = this.isHidden
        )

    companion object {
        // Marks an id that has not been set. readExternal overwrites it with whatever int the
        // stream holds.
        private const val MISSING_ID = -1

        const val PERSIST_KEY = "7AwzyUnF8mbt95uvk10T"
    }
}
