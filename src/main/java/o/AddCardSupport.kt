package o

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.forgerock.android.auth.FRUser

/** The payments server's entry keys (o/PaymentField.kt), as the add-card files name them. */
typealias KEY = PaymentField

/** The add-card form's fields, keyed by the same entry keys. */
typealias CardFieldType = PaymentField

/** A field's entry key (NICK_NAME, CARD_NUMBER, ...). */
val PaymentField.key: String
    get() = value

/** The main screen's app bar (o/ToolbarManager.java), as the add-card screen names it. */
typealias ToolbarProvider = ToolbarManager

/** Sets the app bar's title, icons and what its navigation icon does. */
fun ToolbarManager.Toolbar.setup(title: String, iconResId: Int, backgroundResId: Int, listener: ToolbarManager.NavigationListener, flags: Int) =
    setupWithNavigation(title, iconResId, backgroundResId, listener, flags)

/** The navigation icon runs [onNavigation]; null forgets the screen's handler. */
fun ToolbarManager.Toolbar.setup(onNavigation: (() -> Unit)?) =
    setOnNavigationListener(onNavigation?.let { action -> ToolbarManager.NavigationListener { action() } })

/** Hides the soft keyboard of [activity]. */
fun KeyboardUtils.hide(activity: FragmentActivity?) = KeyboardUtils.hideKeyboard(activity)

/** Stores a flag under [key] in the store the app currently uses. */
fun PrefsHelper.putBoolean(context: Context, key: String, value: Boolean) =
    context.getAppPreferences().edit().putBoolean(key, value).apply()

/**
 * A screen whose presenter is made by getPresenter and used through casts to its own type ([P] names it); it keeps
 * whether an account was added while it was away ([accountAdded]).
 */
abstract class BasePresenterFragment<P : BasePresenter> : BaseFragment<BasePresenter>() {
    @JvmField
    var accountAdded = false

    companion object {
        /** The host is told that the screen is about to change (a form was sent). */
        @JvmStatic
        fun screenChangeHandler(host: BaseCommunicationApi) = host.onScreenChanged(null)
    }
}

/** Runs the screen's [handler] on this host. */
fun BaseCommunicationApi.onScreenChange(handler: (BaseCommunicationApi) -> Unit) = handler(this)

/** Tells each change of [view]'s text to [listener], with the view it came from. */
class FormTextWatcher(private val view: View, private val listener: Listener) : TextWatcher {
    interface Listener {
        fun onFieldTextChanged(view: View, editable: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) = listener.onFieldTextChanged(view, s)
}

/** A nickname keeps letters, digits, spaces and - ' . only. */
class NicknameFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { NicknameUtils.allowed(it) }
        return if (kept.length == end - start) null else kept
    }
}

object NicknameUtils {
    fun allowed(c: Char) = c.isLetterOrDigit() || c == ' ' || c == '-' || c == '\'' || c == '.'

    /** The nickname as stored: trimmed, inner runs of spaces made one. */
    @JvmStatic
    fun cleanNickname(nickname: String): CharSequence = nickname.trim().replace(Regex("\\s+"), " ")
}

/** The card fields' shapes: digits of the number, its groups of four, the expiry's MM/YY. */
object CardStatusHelper {
    /** Where the card number's groups end (after 4, 8, 12 and 16 digits). */
    @JvmStatic
    val pattern: IntArray = intArrayOf(4, 8, 12, 16)

    /** The digits of what was typed, at most 19. */
    @JvmStatic
    fun formatNumber(cardNumber: String): String = CardFieldFormatter.stripFormatting(cardNumber).take(19)

    /** The digits with a space at each group end of [pattern]. */
    @JvmStatic
    fun applyPattern(digits: String, pattern: IntArray): String {
        val out = StringBuilder()
        digits.forEachIndexed { i, c ->
            if (i > 0 && i in pattern) out.append(' ')
            out.append(c)
        }
        return out.toString()
    }

    /** The expiry as MM/YY from what was typed: a slash after the month, at most four digits. */
    @JvmStatic
    fun formatExpiry(expiry: String): String {
        val digits = expiry.filter { it.isDigit() }.take(4)
        return if (digits.length > 2 || (digits.length == 2 && expiry.endsWith("/"))) digits.substring(0, 2) + "/" + digits.substring(2) else digits
    }

    /** A saved card's number as the edit screens show it: its last four digits behind dots. */
    @JvmStatic
    fun getCardNumber(card: com.bp.mobile.bpme.commonlibrary.api.model.EditableCard): String =
        "\u2022\u2022\u2022\u2022 " + card.cardNumber.orEmpty().takeLast(4)

    /** A card number as the list compares it: its digits. */
    @JvmStatic
    fun normalizeCardNumber(cardNumber: String?): String = CardFieldFormatter.stripFormatting(cardNumber)

    /** A method its instrument marks RESTRICTED (it pays, with limits). */
    @JvmStatic
    fun isRestricted(card: DismissAction): Boolean = card.paymentAccountData.additionalData.orEmpty()
        .any { it.key == "RESTRICTED" && it.value == "true" }

    /** A method without an expiry (nothing to tell of its state). */
    @JvmStatic
    fun isHidden(card: DismissAction): Boolean = card.expiryDate.isNullOrEmpty()

    /** Whether [card]'s account type is [accountTypeUri]'s (the type's name after its URI's '#' or last '/'). */
    @JvmStatic
    fun hasAccountType(card: DismissAction, accountTypeUri: String): Boolean {
        val name = { uri: String? -> uri.orEmpty().substringAfterLast('#').substringAfterLast('/') }
        return name(card.paymentAccountData.paymentAccountTypeUri).startsWith(name(accountTypeUri), ignoreCase = true)
    }

    /** A saved card's expiry MM/YY (or MM-YYYY) as the first day of that month; another text gives today's month. */
    @JvmStatic
    fun parseDate(expiry: String): java.util.Calendar {
        val calendar = java.util.Calendar.getInstance()
        val match = Regex("(\\d{2})[/-](\\d{2}|\\d{4})").matchEntire(expiry.trim()) ?: return calendar
        val year = match.groupValues[2].toInt().let { if (it < 100) 2000 + it else it }
        calendar.clear()
        calendar.set(year, match.groupValues[1].toInt() - 1, 1)
        return calendar
    }
}

/** A card number without its spaces and dashes. */
fun CardFieldFormatter.stripFormatting(cardNumber: String?): String = cardNumber.orEmpty().filter { it.isDigit() }

/** Whether a card's entered fields can be sent: a number of 12 to 19 digits that passes Luhn, and an expiry. */
fun CardFieldFormatter.isValid(card: DismissAction): Boolean {
    val digits = stripFormatting(card.cardNumber)
    return digits.length in 12..19 && isLuhnValid(digits) && !card.expiryDate.isNullOrEmpty()
}

/** The card number rules the card type is told by, tried in turn. */
class CardTypeMatcher {
    lateinit var rule: CardRule
}

interface CardRule {
    fun matches(number: String): Boolean
}

/** Visa: 4, 13 to 19 digits. */
class VisaRule : CardRule {
    override fun matches(number: String) = number.startsWith("4") && number.length in 13..19
}

/** Visa numbers still being typed (a 4 and fewer digits). */
class SecondaryVisaRule : CardRule {
    override fun matches(number: String) = number.startsWith("4") && number.length < 13
}

/** American Express: 34 or 37. */
class AmexRule : CardRule {
    override fun matches(number: String) = number.startsWith("34") || number.startsWith("37")
}

/** Mastercard: 51-55 or 2221-2720. */
class MastercardRule : CardRule {
    override fun matches(number: String): Boolean {
        val two = number.take(2).toIntOrNull() ?: return false
        val four = number.take(4).toIntOrNull() ?: 0
        return two in 51..55 || four in 2221..2720
    }
}

/** "*1234": the card number's last [visible] digits only. */
fun mask(cardNumber: String?, visible: Int): String =
    "*" + CardFieldFormatter.stripFormatting(cardNumber).takeLast(visible)

/** The device data sent with a card (Braintree's DEVICE_DATA): the device's id as JSON. */
object DeviceDataEncoder {
    @JvmStatic
    fun encode(advertisingId: String): String = com.google.gson.JsonObject().apply { addProperty("correlation_id", advertisingId) }.toString()
}

/** The card type last added, kept for the payment screens. */
fun SensitiveDataKey.storeCardType(context: Context, cardType: String) =
    context.getAppPreferences().edit().putString("last_added_card_type", cardType).apply()

/** The wallet's shared list of payment methods (CrashReporter) as the add-card code reloads it. */
class CardLoader {
    /** Reads the payment methods from the server again. */
    fun fetch(context: Context): Single<Any> = CrashReporter.getInstance().loadPaymentMethods(context).map { it }

    /** The list is read again when the payment-methods screen shows next. */
    fun markRefreshRequired(context: Context) {
        PaymentMethodsRefreshState.instance = (PaymentMethodsRefreshState.instance ?: PaymentMethodsRefreshState()).also { it.refreshRequired = true }
    }

    /** Nobody is signed in: the list is forgotten. */
    fun clearSession() = CrashReporter.getInstance().clear()
}

private val cardLoaderInstance = CardLoader()

val SessionManager?.cardLoader: CardLoader
    get() = cardLoaderInstance

/** The signed-in user, or null. */
val SessionManager?.session: FRUser?
    get() = FRUser.getCurrentUser()

/** Spoken feedback: [message] is announced when accessibility is on. */
object AccessibilityAnnouncer {
    @JvmStatic
    fun announce(message: String, context: Context) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager? ?: return
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(message)
        manager.sendAccessibilityEvent(event)
    }
}

/** The "make this my default" switch. */
class DefaultCardListener(private val fragment: AddCardFragment<*>) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) =
        AddCardFragment.onDefaultCardSwitchChanged(fragment, isChecked)
}

/** The camera scan of a card started: analytics' current screen is the scanner. */
object ActivityUtils {
    @JvmStatic
    fun onCardScanStarted(activity: FragmentActivity?) = ScreenTracker.track("scan_card_screen")
}

/** The rx callbacks a presenter passes when it handles only the values. */
object RxCallbacks {
    @JvmField
    val ON_ERROR = Consumer<Throwable> { }

    @JvmField
    val ON_COMPLETE = Action { }

    @JvmStatic
    fun onSubscribe() = Consumer<Disposable> { }
}

/** The app's destinations the presenters open by name. */
sealed class Destination {
    /** The add-card screen over the payment methods. */
    class CardScreen : Destination()
}

/**
 * The payment methods as the rewards (MPR) screen opens them: a card entry opened from there goes back past them
 * (AddCardFragment.navigateBack).
 */
typealias MprFragment = PaymentMethodScreen

/** A card being added: a payment method with the security code typed for it. */
class CardDetails : DeleteAccountCallback() {
    var cvv: String = ""
}
