/*
 * A Receiver that ignores the component and always returns MessagesFile.NONE.
 */
package o

object ManifestFile : MessagesFile.Receiver {
    override fun create(component: Component): MessagesFile = MessagesFile.NONE
}
