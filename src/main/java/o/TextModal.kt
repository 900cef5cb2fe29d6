/*
 * Modal content that holds a list of items and a separate count.
 */
package o

internal class TextModal(
    internal val items: List<ModalItem>,
    internal val count: Int
) : ModalContent
