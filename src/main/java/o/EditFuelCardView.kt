package o

/**
 * The edit-card screen toggles the save button and can close itself.
 */
interface EditFuelCardView : FormValidationView {
    fun setSaveButtonEnabled(shouldEnableButton: Boolean)

    fun closeScreen()
}
