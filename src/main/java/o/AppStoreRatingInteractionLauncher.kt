package o

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

public interface AppStoreRatingInteractionLauncher {

    /**
     * Gets a [Value] for a given [Key].
     *
     * @param key The key of the value to retrieve.
     * @return The [Value] retrieved.
     */
    public fun get(key: Key): Value

    public fun put(count: Int)

    /**
     * Writes a [Value] for a given [Key].
     *
     * @param key The key of the value.
     * @param value The value to save.
     */
    public fun put(key: Key, value: Value)

    /**
     * A value containing the [bitmap] and its [extras].
     */
    public data class Value(
        val bitmap: Bitmap,
        internal val extras: Map<String, Any>
    )

    /**
     * The key used to look up a [Value] in the [AppStoreRatingInteractionLauncher].
     */
    public data class Key(
        public var key: String,
        public val extras: Map<String, String> = emptyMap()
    ) : Parcelable {

        // Zero because a Key holds only strings, no file descriptors.
        override fun describeContents(): Int = 0

        // Field order must match createFromParcel: key, extras count, then alternating name and
        // value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(extras.size)
            for ((k, v) in extras) {
                dest.writeString(k)
                dest.writeString(v)
            }
        }

        // @JvmField exposes CREATOR as a static field, the form Parcelable lookup requires.
        private companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<Key> = object : Parcelable.Creator<Key> {
                override fun createFromParcel(parcel: Parcel): Key {
                    // Fails with NullPointerException if the parcel holds a null string here.
                    val key = parcel.readString()!!
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the written order; a repeated name keeps its last value.
                    val extras = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        val k = parcel.readString()!!
                        val v = parcel.readString()!!
                        extras[k] = v
                    }
                    return Key(key, extras)
                }

                override fun newArray(size: Int): Array<Key?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    public class Settings(context: Context) {
        public var count: Int = 0
        public val context: Context
        /**
         * Computed once from the constructor's context; later changes need an explicit assignment.
         */
        public var scale: Double = ConversationPayloadService.getScale(context)

        public var primaryEnabled: Boolean = true

        public var secondaryEnabled: Boolean = true

        init {
            this.context = context
        }
    }
}
