/*
 * Holds process-wide session state in one mutable singleton: cached texts, maps, flags, the
 * current StoreResponse and the chosen payment method. Callers read and assign the fields
 * directly, reset restores the defaults, and a few accessors derive values from that state or
 * fetch the wallet's selected method.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import java.math.RoundingMode

object ViewHolderFactory {
    var cachedText1: String = ""

    var cachedText2: String = ""

    var cachedText3: String = ""

    var cachedText4: String = ""

    var cachedText5: String = ""

    var mapOne: HashMap<String, String> = HashMap()
        private set

    var mapTwo: HashMap<String, String> = HashMap()
        private set

    var cachedText6: String = ""

    var listOne: List<String> = emptyList()

    /**
     * Starts at TextModalInteraction.Action.Dismiss.read, and reset returns it there.
     */
    var counter: Int = TextModalInteraction.Action.Dismiss.read
        private set

    var cachedText7: String = ""
        private set

    var mapThree: HashMap<String, String>? = null

    var nullableText: String? = null

    var number: Double = 0.0

    var mapFour: HashMap<String, String>? = null

    var session: InternalUseOnly? = null

    var action: DismissAction? = null

    var flagOne: Boolean = false

    var nullableText2: String? = null

    var nullableText3: String? = null

    var storeResponse: StoreResponse? = null

    /**
     * Both flag checks are constant false and read no field.
     */
    fun isFlagThree(): Boolean {
        return false
    }

    var flagTwo: Boolean = false

    fun isFlagFour(): Boolean {
        return false
    }

    // Accepts the text without storing it
    fun discardText(text: String) {
    }

    /**
     * Restores the initial values, except that mapFour becomes an empty map instead of null and
     * cachedText7 is rebuilt; action is left as it was.
     */
    fun reset() {
        cachedText1 = ""
        cachedText2 = ""
        number = 0.0
        cachedText3 = ""
        storeResponse = null
        nullableText3 = null
        nullableText = null
        cachedText4 = ""
        cachedText5 = ""
        mapOne = HashMap()
        mapTwo = HashMap()
        nullableText2 = null
        mapThree = null
        cachedText6 = ""
        session = null
        flagOne = false
        flagTwo = false
        listOne = emptyList()
        // Kept in AppRelease.format form with HALF_UP rounding; decodedText turns it back with
        // AppRelease.parse.
        cachedText7 = AppRelease.format(null, RoundingMode.HALF_UP)
        mapFour = HashMap()
        counter = TextModalInteraction.Action.Dismiss.read
    }

    fun decodedText(): String {
        return AppRelease.parse(cachedText7)
    }


    /** The payment method the user picked last (the pay-for-fuel flow's). */
    @JvmStatic
    fun rememberPaymentMethod(paymentMethod: DismissAction?) {
        // Survives reset, unlike most fields.
        action = paymentMethod
    }

    /** The store of the visit under way. */
    @JvmStatic
    fun getStoredExternalId(): String? = storeResponse?.externalId

    /** The payment method the pay flow picked (the wallet's selected method), or null (app/CardListAdapter.java). */
    @JvmStatic
    fun createCard(): DismissAction? = CrashReporter.getInstance().getSelectedPaymentMethod()

}
