/*
 * Converts AttachmentThumbnail objects to and from a token stream holding two fields, from and to.
 * write emits a single null token for a null object; otherwise it writes from and then to between
 * two framing calls on out. read mirrors this: it consumes a leading null token and returns null,
 * or builds a fresh instance and fills it one field at a time. Field names travel as numeric
 * indices, mapped by fieldNameAdapter on output and fieldIndexResolver on input, so each field has
 * a different number per direction.
 */
package o

import com.google.gson.Gson

class MessageCenterAttachmentThumbnailView(
    private val gson: Gson,
    private val fieldIndexResolver: FieldIndexResolver,
    private val fieldNameAdapter: FieldNameAdapter
) : setStationExternalId(), JsonAdapterMarker {

    /**
     * True when the reader's current token kind is setCcode.NULL; read and readField test this
     * before choosing a branch.
     */
    private fun setWed.isNextNull(): Boolean {
        return this.MediaMetadataCompat() == setCcode.NULL
    }

    override fun write(out: getTel, value: Any?) {
        if (value == null) {
            out.`MediaBrowserCompat$MediaItem`()
            return
        }
        val thumbnail = value as AttachmentThumbnail
        out.write()
        writeFrom(out, thumbnail)
        writeTo(out, thumbnail)
        out.`MediaBrowserCompat$CustomActionResultReceiver`()
    }

    // The object is never its own field, so the field is always written, null included
    private fun writeFrom(out: getTel, value: AttachmentThumbnail) {
        if ((value as Any) !== value.from) {
            // Writes index 189 for from, while readField matches from as 259.
            fieldNameAdapter.write(out, 189)
            out.IconCompatParcelizer(value.from)
        }
    }

    private fun writeTo(out: getTel, value: AttachmentThumbnail) {
        if ((value as Any) !== value.to) {
            fieldNameAdapter.write(out, 125)
            out.IconCompatParcelizer(value.to)
        }
    }

    override fun read(jsonReader: setWed): AttachmentThumbnail? {
        if (jsonReader.isNextNull()) {
            jsonReader.`MediaSessionCompat$ResultReceiverWrapper`()
            return null
        }
        val result = AttachmentThumbnail()
        jsonReader.IconCompatParcelizer()
        // Each pass handles one field, and unknown indices are skipped, so fields may arrive in
        // any order.
        while (jsonReader.MediaDescriptionCompat()) {
            readField(jsonReader, result)
        }
        jsonReader.read()
        return result
    }

    private fun readField(jsonReader: setWed, instance: AttachmentThumbnail) {
        val fieldIndex = fieldIndexResolver.readIndex(jsonReader)
        // Tested once before the switch, so both fields share the same null check.
        val isNotNull = !jsonReader.isNextNull()
        when (fieldIndex) {
            62 -> {
                if (isNotNull) {
                    // A setCcode.BOOLEAN token is read through a separate call and kept as its
                    // toString text.
                    instance.to = if (jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN) jsonReader.`RatingCompat$1`() else jsonReader.`MediaBrowserCompat$MediaItem`().toString()
                    return
                }
                instance.to = null
                jsonReader.RatingCompat()
            }
            259 -> {
                if (isNotNull) {
                    instance.from = if (jsonReader.MediaMetadataCompat() != setCcode.BOOLEAN) jsonReader.`RatingCompat$1`() else jsonReader.`MediaBrowserCompat$MediaItem`().toString()
                    return
                }
                instance.from = null
                jsonReader.RatingCompat()
            }
            else -> jsonReader.`MediaSessionCompat$ResultReceiverWrapper`()
        }
    }
}
