package o

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.FlowHost
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers

// The feedback form (o/DevicePayload.java): its view and presenter contracts, the presenter, its repository and the
// form's listeners.

/** What the feedback form's presenter asks of the form. */
interface FeedbackView : BaseView {
    fun showConfirmationDialog()
    fun setupToolbar()
    fun enableSubmitButton()
    fun disableSubmitButton()
    fun setSelectedContact(text: String)
    fun setContactPickerValue(value: Int)
    fun close()
}

/** The feedback form's presenter. */
interface FeedbackPresenter : BasePresenter {
    fun refresh()
    fun getContactOptions(): Array<String>
    fun selectContactOption(index: Int)
    fun restoreContactSelection(index: Int)
    fun onFeedbackTextChanged(text: String)
    fun onRatingChanged(rating: Float)
    fun onSubmitClicked()
    fun isContactRequested(selected: String): String
    fun submitFeedback(data: FeedbackData)
}

/**
 * The form can be sent once it has a rating (1 to 5 stars; the text is optional). A sent form shows the thank-you
 * dialog; a form the service refuses (or a failed send) says so and stays.
 */
class FeedbackPresenterImpl(private val feedbackView: FeedbackView, private val repository: ExtendedData) :
    BasePresenterImpl<FeedbackView>(), FeedbackPresenter {

    private var rating = 0f
    private var text = ""

    override val view: FeedbackView get() = feedbackView

    override fun refresh() {
        feedbackView.setupToolbar()
        updateSubmit()
    }

    override fun getContactOptions(): Array<String> = repository.getContactOptions()

    override fun selectContactOption(index: Int) {
        val options = getContactOptions()
        feedbackView.setSelectedContact(options[index.coerceIn(0, options.size - 1)])
    }

    override fun restoreContactSelection(index: Int) = feedbackView.setContactPickerValue(index)

    override fun onFeedbackTextChanged(text: String) {
        this.text = text
    }

    override fun onRatingChanged(rating: Float) {
        this.rating = rating
        updateSubmit()
    }

    private fun updateSubmit() = if (Math.round(rating) > 0) feedbackView.enableSubmitButton() else feedbackView.disableSubmitButton()

    override fun onSubmitClicked() = feedbackView.showProgress()

    /** "Yes" when the chosen option is the first (contact me), else "No". */
    override fun isContactRequested(selected: String): String = if (selected == getContactOptions()[0]) "Yes" else "No"

    override fun submitFeedback(data: FeedbackData) {
        subscription.add(repository.observeResponseState().take(1).observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            feedbackView.hideProgress()
            if (state == ResponseState.RESPONSE_SUCCESS) {
                feedbackView.showConfirmationDialog()
            } else {
                val context = repository.context
                feedbackView.showSimpleDialogWithDismissOnPositiveButton(context.getString(R.string.feedback_error_title),
                    context.getString(R.string.feedback_error_message), context.getString(android.R.string.ok))
            }
        })
        repository.submitFeedback(data)
    }
}

/** The feedback form's data: the contact options and the feedback service (FeedbackFeature). */
class ExtendedData(val context: Context) {
    private val feedback: FeedbackFeature = FeedbackFeatures.get()

    fun getContactOptions(): Array<String> = context.resources.getStringArray(R.array.feedback_contact_options)

    fun observeResponseState() = feedback.observeResponseState()

    fun submitFeedback(data: FeedbackData) = feedback.submitFeedback(context, data)
}

/** The one feedback service (FeedbackFeatureManager), made on first use. */
object FeedbackFeatures {
    @JvmStatic
    fun get(): FeedbackFeature {
        if (FeedbackFeatureManager.instance == null) FeedbackFeatureManager.instance = FeedbackFeatureManager()
        return FeedbackFeatureManager.instance
    }
}

/** Hands each change of the form's text field to [callback]. */
class FeedbackTextWatcher(private val field: View, private val callback: Callback) : TextWatcher {
    interface Callback {
        fun onTextChanged(view: View, editable: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) = callback.onTextChanged(field, s)
}

/** The contact picker's confirm button: the picked option becomes the form's choice. */
class ContactPickerConfirmListener(private val form: DevicePayload, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        form.selectedContactIndex = form.contactPicker.value
        form.feedbackPresenter.selectContactOption(form.selectedContactIndex)
        DevicePayload.dismissDialog(dialog)
    }
}

/** The contact picker's cancel button: the picker closes, the choice stays. */
class ContactPickerCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = DevicePayload.dismissDialog(dialog)
}

/** The confirmation dialog's OK: the dialog's listener (the form) goes on. */
class EventPayload(private val dialog: FeedbackDialogFragment) : android.content.DialogInterface.OnClickListener {
    override fun onClick(d: android.content.DialogInterface?, which: Int) {
        dialog.listener?.onSubmit()
    }
}

/** What the screens keep of the app's state: the current user (as the feedback form loads it). */
class AppState {
    @JvmField val current = Entry()

    class Entry {
        @JvmField var value: Any? = null
    }

    companion object {
        @JvmField var instance: AppState? = null
    }
}

/** The feedback form's services: the signed-in user's stored details and the main screen's app bar. */
class Services {
    @JvmField val repository = UserStore()
    @JvmField val toolbar: FlowHost = CurrentFlowHost()

    class UserStore {
        /** The signed-in user's details as the sign-in stored them; null when nobody is signed in. */
        fun load(context: Context?): BPmeUserInfo? = context?.getAppPreferences()?.getString(SignInSession.USER_INFO_KEY, null)
            ?.let { Gson().fromJson(it, BPmeUserInfo::class.java) }
    }

    /** The app bar of the activity shown now (nothing while none is a FlowHost). */
    private class CurrentFlowHost : FlowHost {
        private fun host() = ActivityHolder.instance?.activityRef?.get() as? FlowHost
        override fun showToolbar() { host()?.showToolbar() }
        override fun setupToolbar(title: String, navigationIcon: Int, background: Int) { host()?.setupToolbar(title, navigationIcon, background) }
        override fun setOnNavigationClicked(onClick: () -> Unit) { host()?.setOnNavigationClicked(onClick) }
        override fun hideLoading() { host()?.hideLoading() }
        override fun onEmailConfirmed() { host()?.onEmailConfirmed() }
    }

    companion object {
        @JvmField var instance: Services? = null
    }
}

/** Decoding state of the form's integrity block (it decodes nothing: the tree holds no table). */
class CharDecoder {
    @JvmField var position = 0
    @JvmField var offset = 0

    companion object {
        @JvmStatic
        fun decode(key: Long, source: CharArray, count: Int): CharArray = source.copyOf()
    }
}
