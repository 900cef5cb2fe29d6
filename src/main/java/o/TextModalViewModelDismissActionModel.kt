/*
 * Modal content preset built from raw resource identifiers for its title, message and cancel
 * label.
 */
package o

class TextModalViewModelDismissActionModel : ModalContent(
    titleRes = 2131887677,
    messageRes = 2131887678,
    cancelLabelRes = 2131887680
)
