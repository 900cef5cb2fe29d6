/*
 * Defines a context element with a no-op NONE value and a Receiver factory whose default,
 * ManifestFile, always returns NONE; each side exposes its own Key object through its companion.
 */
package o

interface MessagesFile : Component.Element {

    object Key {
        val instance = Key
    }

    companion object {
        val key = Key.instance
        val NONE: MessagesFile = object : MessagesFile {
        }
    }

    fun interface Receiver {
        fun create(component: Component): MessagesFile

        object Key {
            val instance = Key
        }

        companion object {
            val DEFAULT: Receiver = ManifestFile
            val key = Key.instance
        }
    }
}
