/*
 * Turns incoming deep links into a pending screen, shows a tutorial once per user, classifies
 * payment status codes and converts a five-flag model to and from JSON with Gson. handleIntent
 * resolves the link host to a Screen, stores it as the pending screen and clears the handled flag.
 * Screens later pass their Actions to dispatch, which runs the one matching the pending screen and
 * sets handled; clearPending resets both. showTutorialIfNeeded searches the list stored by
 * setAppScreens, so it finds nothing until that list is set. All of this state lives in singletons
 * and is shared by every caller in the process.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.AppScreen
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import internal.FieldNameReader
import internal.FieldNameWriter
import java.io.IOException

object Message {

    /**
     * Filled only by setAppScreens and searched by screen name in showTutorialIfNeeded; as a set,
     * it keeps equal entries once.
     */
    private val appScreens = mutableSetOf<AppScreen>()

    object Attachment {
        // Each screen holds the string resource id of the deep link host that opens it
        enum class Screen(val resId: Int) {
            CLOSEST_STATION(R.string.deep_link_closest_station),
            STATION_FINDER(R.string.deep_link_station_finder),
            HOME_SCREEN(R.string.deep_link_home_screen),
            ADD_CARD(R.string.deep_link_add_card),
            REWARDS(R.string.deep_link_rewards),
            REWARDS_ASSISTANT(R.string.deep_link_rewards_assistant),
            REGISTRATION(R.string.deep_link_registration),
            OFFERS(R.string.deep_link_offers),
            SCORECARD(R.string.deep_link_scorecard),
            BBT(R.string.deep_link_bbt),
            COMMERCE(R.string.deep_link_commerce),
            CITI(R.string.deep_link_citi),
            REFER_A_FRIEND(R.string.deep_link_refer_a_friend),
            ACCOUNT(R.string.deep_link_account),
            CHATBOT(R.string.deep_link_chatbot),
            IDME(R.string.deep_link_idme),
            TILES_CONTAINER(R.string.deep_link_tiles_container),
            TUTORIAL_DIALOG(R.string.deep_link_tutorial_dialog),
            PLAY_VIDEO(R.string.deep_link_play_video),
            PRE_ORDER(R.string.deep_link_pre_order),
            PROMO_CODE_AFTER_REGISTER(R.string.deep_link_promo_code_after_register),
            MORE_SECTION_SCREEN(R.string.deep_link_more_section_screen),
            FNBO_APPLICATION_COMPLETE(R.string.deep_link_fnbo_application_complete),
            FNBO_SCREEN(R.string.deep_link_fnbo_screen),
            STAMP_CARD(R.string.deep_link_stamp_card),
            PAY_FOR_FUEL(R.string.deep_link_pay_for_fuel),
            MONTHLY_REWARDS_PROGRESS(R.string.deep_link_monthly_rewards_progress),
            PRICE_MATCH_SUBSCRIPTION_CONFIRMATION(R.string.deep_link_price_match_subscription_confirmation),
            REWARDS_CARDS(R.string.deep_link_rewards_cards),
            PRICE_MATCH_HOW_IT_WORKS(R.string.deep_link_price_match_how_it_works),
            BPRU_ENROLMENT(R.string.deep_link_bpru_enrolment),
            TRANSACTION_HISTORY(R.string.deep_link_transaction_history);

            companion object {
                /**
                 * Compares the path with each constant's resolved string in declaration order and
                 * returns the first exact match, or null if none matches. If two resources
                 * resolved to the same text, the earlier constant would always win.
                 */
                fun find(path: String): Screen? {
                    for (screen in values()) {
                        // The preference manager singleton is created on demand because its
                        // application context is needed to resolve each resource string.
                        if (PreferenceManager.instance == null) {
                            PreferenceManager.instance = PreferenceManager()
                        }
                        if (PreferenceManager.instance!!.application.getContext().getString(screen.resId) == path) {
                            return screen
                        }
                    }
                    return null
                }
            }
        }

        // Set by handleIntent and read by dispatch, clearPending and currentScreenId; null means
        // no deep link is waiting.
        private var pendingScreen: Screen? = null
        // Becomes true once dispatch has run an action for the pending screen, and false again on
        // each new link or clearPending.
        private var handled = false

        @JvmStatic
        fun isHandled(): Boolean = handled

        // Pairs a screen with the code to run when that screen is the pending deep link target.
        class Action (val screen: Screen, val action: () -> Unit)

        // Only the host of the intent's data URI picks the screen, and a null intent or URI
        // changes nothing. The query is checked separately for a pump number.
        @JvmStatic
        fun handleIntent(intent: Intent?) {
            intent?.data?.host?.let {
                if (PreferenceManager.instance == null) {
                    PreferenceManager.instance = PreferenceManager()
                }
                PreferenceManager.instance!!.application.getContext()

                // A host of oauth2callback leaves the pending screen and the handled flag
                // unchanged.
                if (it != "oauth2callback") {
                    pendingScreen = Screen.find(it)

                    // When the host names no screen, the intent is handed to Firebase Dynamic
                    // Links, and on success the link's referralCode parameter is stored later,
                    // after handleIntent has returned.
                    if (pendingScreen == null) {
                        Firebase.dynamicLinks
                            .getDynamicLink(intent!!)
                            .addOnSuccessListener { pendingDynamicLinkData ->
                                pendingDynamicLinkData?.link?.let { link ->
                                    InvocationData.setReferralCode(link.getQueryParameter("referralCode"))
                                }
                            }.addOnFailureListener {

                            }
                    }

                    // Reset even when no screen matched, so a previous dispatch result never
                    // carries over to a new link.
                    handled = false
                }
            }

            /**
             * The pump number is the value of the "pumpNumber" parameter, so a query of "pumpNumber=7"
             * stores "7". The check only needs the query to contain "pumpNumber" somewhere.
             */
            intent?.data?.query
                ?.takeIf { it.isNotEmpty() }
                ?.takeIf { intent?.data?.query?.contains("pumpNumber") == true }
                ?.let { query ->
                    PayForFuelCache.pumpNumberFromAssistant =
                        intent?.data?.getQueryParameter("pumpNumber") ?: query.substringAfter("=")
                    // The stored pump number comes from getQueryParameter or, when that gives
                    // null, from the text after the first "=" in the whole query; for
                    // "xpumpNumber=5" the parameter lookup finds nothing and "5" is stored. These
                    // flags then mark the assistant flow as started and record its start time.
                    PayForFuelCache.isFromGoogleAssistant = true
                    PayForFuelCache.isAssistantFlowStarted = true
                    PayForFuelCache.pffShortcutStartTime = AuthActivity.getCurrentTime()
                    PayForFuelCache.pumpNumberFromAssistant
                }

            /**
             * Resolves the host again, independently of pendingScreen, so this also runs for the
             * oauth2callback host. Every constant plus null is listed to keep the when exhaustive,
             * so a new Screen constant needs a branch here.
             */
            when (intent?.data?.host?.let { Screen.find(it) }) {
                Screen.REWARDS -> Unit
                Screen.REWARDS_ASSISTANT -> {
                    // Each of the four branches that navigate calls prepareNavigation before
                    // opening its sub page.
                    IntegrationConfig.prepareNavigation()
                    AssistantNavigator.open(AssistantNavigator.AssistantSubPage.MY_REWARDS)
                }
                Screen.MONTHLY_REWARDS_PROGRESS -> {
                    IntegrationConfig.prepareNavigation()
                    AssistantNavigator.open(AssistantNavigator.AssistantSubPage.SPEND_CHALLENGE)
                }
                Screen.CLOSEST_STATION -> {
                    IntegrationConfig.prepareNavigation()
                    AssistantNavigator.open(AssistantNavigator.AssistantSubPage.STATION_FINDER)
                }
                Screen.PAY_FOR_FUEL -> {
                    IntegrationConfig.prepareNavigation()
                    AssistantNavigator.open(AssistantNavigator.AssistantSubPage.FUELLING)
                }
                Screen.STATION_FINDER -> Unit
                Screen.REWARDS_CARDS -> Unit
                Screen.PRICE_MATCH_HOW_IT_WORKS -> Unit
                Screen.BPRU_ENROLMENT -> Unit
                Screen.TRANSACTION_HISTORY -> Unit
                Screen.HOME_SCREEN -> Unit
                Screen.ADD_CARD -> Unit
                Screen.REGISTRATION -> Unit
                Screen.OFFERS -> Unit
                Screen.SCORECARD -> Unit
                Screen.BBT -> Unit
                Screen.COMMERCE -> Unit
                Screen.CITI -> Unit
                Screen.REFER_A_FRIEND -> Unit
                Screen.ACCOUNT -> Unit
                Screen.CHATBOT -> Unit
                Screen.IDME -> Unit
                Screen.TILES_CONTAINER -> Unit
                Screen.TUTORIAL_DIALOG -> Unit
                Screen.PLAY_VIDEO -> Unit
                Screen.PRE_ORDER -> Unit
                Screen.PROMO_CODE_AFTER_REGISTER -> Unit
                Screen.MORE_SECTION_SCREEN -> Unit
                Screen.FNBO_APPLICATION_COMPLETE -> Unit
                Screen.FNBO_SCREEN -> Unit
                Screen.STAMP_CARD -> Unit
                Screen.PRICE_MATCH_SUBSCRIPTION_CONFIRMATION -> Unit
                null -> Unit
            }
        }

        // Runs only the first action whose screen equals the pending screen. When nothing is
        // pending, no action can match, because an Action's screen is never null. The pending
        // screen stays set until clearPending is called.
        @JvmStatic
        fun dispatch(vararg actions: Action) {
            for (action in actions) {
                if (action.screen == pendingScreen) {
                    action.action()
                    handled = true
                    break
                }
            }
        }

        @JvmStatic
        fun clearPending(screen: Screen) {
            // A call for any other screen leaves the pending screen and the handled flag
            // untouched.
            if (pendingScreen == screen) {
                pendingScreen = null
                handled = false
            }
        }

        // Builds an explicit ACTION_VIEW intent for the forwarding activity in this app's own
        // package, so the URI is delivered there rather than to whichever app claims the scheme.
        @JvmStatic
        fun openDeepLink(mContext: Context, dataUri: String) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(dataUri)
                component = ComponentName(
                    mContext.packageName,
                    "com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity"
                )
            }

            mContext.startActivity(intent)
        }

        // Returns the string resource id of the pending screen, or null when none is pending.
        @JvmStatic
        fun currentScreenId(): Int? = pendingScreen?.resId
    }

    /**
     * Opens the tutorial linked to the referring screen through a deep link the first time a given
     * user arrives from that screen. Later calls only read the stored record and do nothing.
     */
    @JvmStatic
    fun showTutorialIfNeeded(context: Context, referrerScreenName: String?) {
        // A null or blank name returns at once, and so does a screen that is not in appScreens or
        // has a blank tutorial name.
        if (referrerScreenName.isNullOrBlank()) return

        val tutorialDialogName = appScreens.find { it.screenName == referrerScreenName }?.displayedTutorial

        tutorialDialogName
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // An empty id falls back to a shared key, so every signed-out session shares one
                // record of seen tutorials.
                val currentUserId = CurrentUser.getId(context)
                    .takeIf { id -> id.isNotEmpty() } ?: "user_not_logged_in"

                // For referrer "Home" and tutorial "intro" the identifier is "Home/intro", so the
                // same tutorial reached from another screen counts as a separate showing.
                val iterationIdentifier = "$referrerScreenName/$it"
                val iterationMap = PrefsListStore
                    .getMap<ArrayList<String>>(context, "app_screen_tutorial") ?: HashMap()
                val iterationList = iterationMap[currentUserId] ?: arrayListOf<String>()

                // The deep link is opened before the identifier is saved under the user's key in
                // the app_screen_tutorial store, and the check stops it from being shown again.
                if (!iterationList.contains(iterationIdentifier)) {
                    Attachment.openDeepLink(context, "bpme://tutorial_dialog?deepLinkSub1=$it")
                    PrefsListStore.addToList(context,
                        "app_screen_tutorial",
                        currentUserId,
                        iterationIdentifier)
                }
            }
    }

    /**
     * A null list keeps the current screens; any other list, including an empty one, replaces
     * them.
     */
    @JvmStatic
    fun setAppScreens(screensList: List<AppScreen>?) {
        if (screensList == null) return

        // Clearing only a non-empty set has the same result as always clearing, so the set ends up
        // holding exactly the new list.
        appScreens.takeIf { it.isNotEmpty() }?.clear()
        appScreens.addAll(screensList)
    }

    /**
     * Each subclass fixes a type, an id and a display title, so instances of one subclass all
     * carry the same values.
     */
    sealed class Target(val type: String, val id: String, val title: String) {
        class StationFinder : Target("menu", "menu_1", "Station Finder")
        class Rewards : Target("menu", "menu_2", "Rewards")
        class Home : Target("menu", "menu_3", "Home")
        class PayForFuel : Target("menu", "menu_4", "Pay for Fuel")
        class ScanCard : Target("menu", "AddCard_ScanCard", "Scan card")
    }

    /**
     * Maps payment result messages to numeric codes, which the companion checks in two groups.
     */
    enum class Status(private val message: String, private val code: Int) {
        DECLINED("Declined", 201),
        SETTLEMENT_FAILED("Auth approved but settlement failed", 202),
        INSUFFICIENT_FUNDS("Insufficient funds", 203),
        TRANSACTION_NOT_ALLOWED("Transaction cannot be processed", 243),
        TRANSACTION_UNDER_REVIEW("Transaction currently under review", 244),
        TRANSACTION_NOT_SUPPORTED("Transaction not supported in the integration", 245),
        INVALID_INPUTS("Invalid values specified", 250),
        INVALID_AMOUNT("Invalid amount specified", 251),
        INVALID_CARD_NUMBER("Invalid card number specified", 252),
        INVALID_EXPIRY_DATE("Invalid expiry date specified", 253),
        EXPIRED_CARD("Expired credit card", 254),
        INVALID_ABA("Invalid ABA code specified", 255),
        AVS_MISMATCH("Transaction resulted AVS mismatch", 257),
        INVALID_CARD_CODE("Card Code (CVV2/CVC2/CID) invalid", 258),
        INVALID_TRANSACTION("Invalid Transaction, Contact Issuer", 500),
        SUSPECTED_FRAUD("Suspected Fraud, Contact Issuer", 501),
        MERCHANT_ERROR("Merchant error.", 550);

        companion object {
            /**
             * True for the code of every constant except INVALID_INPUTS, so 201 and 551 give true
             * and false, and 250 gives false here but true from isInvalidInputs.
             */
            @JvmStatic
            fun isDeclineCode(code: Int): Boolean =
                code == DECLINED.code
                    || code == SETTLEMENT_FAILED.code
                    || code == INSUFFICIENT_FUNDS.code
                    || code == TRANSACTION_NOT_ALLOWED.code
                    || code == TRANSACTION_UNDER_REVIEW.code
                    || code == TRANSACTION_NOT_SUPPORTED.code
                    || code == INVALID_AMOUNT.code
                    || code == INVALID_CARD_NUMBER.code
                    || code == INVALID_EXPIRY_DATE.code
                    || code == EXPIRED_CARD.code
                    || code == INVALID_ABA.code
                    || code == AVS_MISMATCH.code
                    || code == INVALID_CARD_CODE.code
                    || code == INVALID_TRANSACTION.code
                    || code == SUSPECTED_FRAUD.code
                    || code == MERCHANT_ERROR.code

            /**
             * Only 250 returns true, so a code matches at most one of the two checks.
             */
            @JvmStatic
            fun isInvalidInputs(code: Int): Boolean =
                code == INVALID_INPUTS.code
        }
    }

    // JSON field names are written and read as numeric ids
    class Companion (
        private val gson: Gson,
        private val idReader: FieldNameReader,
        private val indexWriter: FieldNameWriter
    ) : TypeAdapter<Any?>(), StreamAdapter {

        /**
         * A null value becomes JSON null; any other value is written as an object with five
         * fields, each named through the field name writer with a numeric id.
         */
        @Throws(IOException::class)
        override fun write(tel: JsonWriter, o: Any?) {
            if (o == null) {
                tel.nullValue()
                return
            }
            // Any value that is not BooleanFlags fails here with a ClassCastException before
            // anything is written.
            val modelObj = o as BooleanFlags
            val outWrite = tel
            val tbbTrue = indexWriter
            outWrite.beginObject()
            // The ids passed to the writer here differ from the indexes the reader matches in
            // read.
            tbbTrue.writeFieldName(outWrite, 105)
            outWrite.value(modelObj.firstFlag)
            tbbTrue.writeFieldName(outWrite, 238)
            outWrite.value(modelObj.secondFlag)
            tbbTrue.writeFieldName(outWrite, 198)
            outWrite.value(modelObj.thirdFlag)
            tbbTrue.writeFieldName(outWrite, 272)
            outWrite.value(modelObj.fourthFlag)
            tbbTrue.writeFieldName(outWrite, 347)
            outWrite.value(modelObj.fifthFlag)
            outWrite.endObject()
        }

        /**
         * Reads the object's fields in any order into a new BooleanFlags, returning null for a
         * JSON null.
         */
        @Throws(IOException::class)
        override fun read(wed: JsonReader): Any? {
            // The null token must be consumed so the reader moves on to the next value.
            if (wed.peek() == JsonToken.NULL) {
                wed.skipValue()
                return null
            }

            // Fields that are absent from the JSON keep the defaults of this new instance.
            val model = BooleanFlags()
            val inRead = wed
            inRead.beginObject()
            while (inRead.hasNext()) {
                // The field name is turned into an integer index that decides which flag gets the
                // value.
                val resourceIndex = idReader.readFieldIndex(inRead)
                val hasValue = inRead.peek() != JsonToken.NULL
                // Indexes 43, 52, 78, 203 and 310 fill the second, third, fourth, first and fifth
                // flags. A non-null value is read as a Boolean and the loop goes on with the next
                // field.
                when (resourceIndex) {
                    43 -> if (hasValue) {
                        model.secondFlag = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType))
                            .read(inRead) as Boolean?
                        continue
                    }
                    52 -> if (hasValue) {
                        model.thirdFlag = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType))
                            .read(inRead) as Boolean?
                        continue
                    }
                    78 -> if (hasValue) {
                        model.fourthFlag = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType))
                            .read(inRead) as Boolean?
                        continue
                    }
                    203 -> if (hasValue) {
                        model.firstFlag = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType))
                            .read(inRead) as Boolean?
                        continue
                    }
                    310 -> if (hasValue) {
                        model.fifthFlag = gson.getAdapter(TypeToken.get(Boolean::class.javaObjectType))
                            .read(inRead) as Boolean?
                        continue
                    }
                    else -> {
                        // Fields with any other index are skipped whole, so extra fields do not
                        // break reading.
                        inRead.skipValue()
                        continue
                    }
                }
                // Only a known field whose value is JSON null gets here; the null is consumed and
                // that flag keeps its default.
                inRead.nextNull()
            }
            inRead.endObject()
            return model
        }
    }
}
