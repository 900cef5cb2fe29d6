package o

import android.content.Context
import o.PhoneValidationContract as EdgeDataEntity
import android.content.DialogInterface
import android.view.View
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import retrofit2.HttpException
import java.util.regex.Pattern

class EdgeConstants(context: Context, assurance: PhoneValidationPresenter.Assurance, provider: BaseSchedulerProvider) : PhoneValidationPresenter<Defaults>(context, assurance, provider),
    EventDataKey {

    /**
     * Requires the whole string to match: an optional leading 0, an optional space, then three
     * digit groups separated by single spaces, e.g. "0412 345 678" or "412 345 678".
     */
    private val pattern: Pattern = Pattern.compile("(0)?\\s?[0-9]{3}\\s[0-9]{3}\\s[0-9]{3}")

    override fun numberPattern(): Pattern {
        return pattern
    }

    /**
     * The prefix is always treated as valid before the number is checked.
     */
    override fun validateNumber(s: String) {
        // Sets prefixValid before super runs, so the submit-enable check there does not depend on
        // any prefix input.
        markPrefixValid(true)
        super.validateNumber(s)
    }

    class SharedState(private val context: Context) : PhoneValidationPresenter.Assurance {
        override fun saveValue(key: String, value: String) {
                // The shared SensitiveDataKey instance is created on the first save and reused
                // afterwards.
                if (SensitiveDataKey.instance == null) {
                    SensitiveDataKey.instance = SensitiveDataKey()
                }
                SensitiveDataKey.instance.store(context, key, value)
            }

        /**
         * Only an HTTP 409 counts as a conflict; any other status or error type does not.
         */
        override fun isConflict(e: Throwable): Boolean = e is HttpException && e.code() == 409

        /** The store and conflict check as the other version's number presenters name them (`o/LongDigitsPresenter.kt`). */
        interface Assurance : PhoneValidationPresenter.Assurance

        /**
         * The number-step presenter as the other version's variants (`o/LongDigitsPresenter.kt`,
         * `o/NineDigitsPresenter.kt`) name it: PhoneValidationPresenter with its number pattern as `write`, the number's
         * check as `read` (the contract's number call goes through it) and the prefix mark as `setCheckEnabled`.
         */
        abstract class Hub<T : EdgeEndpoint>(context: Context, assurance: Assurance, provider: BaseSchedulerProvider) :
            PhoneValidationPresenter<T>(context, assurance, provider) {
            protected abstract fun write(): Pattern
            final override fun numberPattern(): Pattern = write()
            final override fun validateNumber(s: String) = read(s)
            open fun read(value: String) = super.validateNumber(value)
            protected fun setCheckEnabled(enabled: Boolean) = markPrefixValid(enabled)
        }
    }

    object DataStoreKeys : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            EdgeConsentUpdate.onDialogClick()
        }
    }

    class EventType(private val eventName: EventName) : View.OnClickListener {

        override fun onClick(view: View?) { eventName.showTypeSelection() }
    }

    class NetworkKeys(private val eventName: EventName) : View.OnClickListener {

        override fun onClick(v: View?) { eventName.showNetworkSelection() }
    }

}

interface EventDataKey : EdgeDataEntity


interface Defaults : EdgeEndpoint
