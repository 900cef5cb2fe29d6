package o

/**
 * The edit-card screen toggles the save button and can close itself.
 */
interface EditFuelCardView : FormValidationView {
    fun setSaveButtonEnabled(shouldEnableButton: Boolean)

    fun closeScreen()

    /** The e-mail field's error cleared / shown (the edit screen's own calls). */
    fun hideEmailError()

    fun showEmailError()

    /** The card was saved (or not). */
    fun onSaveResult(success: Boolean)

    /** The form's checks as the edit screen shows them: a wrong field keeps its save off. */
    override fun showValidationError(show: Boolean) = setSaveButtonEnabled(!show)

    override fun showEmptyEmailError() = showEmailError()

    override fun onSubmit() = onSaveResult(true)
}
