/*
 * Modal content preset using the error title and message strings and a try-again cancel label.
 */
package o

import com.bp.mobile.bpme.aus.R

class TextModalViewModelCompanion : ModalContent(
    titleRes = R.string.text_modal_status_error_title,
    messageRes = R.string.text_modal_status_error_message,
    cancelLabelRes = R.string.text_modal_try_again
)
