/*
 * Shows the user's loyalty cards in one of two layouts, chosen by the presenter's isCardListMode:
 * a fixed panel for a single card with link and remove buttons, or a list of typed rows built by
 * buildCardItems and shown through LoyaltyCardsAdapter. Button clicks and dialog callbacks go to
 * LoyaltyCardsPresenter, which answers through view methods such as showCards, showNoCards and the
 * membership-account updates. showCards (in list mode), onResume and onDestroyView each first run
 * the same runtime check, which reads or rebuilds a pair of tables kept in static fields of
 * classes loaded through ProtectedClasses and sends a report when the two values differ. Views are
 * looked up through findCached, whose map is emptied in onDestroyView so a recreated view
 * hierarchy is searched afresh. The companion object holds the dialog helpers and the routines
 * that build the class, method and field names the check resolves by reflection.
 */
package app

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import java.lang.reflect.Method
import java.util.ArrayList
import o.CardListAdapter
import o.HostActivity
import o.TopBanner
import shared.ProtectedClasses

/**
 * Serves as both the presenter's view and the click listener for every button. basePresenter is
 * cast to LoyaltyCardsPresenter on each presenter call, so the object the base class stores there
 * must implement that interface, or the cast throws ClassCastException.
 */
class LoyaltyCardsFragment : LinkLoyaltyCardsView(), View.OnClickListener {

    /**
     * The number of physical cards at which buildCardItems appends the type-4 row. With the
     * default of 1, exactly one linked card adds it, while zero or two cards do not.
     */
    @JvmField
    var maxRewardCards = 1

    /**
     * Attach view details to presenter.
     */
    override fun getPresenter(): BasePresenter {
        // Each call builds a new presenter with this fragment as its view, so its results come
        // back through the show and update methods below.
        return LoyaltyCardsPresenterImpl(
            requireContext(),
            this,
            LoyaltyCardsRepository(),
            SchedulerProvider.getInstance()
        )
    }

    /**
     * Runs after the base class has set up the view, so findCached can already locate children of
     * the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An adapter with no items is installed before any data arrives, so adapter is set even if
        // the presenter never calls showCards or showNoCards.
        adapter = LoyaltyCardsAdapter(
            activity,
            emptyList(), this
        )

        // In list mode the single-card panel, the text under the list and the scroll view are
        // hidden, and the list container and disable button are shown. In the other mode the
        // layout keeps its own visibilities until showCards or showNoCards sets them.
        if ((basePresenter as LoyaltyCardsPresenter).isCardListMode()) {
            (findCached(R.id.button_disable_rewards) as Button).setOnClickListener(this)

            (findCached(R.id.aus_specific) as LinearLayout).visibility = View.GONE
            (findCached(R.id.list_container) as RelativeLayout).visibility = View.VISIBLE
            (findCached(R.id.under_list_text_holder) as AppCompatTextView).visibility =
                View.GONE
            (findCached(R.id.button_disable_rewards) as Button).visibility = View.VISIBLE
            (findCached(R.id.scroll_view) as ScrollView).visibility = View.GONE
        }

        // The digital card number is shown in both modes. In list mode buildCardItems also repeats
        // it as a type-1 row.
        val digitalCardNumberView = findCached(R.id.digital_card_number_text_view) as TextView
        // AppState.instance is created on first use. Every method that reads it repeats this null
        // check, because any of them may be the first to run.
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        digitalCardNumberView.text = AppState.instance!!.rewardsAccount.getDigitalCardNumber()

        (findCached(R.id.link_reward_card_button) as AppCenterEventButton).setOnClickListener(this)
        (findCached(R.id.remove_reward_card_button) as AppCenterEventButton).setOnClickListener(this)
        (findCached(R.id.remove_digital_card_button) as AppCenterEventButton).setOnClickListener(this)
        (findCached(R.id.link_qantas_ff_button) as AppCenterEventButton).setOnClickListener(this)
        (findCached(R.id.remove_qantas_ff_button) as AppCenterEventButton).setOnClickListener(this)
    }

    /**
     * The analytics screen name is set when the fragment attaches, before onViewCreated, so it is
     * already in place once the screen is shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        screenName = "aus_accounts_loyalty_cards_screen"
    }

    /**
     * Has two jobs, decided by a stored flag. If openRewardsWebsite set the flag, this call only
     * clears it and tells the presenter the user came back. Otherwise it refreshes the link and
     * remove buttons from the membership number held in AppState.
     */
    override fun updateQantasAccount() {
        if (AppPreferences.getBoolean(
                getContext(),
                "is_user_back_from_bp_me_rewards_website"
            )
        ) {
            // The flag is cleared before the presenter is notified, so the return is handled once
            // and the next call takes the refresh branch.
            AppPreferences.putBoolean(
                getContext(),
                "is_user_back_from_bp_me_rewards_website",
                false
            )
            (basePresenter as LoyaltyCardsPresenter).onBackFromRewardsWebsite()
        } else {
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            val qantasLoyaltyCardNumber =
                AppState.instance!!.qantasAccount.getMembershipNumber()
            // A null number and an empty number both count as not linked: the link button is
            // shown, the remove button hidden and the number text blanked. Any other value is
            // displayed and the buttons are swapped.
            if (qantasLoyaltyCardNumber.isNullOrEmpty()) {
                (findCached(R.id.link_qantas_ff_button) as AppCenterEventButton).visibility =
                    View.VISIBLE
                (findCached(R.id.remove_qantas_ff_button) as AppCenterEventButton).visibility =
                    View.GONE
                (findCached(R.id.qantas_loyalty_card_text_view) as TextView).text = ""
            } else {
                (findCached(R.id.link_qantas_ff_button) as AppCenterEventButton).visibility = View.GONE
                (findCached(R.id.remove_qantas_ff_button) as AppCenterEventButton).visibility =
                    View.VISIBLE
                (findCached(R.id.qantas_loyalty_card_text_view) as TextView).text =
                    qantasLoyaltyCardNumber
            }
        }
    }

    /**
     * In single-card mode this shows the panel with blank text and only the link button. In list
     * mode it passes an empty list to showCards, so buildCardItems adds the type-5 row for no
     * cards.
     */
    override fun showNoCards() {
        if (!(basePresenter as LoyaltyCardsPresenter).isCardListMode()) {
            (findCached(R.id.aus_specific) as LinearLayout).visibility = View.VISIBLE
            (findCached(R.id.loyalty_card_text_view) as TextView).text = ""
            (findCached(R.id.remove_reward_card_button) as AppCenterEventButton).visibility = View.GONE
            (findCached(R.id.link_reward_card_button) as AppCenterEventButton).visibility = View.VISIBLE
            (findCached(R.id.list_container) as RelativeLayout).visibility = View.GONE
            (findCached(R.id.scroll_view) as ScrollView).visibility = View.VISIBLE
        } else {
            // Goes through showCards, so the list-mode runtime check also runs when there are no
            // cards.
            showCards(ArrayList())
        }
    }

    /**
     * In single-card mode only the first entry of cardList is displayed and the remove button
     * replaces the link button. In list mode the adapter is rebuilt from buildCardItems and the
     * runtime check runs. Then the adapter's mode flag and click callbacks are set, and the raw
     * list goes to the base class.
     */
    override fun showCards(cardList: List<String?>) {
        if (!(basePresenter as LoyaltyCardsPresenter).isCardListMode()) {
            (findCached(R.id.aus_specific) as LinearLayout).visibility = View.VISIBLE
            (findCached(R.id.loyalty_card_text_view) as TextView).text = cardList[0]
            (findCached(R.id.remove_reward_card_button) as AppCenterEventButton).visibility = View.VISIBLE
            (findCached(R.id.link_reward_card_button) as AppCenterEventButton).visibility = View.GONE
            (findCached(R.id.list_container) as RelativeLayout).visibility = View.GONE
            (findCached(R.id.scroll_view) as ScrollView).visibility = View.VISIBLE
            // The base class's footer is hidden in the single-card layout, and this branch never
            // shows it again.
            footerView.visibility = View.GONE
        } else {
            // A new adapter is made on every call, so the callbacks set at the end of this branch
            // must be assigned again each time; the previous adapter's callbacks do not carry
            // over.
            adapter = LoyaltyCardsAdapter(
                activity,
                buildCardItems(cardList), this
            )

            // Keeps this adapter in a local, so the hash in the check and the mode flag afterwards
            // both act on the same instance.
            val listAdapter = adapter
            // Read again here. This branch is reached only when the test above returned true.
            val cardListMode = (basePresenter as LoyaltyCardsPresenter).isCardListMode()

            // Protection runtime check: refreshes the stored tables when they are stale
            // and reports when their two values differ
            run integrityCheck@{
                // stale is true when the stored stamp is -1, or when the stamp plus 1909 is less
                // than the value returned by a clock method whose class and method names are
                // resolved at run time. For example, a stamp of 10000 becomes stale once that
                // method returns more than 11909. Any failure while reading becomes a
                // RuntimeException with no message or cause.
                val stale = try {
                    // ProtectedClasses.load gets its three arguments from platform calls. The
                    // class it returns holds the stamp in a static long field, named by
                    // decodeFieldName from fieldNameKey entries 13, 13 and 19.
                    val stampHolder = ProtectedClasses.load(
                        16 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (39491 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        156 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    val stamp = stampHolder.getField(
                        decodeFieldName(fieldNameKey[13].toInt(), fieldNameKey[13].toInt(), fieldNameKey[19].toInt())
                    ).getLong(null)
                    if (stamp == -1L) {
                        true
                    } else {
                        // decryptString returns its result by writing into the one-slot array
                        // passed as its last argument. The slot is then read as a String: first
                        // the class name, then the method name.
                        val clockName = arrayOfNulls<Any>(1)
                        CardListAdapter.decryptString(
                            KeyEvent.normalizeMetaState(0), charArrayOf(),
                            View.resolveSizeAndState(0, 0, 0).toChar(), charArrayOf(), charArrayOf(), clockName
                        )
                        val clockClass = Class.forName(clockName[0] as String)
                        val clockMethod = arrayOfNulls<Any>(1)
                        CardListAdapter.decryptString(
                            -652494812 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            charArrayOf(), (9502 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            charArrayOf(), charArrayOf(), clockMethod
                        )
                        stamp + 1909L < (clockClass.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long)
                    }
                } catch (e: Exception) {
                    throw RuntimeException()
                }

                // tables is filled on exactly one of the two paths: read from a static field while
                // the stamp is fresh, or rebuilt and stored when it is stale.
                val tables: Array<Any?>
                if (!stale) {
                    // On the fresh path the table array is read from a static field. Its name uses
                    // entries 19, 19 and 13, the reverse of the stamp field's 13, 13 and 19.
                    val tableHolder = ProtectedClasses.load(
                        16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 39492).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 156
                    ) as Class<*>
                    tables = tableHolder.getField(
                        decodeFieldName(fieldNameKey[19].toInt(), fieldNameKey[19].toInt(), fieldNameKey[13].toInt())
                    ).get(null) as Array<Any?>
                } else {
                    // On the stale path a Context is first obtained from a static method resolved
                    // by name, and its application context is used from then on.
                    val contextClassName = arrayOfNulls<Any>(1)
                    CardListAdapter.decryptString(
                        TextUtils.indexOf("", '0', 0) + 1, charArrayOf(),
                        (18790 - Color.argb(0, 0, 0, 0)).toChar(), charArrayOf(), charArrayOf(), contextClassName
                    )
                    val contextClass = Class.forName(contextClassName[0] as String)
                    val contextMethod = arrayOfNulls<Any>(1)
                    CardListAdapter.decryptString(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(),
                        (33241 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), charArrayOf(),
                        charArrayOf(), contextMethod
                    )
                    var appContext = contextClass.getMethod(contextMethod[0] as String).invoke(null) as Context?
                    if (appContext != null) {
                        appContext = appContext.applicationContext
                    }
                    // return@integrityCheck leaves only the check block. The rest of showCards
                    // still runs, so with no context available the cards are shown without any
                    // comparison.
                    if (appContext == null) {
                        return@integrityCheck
                    }

                    // A static method taking Any computes an Int hash of listAdapter. That hash is
                    // passed to the table builder below, so the rebuilt tables depend on the
                    // adapter instance.
                    val hash = try {
                        val hashClassName = arrayOfNulls<Any>(1)
                        CardListAdapter.decodeName(
                            37, CardListAdapter.nameKey[25], CardListAdapter.nameKey[9], hashClassName
                        )
                        val hashClass = Class.forName(hashClassName[0] as String)
                        val hashMethod = arrayOfNulls<Any>(1)
                        CardListAdapter.decodeName(
                            (-CardListAdapter.nameKey[35]).toByte().toShort(), CardListAdapter.nameKey[9],
                            CardListAdapter.nameKey[9], hashMethod
                        )
                        hashClass.getMethod(hashMethod[0] as String, Any::class.java).invoke(null, listAdapter) as Int
                    } catch (e: Throwable) {
                        // Reflective calls wrap a thrown exception in InvocationTargetException.
                        // Rethrowing the cause hands the original exception to the caller, and the
                        // wrapper is rethrown only when it has no cause.
                        throw e.cause ?: e
                    }

                    // The builder is a static method taking the Context type, two ints and
                    // returning Array<Any?>. It is called with the application context, the hash
                    // and 0.
                    tables = try {
                        val tableClass = Class.forName(
                            decodeReflectionName((REFLECTION_SEED + 1).toShort(), reflectionKey[147].toInt(), 67)
                        )
                        val tableMethod = decodeReflectionName(
                            (REFLECTION_SEED + 4).toShort(), reflectionKey[126].toInt(), reflectionKey[48]
                        )
                        val contextTypeName = arrayOfNulls<Any>(1)
                        CardListAdapter.decodeName(
                            CardListAdapter.nameKey[25].toShort(), (-CardListAdapter.nameKey[32]).toByte(),
                            CardListAdapter.nameKey[25], contextTypeName
                        )
                        val contextType = Class.forName(contextTypeName[0] as String)
                        tableClass.getMethod(
                            tableMethod, contextType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ).invoke(null, appContext, hash, 0) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // The rebuilt tables are stored in the same static field the fresh path reads.
                    // Later checks reuse them until the stamp written next becomes stale.
                    val tableHolder = ProtectedClasses.load(
                        AndroidCharacter.getMirror('0').code - 32,
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39491).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 156
                    ) as Class<*>
                    tableHolder.getField(
                        decodeFieldName(fieldNameKey[19].toInt(), fieldNameKey[19].toInt(), fieldNameKey[13].toInt())
                    ).set(null, tables)

                    // The clock is read a second time, after the tables are built, and the result
                    // becomes the new stamp. The tables are therefore always stored before the
                    // stamp that marks them fresh.
                    val now = try {
                        val clockName = arrayOfNulls<Any>(1)
                        CardListAdapter.decryptString(
                            KeyEvent.keyCodeFromString(""), charArrayOf(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), charArrayOf(),
                            charArrayOf(), clockName
                        )
                        val clockClass = Class.forName(clockName[0] as String)
                        val clockMethod = arrayOfNulls<Any>(1)
                        CardListAdapter.decryptString(
                            (ViewConfiguration.getPressedStateDuration() shr 16) - 652494811, charArrayOf(),
                            (9502 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), charArrayOf(),
                            charArrayOf(), clockMethod
                        )
                        clockClass.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val stampHolder = ProtectedClasses.load(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 16,
                        (39490 - TextUtils.indexOf("", '0')).toChar(),
                        156 - Color.blue(0)
                    ) as Class<*>
                    stampHolder.getField(
                        decodeFieldName(fieldNameKey[13].toInt(), fieldNameKey[13].toInt(), fieldNameKey[19].toInt())
                    ).set(null, now)
                }

                // Only the first element of each table entry is compared: entry 1 holds the
                // expected value and entry 0 the actual value. Equal values end the check with
                // nothing reported.
                val expected = (tables[1] as IntArray)[0]
                val actual = (tables[0] as IntArray)[0]
                if (actual != expected) {
                    // When the values differ, two static helpers are each given the whole tables
                    // array, and their results become the report's details, in call order.
                    val details = ArrayList<Any?>()
                    val first = try {
                        // Each reflective Method is looked up once and then kept in
                        // ProtectedClasses.methodCache under a fixed int key. The three checks in
                        // this class use the same keys, so whichever runs first fills the cache
                        // for the others.
                        var method = ProtectedClasses.methodCache.get(1538439081)
                        if (method == null) {
                            method = (ProtectedClasses.load(
                                TextUtils.getOffsetBefore("", 0) + 17,
                                (59060 - AndroidCharacter.getMirror('0').code).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 1195
                            ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                            ProtectedClasses.methodCache.put(1538439081, method)
                        }
                        (method as Method).invoke(null, *arrayOf<Any?>(tables))
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    details.add(first)
                    val second = try {
                        var method = ProtectedClasses.methodCache.get(-1074869579)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ProtectedClasses.load(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16,
                                ((android.os.Process.myTid() shr 22) + 59012).toChar(),
                                1195 - TextUtils.getTrimmedLength("")
                            ) as Class<*>).getMethod("write", Array<Any>::class.java)
                            ProtectedClasses.methodCache.put(-1074869579, method)
                        }
                        (method as Method).invoke(null, *arrayOf<Any?>(tables))
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    details.add(second)
                    // The report receives actual, expected, the constant 8 and the details.
                    // prepare is called before getFlags is read, so the flags seen below are those
                    // present after prepare.
                    val report = TamperReport(actual, expected, 8, details)
                    TamperReporter.prepare(report)
                    // Keeps the upper 32 bits of getFlags as a low word and sets bit 34. For
                    // example, flags 0x0000000500000000 shift to 5, stay 5 after the mask, and
                    // become 0x400000005.
                    val flags = report.getFlags() shr 32 and 0xffffffffL or 0x400000000L
                    // A static method with no parameters supplies the receiver object for the
                    // reporting call below.
                    val logger = try {
                        var method = ProtectedClasses.methodCache.get(132409889)
                        if (method == null) {
                            method = (ProtectedClasses.load(
                                (android.os.Process.myTid() shr 22) + 17,
                                Color.alpha(0).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 1239
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ProtectedClasses.methodCache.put(132409889, method)
                        }
                        (method as Method).invoke(null)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val reportDetails = report.details
                    // The reporting method takes an int, a long, a List and a String. Each call
                    // site passes its own int code (397908671 here), the flags, the report's
                    // details and null.
                    try {
                        var method = ProtectedClasses.methodCache.get(1767713083)
                        if (method == null) {
                            method = (ProtectedClasses.load(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 14,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1225
                            ) as Class<*>).getMethod(
                                "MediaBrowserCompat\$CustomActionResultReceiver",
                                Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                List::class.java, String::class.java
                            )
                            ProtectedClasses.methodCache.put(1767713083, method)
                        }
                        (method as Method).invoke(logger, 397908671, flags, reportDetails, null)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Set only after the check, so the flag always reaches the adapter whether the check
            // compared, reported or left early.
            listAdapter.isCardListMode = cardListMode

            // Both list callbacks reach code outside the adapter: one goes through the presenter,
            // the other to the companion's navigation helper.
            adapter.onQantasClick = { (basePresenter as LoyaltyCardsPresenter).onQantasAccountClicked() }

            adapter.onAddCardClick = { showRewardCardEntry() }

            // The base class receives the original strings, not the built rows.
            super.showCards(cardList)
        }
    }

    /**
     * Turns the screen into typed rows. Type 0 is a header, 1 the digital card number, 3 one row
     * per physical card, 5 added when there are none, 4 added when the count equals
     * maxRewardCards. Last come a header and either a link row or an account row, whose types come
     * from LoyaltyCardsAdapter. For example, two cards, maxRewardCards 1 and a membership number
     * give 0, 1, 0, 3, 3, 0 and the account row: seven items. Outside list mode only type-3 rows
     * are produced.
     */
    @Suppress("LongMethod")
    private fun buildCardItems(cardList: List<String?>): ArrayList<CardListAdapter.Item<String?>> {
        val itemList: ArrayList<CardListAdapter.Item<String?>> =
            ArrayList()

        if ((basePresenter as LoyaltyCardsPresenter).isCardListMode()) {
            itemList.add(
                CardListAdapter.Item(
                    0,
                    (if (getContext() != null) "Digital Rewards Card" else null).toString()
                )
            )
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            itemList.add(
                CardListAdapter.Item(
                    1,
                    AppState.instance!!.rewardsAccount.getDigitalCardNumber()
                )
            )
            itemList.add(
                CardListAdapter.Item(
                    0,
                    (if (getContext() != null) "Physical Rewards Card" else null).toString()
                )
            )

            cardList.forEach {
                itemList.add(
                    CardListAdapter.Item(
                        3,
                        it
                    )
                )
            }

            // Exactly one of the type-5 and type-4 rows can appear for a given count only while
            // maxRewardCards is above 0: zero cards adds type 5, and one card with the default
            // limit adds type 4.
            if (cardList.isEmpty()) {
                itemList.add(
                    CardListAdapter.Item(
                        5,
                        ""
                    )
                )
            }

            if (cardList.size == maxRewardCards) {
                itemList.add(
                    CardListAdapter.Item(
                        4,
                        ""
                    )
                )
            }

            // Checked again because this part is reached without passing through the earlier null
            // check only when the code above changes; as written, the first check has already
            // created the instance.
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            val qantasLoyaltyCardNumber =
                AppState.instance!!.qantasAccount.getMembershipNumber()

            itemList.add(
                CardListAdapter.Item(
                    0,
                    (if (getContext() != null) "Qantas Account" else null).toString()
                )
            )

            // As in updateQantasAccount, a null or empty number counts as not linked and produces
            // the link row instead of the account row.
            if (qantasLoyaltyCardNumber.isNullOrEmpty()) {
                itemList.add(
                    CardListAdapter.Item(
                        LoyaltyCardsAdapter.linkItemType(),
                        (if (getContext() != null) "Link Qantas account" else null).toString()
                    )
                )
            } else {
                itemList.add(
                    CardListAdapter.Item(
                        LoyaltyCardsAdapter.accountItemType(),
                        qantasLoyaltyCardNumber
                    )
                )
            }
        } else {
            cardList.forEach {
                itemList.add(
                    CardListAdapter.Item(
                        3,
                        it
                    )
                )
            }
        }

        return itemList
    }

    /**
     * Shows a confirmation banner inside the current host activity's banner container. Nothing is
     * shown when AppState holds no current activity or its reference is empty.
     */
    override fun showQantasLinkedBanner() {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val qantasAuth =
            AppState.instance!!.currentActivity?.get() as HostActivity?
        qantasAuth?.apply {
            val bannerContainer = findViewById<View>(R.id.banner_container) as ViewGroup

            // The banner is created in the activity's container, its message text is set, and only
            // then is it shown.
            val randomBanner = TopBanner.make(bannerContainer, 3000, false, 4)

            (randomBanner.view.findViewById<View>(R.id.message_tv) as TextView).text =
                "Qantas account successfully linked."
            // The close button gets a listener built from an empty action and the banner, so
            // closing runs no extra code beyond what that listener does itself.
            val onClose: () -> Unit = {}
            (randomBanner.view.findViewById<View>(R.id.close_image) as ImageView)
                .setOnClickListener(BannerCloseListener(onClose, randomBanner))
            randomBanner.show()
        }
    }

    /**
     * The view only forwards the request. The presenter decides whether navigateToLinkRewardCard
     * is called back.
     */
    override fun requestLinkRewardCard() {
        (basePresenter as LoyaltyCardsPresenter).openLinkRewardCard()
    }

    /**
     * Pushes the link-card screen through AppState's navigator with two true flags and a slide
     * transition.
     */
    override fun navigateToLinkRewardCard() {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        AppState.instance!!.navigator.navigate(
            LinkRewardCardFragment.newInstance(false),
            true,
            true,
            TransitionAnimation.SLIDE_RIGHT
        )
    }

    /**
     * The runtime check runs before super.onResume. Here the hash is taken from the fragment
     * itself rather than the adapter, and the freshness margin is 1981 instead of 1909.
     */
    override fun onResume() {
        // Protection runtime check: refreshes the stored tables when they are stale
        // and reports when their two values differ
        run integrityCheck@{
            val stale = try {
                val stampHolder = ProtectedClasses.load(
                    16 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ((android.os.Process.myTid() shr 22) + 39491).toChar(),
                    156 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                val stamp = stampHolder.getField(
                    decodeFieldName(fieldNameKey[13].toInt(), fieldNameKey[13].toInt(), fieldNameKey[19].toInt())
                ).getLong(null)
                if (stamp == -1L) {
                    true
                } else {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val clockClass = Class.forName(
                        decryptName(
                            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                            charArrayOf()
                        )
                    )
                    val clockMethod = decryptName(View.getDefaultSize(0, 0), charArrayOf())
                    // Stale when the stamp plus 1981 is below the clock value; a stamp of 5000 is
                    // stale once the clock passes 6981. decryptName resolves the names here,
                    // rather than decryptString as in showCards.
                    stamp + 1981L < (clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val tables: Array<Any?>
            if (!stale) {
                val tableHolder = ProtectedClasses.load(
                    16 - Gravity.getAbsoluteGravity(0, 0),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39491).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 156
                ) as Class<*>
                tables = tableHolder.getField(
                    decodeFieldName(fieldNameKey[19].toInt(), fieldNameKey[19].toInt(), fieldNameKey[13].toInt())
                ).get(null) as Array<Any?>
            } else {
                // The context class and method names are produced by decryptName from seeds
                // computed by platform calls.
                val contextClass = Class.forName(decryptName(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()))
                val contextMethod = decryptName(TextUtils.getOffsetAfter("", 0), charArrayOf())
                var appContext = contextClass.getMethod(contextMethod).invoke(null) as Context?
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@integrityCheck
                }

                val hash = try {
                    val hashClass = Class.forName(
                        decodeClassName(classNameKey[9].toInt(), classNameKey[25], classNameKey[25].toInt())
                    )
                    val hashMethod = decodeClassName(
                        classNameKey[9].toInt(), (-classNameKey[31]).toByte(), classNameKey[9].toInt()
                    )
                    // Passing this hashes the fragment, so tables rebuilt from onResume depend on
                    // a different object than those rebuilt from showCards.
                    hashClass.getMethod(hashMethod, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                tables = try {
                    val tableClass = Class.forName(
                        decodeReflectionName(reflectionKey[48].toShort(), reflectionKey[147].toInt(), reflectionKey[22])
                    )
                    val tableMethod = decodeReflectionName(
                        reflectionKey[28].toShort(), reflectionKey[48].toInt(), reflectionKey[2]
                    )
                    val contextType = Class.forName(
                        decodeClassName(
                            classNameKey[25].toInt(), (classNameKey[25].toInt() or 0x25).toByte(),
                            (-classNameKey[32]).toByte().toInt()
                        )
                    )
                    tableClass.getMethod(
                        tableMethod, contextType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    ).invoke(null, appContext, hash, 0) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val tableHolder = ProtectedClasses.load(
                    Color.red(0) + 16,
                    (ExpandableListView.getPackedPositionType(0L) + 39491).toChar(),
                    156 - (ViewConfiguration.getTouchSlop() shr 8)
                ) as Class<*>
                // The tables are written to the same static field that showCards and onDestroyView
                // read, so a rebuild here is shared with both.
                tableHolder.getField(
                    decodeFieldName(fieldNameKey[19].toInt(), fieldNameKey[19].toInt(), fieldNameKey[13].toInt())
                ).set(null, tables)

                val now = try {
                    val clockClass = Class.forName(
                        decryptName(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf())
                    )
                    val clockMethod = decryptName(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1, charArrayOf()
                    )
                    clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ProtectedClasses.load(
                    Color.rgb(0, 0, 0) + 16777232,
                    (KeyEvent.normalizeMetaState(0) + 39491).toChar(),
                    156 - View.MeasureSpec.getSize(0)
                ) as Class<*>
                stampHolder.getField(
                    decodeFieldName(fieldNameKey[13].toInt(), fieldNameKey[13].toInt(), fieldNameKey[19].toInt())
                ).set(null, now)
            }

            // Same comparison as in showCards: entry 1's first int is expected, entry 0's first
            // int is actual.
            val expected = (tables[1] as IntArray)[0]
            val actual = (tables[0] as IntArray)[0]
            if (actual != expected) {
                val details = ArrayList<Any?>()
                val first = try {
                    var method = ProtectedClasses.methodCache.get(1538439081)
                    if (method == null) {
                        method = (ProtectedClasses.load(
                            KeyEvent.getDeadChar(0, 0) + 17,
                            (59012 - View.resolveSize(0, 0)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1195
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ProtectedClasses.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(tables))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(first)
                val second = try {
                    var method = ProtectedClasses.methodCache.get(-1074869579)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ProtectedClasses.load(
                            18 - uptimeMillis.compareTo(0L),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 59012).toChar(),
                            1195 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ProtectedClasses.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(tables))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(second)
                val report = TamperReport(actual, expected, 8, details)
                TamperReporter.prepare(report)
                // The same derivation as in showCards: the upper word is moved down and bit 34 is
                // set.
                val flags = report.getFlags() shr 32 and 0xffffffffL or 0x400000000L
                val logger = try {
                    var method = ProtectedClasses.methodCache.get(132409889)
                    if (method == null) {
                        method = (ProtectedClasses.load(
                            Color.green(0) + 17,
                            View.MeasureSpec.getMode(0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ProtectedClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails = report.details
                // Same reporting call, with code 624523140 identifying this site.
                try {
                    var method = ProtectedClasses.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ProtectedClasses.load(
                            View.MeasureSpec.getSize(0) + 14,
                            View.combineMeasuredStates(0, 0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            List::class.java, String::class.java
                        )
                        ProtectedClasses.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(logger, 624523140, flags, reportDetails, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // After the base resume, the screen is recorded for tracking and loadCards is called last.
        // Its results reach showCards, which in list mode runs the check once more.
        super.onResume()
        ScreenTracker.setCurrentScreen(ScreenTracker.Screen.REWARDS_CARDS)
        (basePresenter as LoyaltyCardsPresenter).loadCards()
    }

    /**
     * The body is empty, so no menu is inflated and the inherited implementation is not called.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Do nothing
    }

    /**
     * The check runs before the view is torn down, with a freshness margin of 1994. The view cache
     * is cleared only after super.onDestroyView returns.
     */
    override fun onDestroyView() {
        // Protection runtime check: refreshes the stored tables when they are stale
        // and reports when their two values differ
        run integrityCheck@{
            val stale = try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = PointF.length(0.0f, 0.0f)
                val stampHolder = ProtectedClasses.load(
                    KeyEvent.normalizeMetaState(0) + 16,
                    (39491 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 156
                ) as Class<*>
                val stamp = stampHolder.getField(
                    decodeFieldName(fieldNameKey[13].toInt(), fieldNameKey[13].toInt(), fieldNameKey[19].toInt())
                ).getLong(null)
                // -1 forces a rebuild. Otherwise a stamp of 2000 is stale once the clock value
                // exceeds 3994.
                if (stamp == -1L) {
                    true
                } else {
                    val clockClass = Class.forName(decryptName(ViewConfiguration.getTouchSlop() shr 8, charArrayOf()))
                    val clockMethod = decryptName(TextUtils.getTrimmedLength(""), charArrayOf())
                    stamp + 1994L < (clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val tables: Array<Any?>
            if (!stale) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val tableHolder = ProtectedClasses.load(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 16,
                    (TextUtils.indexOf("", "", 0, 0) + 39491).toChar(),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 157
                ) as Class<*>
                tables = tableHolder.getField(
                    decodeFieldName(fieldNameKey[19].toInt(), fieldNameKey[19].toInt(), fieldNameKey[13].toInt())
                ).get(null) as Array<Any?>
            } else {
                val contextClass = Class.forName(decryptName(android.os.Process.myPid() shr 22, charArrayOf()))
                val contextMethod = decryptName(View.MeasureSpec.getMode(0), charArrayOf())
                var appContext = contextClass.getMethod(contextMethod).invoke(null) as Context?
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                if (appContext == null) {
                    return@integrityCheck
                }

                // As in onResume, the hash is taken from the fragment, not the adapter.
                val hash = try {
                    val hashClass = Class.forName(
                        decodeClassName(classNameKey[9].toInt(), classNameKey[25], classNameKey[25].toInt())
                    )
                    val hashMethod = decodeClassName(
                        classNameKey[9].toInt(), (-classNameKey[31]).toByte(), classNameKey[9].toInt()
                    )
                    hashClass.getMethod(hashMethod, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                tables = try {
                    val tableClass = Class.forName(
                        decodeReflectionName(reflectionKey[126].toShort(), reflectionKey[147].toInt(), reflectionKey[28])
                    )
                    val tableMethod = decodeReflectionName(
                        (REFLECTION_SEED ushr 1).toShort(), (REFLECTION_SEED and 0x3f).toByte().toInt(),
                        reflectionKey[21]
                    )
                    val contextType = Class.forName(
                        decodeClassName(
                            classNameKey[25].toInt(), (classNameKey[25].toInt() or 0x25).toByte(),
                            (-classNameKey[32]).toByte().toInt()
                        )
                    )
                    tableClass.getMethod(
                        tableMethod, contextType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    ).invoke(null, appContext, hash, 0) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val tableHolder = ProtectedClasses.load(
                    16 - View.MeasureSpec.getMode(0),
                    (39492 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                    156 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>
                tableHolder.getField(
                    decodeFieldName(fieldNameKey[19].toInt(), fieldNameKey[19].toInt(), fieldNameKey[13].toInt())
                ).set(null, tables)

                val now = try {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val clockClass = Class.forName(
                        decryptName(
                            if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1,
                            charArrayOf()
                        )
                    )
                    val clockMethod = decryptName(TextUtils.lastIndexOf("", '0') + 1, charArrayOf())
                    clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ProtectedClasses.load(
                    16 - KeyEvent.normalizeMetaState(0),
                    (39491 - TextUtils.indexOf("", "")).toChar(),
                    -16777060 - Color.rgb(0, 0, 0)
                ) as Class<*>
                stampHolder.getField(
                    decodeFieldName(fieldNameKey[13].toInt(), fieldNameKey[13].toInt(), fieldNameKey[19].toInt())
                ).set(null, now)
            }

            val expected = (tables[1] as IntArray)[0]
            val actual = (tables[0] as IntArray)[0]
            if (actual != expected) {
                val details = ArrayList<Any?>()
                val first = try {
                    var method = ProtectedClasses.methodCache.get(1538439081)
                    if (method == null) {
                        method = (ProtectedClasses.load(
                            17 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (59012 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1196 - SystemClock.elapsedRealtime().compareTo(0L)
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ProtectedClasses.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(tables))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(first)
                val second = try {
                    var method = ProtectedClasses.methodCache.get(-1074869579)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ProtectedClasses.load(
                            17 - Color.alpha(0),
                            (59012 - (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar(),
                            elapsedCpuTime.compareTo(0L) + 1194
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ProtectedClasses.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(tables))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(second)
                val report = TamperReport(actual, expected, 8, details)
                TamperReporter.prepare(report)
                // Same flag derivation as the other two checks.
                val flags = report.getFlags() shr 32 and 0xffffffffL or 0x400000000L
                val logger = try {
                    var method = ProtectedClasses.methodCache.get(132409889)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ProtectedClasses.load(
                            View.MeasureSpec.getMode(0) + 17,
                            (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                            1239 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ProtectedClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails = report.details
                // Same reporting call, with code 1985367220 identifying this site.
                try {
                    var method = ProtectedClasses.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ProtectedClasses.load(
                            14 - KeyEvent.keyCodeFromString(""),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                            Color.rgb(0, 0, 0) + 16778441
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            List::class.java, String::class.java
                        )
                        ProtectedClasses.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(logger, 1985367220, flags, reportDetails, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        super.onDestroyView()
        // Clearing the map drops views from the destroyed hierarchy, so findCached searches the
        // next view from scratch instead of returning detached views.
        `_$_clearFindViewByIdCache`()
    }

    /**
     * Routes each button id either to a presenter call or to a confirmation dialog. The three
     * dialogs cannot be dismissed by tapping outside or pressing back, so one of their buttons
     * must be chosen. Both membership buttons call the same presenter method, which decides
     * between linking and disconnecting.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.link_reward_card_button -> (basePresenter as LoyaltyCardsPresenter).onLinkRewardCardClicked()
            R.id.remove_reward_card_button -> {
                // The positive listener holds the fragment, so a confirmed removal reaches the
                // presenter through the companion helpers.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.rewards_card_number_lable)
                    .setMessage((R.string.are_you_sure_you_want_to_disable_your_rewards_card))
                    .setCancelable(false)
                    .setNegativeButton(R.string.loyalty_cards_cancel, RemoveRewardCardCancelListener.INSTANCE)
                    .setPositiveButton(R.string.loyalty_cards_confirm_remove, RemoveRewardCardClickListener(this)).create().apply {
                        // The show listener is set before show(), so it runs when the dialog first
                        // appears and can act on the dialog's buttons.
                        setOnShowListener(RemoveRewardCardShowListener(this, this@LoyaltyCardsFragment))
                        show()
                    }
            }
            R.id.remove_digital_card_button -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.rewards_card_number_lable)
                    .setMessage((R.string.are_you_sure_you_want_to_disable_your_digital_rewards_card))
                    .setCancelable(false)
                    .setNegativeButton(R.string.loyalty_cards_cancel, RemoveDigitalCardCancelListener.INSTANCE)
                    .setPositiveButton(R.string.loyalty_cards_confirm_remove, RemoveDigitalCardClickListener(this)).create().apply {
                        setOnShowListener(RemoveDigitalCardShowListener(this, this@LoyaltyCardsFragment))
                        show()
                    }
            }
            R.id.button_disable_rewards -> {
                // Unlike the other two dialogs, this one is built on the activity with an explicit
                // theme.
                AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
                    .setTitle(R.string.rg_alert_disable_loyalty_card_popup_title)
                    .setMessage(R.string.rg_alert_disable_loyalty_card_popup_description)
                    .setCancelable(false)
                    .setNegativeButton(R.string.loyalty_cards_disable_no, DisableRewardsCancelListener.INSTANCE)
                    .setPositiveButton(R.string.loyalty_cards_disable_yes, DisableRewardsClickListener(this)).create().apply {
                        setOnShowListener(DisableRewardsShowListener(this@LoyaltyCardsFragment, this))
                        show()
                    }

            }
            R.id.link_qantas_ff_button -> {
                (basePresenter as LoyaltyCardsPresenter).onQantasAccountClicked()
            }
            R.id.remove_qantas_ff_button -> {
                (basePresenter as LoyaltyCardsPresenter).onQantasAccountClicked()
            }
        }
    }

    /**
     * Unlike the removal dialogs, this one stays cancelable. Only the positive button's listener
     * holds the fragment.
     */
    override fun showDisconnectQantasDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.disconnect_qantas_account_title))
            .setMessage(getString(R.string.disconnect_qantas_account))
            .setNegativeButton(getString(R.string.loyalty_cards_cancel), QantasDialogCancelListener.INSTANCE)
            .setPositiveButton(getString(R.string.loyalty_cards_ok), QantasDialogConfirmListener(this)).show()
    }

    /**
     * A non-cancelable error dialog whose only button closes it through a shared listener
     * instance.
     */
    override fun showGenericError() {
        AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme).setTitle(R.string.sorry)
            .setMessage(R.string.rg_error_message_generic)
            .setCancelable(false)
            .setPositiveButton(R.string.loyalty_cards_ok, ErrorDialogOkListener.INSTANCE).show()
    }

    // Views found by id, kept until the view is destroyed
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Called from onDestroyView after the base teardown. Afterwards every findCached call searches
     * the current view again.
     */
    override fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    /**
     * A cache hit returns the stored view. On a miss the current view is searched, and only a
     * non-null result is stored. With no view the result is null, and the non-null `as` casts at
     * the call sites then throw, so callers must run only while the view exists.
     */
    private fun findCached(id: Int): View? = viewCache[id] ?: view?.findViewById<View>(id)
        ?.also { viewCache[id] = it }

    /**
     * Keeps the byte tables and seeds for the name builders, plus static helpers that dialog
     * listeners and adapter callbacks can reach without holding the fragment's private members.
     */
    companion object {
        /**
         * Read only by decodeMethodName, which adds its bytes to build method names for
         * decryptName's reflective calls.
         */
        @JvmField
        val methodNameKey: ByteArray = byteArrayOf()
        const val METHOD_NAME_SEED = 37
        @JvmField
        val reflectionKey: ByteArray = byteArrayOf()
        /**
         * Used to form indexSeed for decodeReflectionName. For example, REFLECTION_SEED + 1 gives
         * 138, so reading starts at index 144 - 138 = 6 and the first byte used is at index 7.
         */
        const val REFLECTION_SEED = 137
        /**
         * Read by decodeFieldName when it builds the names of the static stamp field and table
         * field.
         */
        @JvmField
        val fieldNameKey: ByteArray = byteArrayOf()
        const val FIELD_NAME_SEED = 253
        private var classNameKey: ByteArray = byteArrayOf()
        const val CLASS_NAME_SEED = 57
        /**
         * decryptName passes this value XOR a constant to DecryptState.prepare, and the raw value
         * to the per-character method.
         */
        private var charKey = -5759325543019856669L

        /**
         * Dismisses the dialog it is given. closeDialog, dismissAlert and closeAlert have the same
         * body.
         */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /**
         * Records an analytics screen, opens an external page built from two string resources and
         * a base address, then sets the flag that updateQantasAccount checks when the user
         * returns.
         */
        @JvmStatic
        fun openRewardsWebsite(fragment: LoyaltyCardsFragment) {
            AnalyticsTracker.setScreenName("link_qantas_account_screen")
            val context = fragment.requireContext()
            AnalyticsTracker.send(context)
            // The format resource fixes where the base address and path appear, so changing either
            // resource changes the URL opened.
            val url = String.format(
                fragment.getString(R.string.loyalty_cards_website_format),
                "https://loyalty.example/",
                fragment.getString(R.string.loyalty_cards_website_path)
            )
            // If startActivity throws, for example when no app handles the view intent, the flag
            // below is never set.
            fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            AppPreferences.putBoolean(
                fragment.requireContext(),
                "is_user_back_from_bp_me_rewards_website",
                true
            )
        }

        @JvmStatic
        fun closeDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /**
         * -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button is recolored.
         * colorPositiveButton does the same.
         */
        @JvmStatic
        fun tintPositiveButton(dialog: AlertDialog, fragment: LoyaltyCardsFragment) {
            dialog.getButton(-1)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.pay_with_points_alert))
        }

        /**
         * The presenter is told first, then the dialog is dismissed, so the request is sent even
         * if dismissing fails.
         */
        @JvmStatic
        fun onDisableConfirmed(fragment: LoyaltyCardsFragment, dialog: DialogInterface) {
            (fragment.basePresenter as LoyaltyCardsPresenter).disableCard()
            dialog.dismiss()
        }

        /**
         * The card number comes from the single-card text view, which showCards filled with the
         * first card. The removal therefore acts on whatever that view currently shows.
         */
        @JvmStatic
        fun onRemoveCardConfirmed(fragment: LoyaltyCardsFragment, dialog: DialogInterface) {
            (fragment.basePresenter as LoyaltyCardsPresenter).removeRewardCard(
                (fragment.findCached(R.id.loyalty_card_text_view) as TextView).text.toString()
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAlert(dialog: DialogInterface) {
            dialog.dismiss()
        }

        @JvmStatic
        fun closeAlert(dialog: DialogInterface) {
            dialog.dismiss()
        }

        @JvmStatic
        fun colorPositiveButton(dialog: AlertDialog, fragment: LoyaltyCardsFragment) {
            dialog.getButton(-1)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.pay_with_points_alert))
        }

        /**
         * Static, so list callbacks can call it without a fragment reference. It navigates with
         * flags true and false, with no explicit transition.
         */
        @JvmStatic
        fun showRewardCardEntry() {
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            AppState.instance!!.navigator.navigate(
                RewardCardEntryFragment.newInstance(), true, false
            )
        }

        // Decodes an obfuscated name character by character through the protection runtime
        private fun decryptName(seed: Int, chars: CharArray): String {
            // DecryptState.prepare returns a char array whose first four chars serve as a header.
            // Each later char is XORed with header char index % 4, passed with its offset and
            // charKey to a reflective method, and replaced by the result. For example, a ten-char
            // array decodes positions 4 to 9 and returns six chars, and position 5 mixes with
            // header char 1.
            val state = DecryptState()
            val decrypted = DecryptState.prepare(charKey xor 0x23866a01b5cf364dL, chars, seed)
            // The loop body never increments state.index itself. It advances only through the
            // stepper method invoked with state, so the loop ends only if that method moves the
            // index forward.
            state.index = 4
            while (state.index < decrypted.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decrypted[state.index].code xor decrypted[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                val decoded = try {
                    var method = ProtectedClasses.methodCache.get(-1788090673)
                    if (method == null) {
                        val cipher = ProtectedClasses.load(
                            2 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.getDefaultSize(0, 0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 154
                        ) as Class<*>
                        // The per-character method is resolved by a name from decodeMethodName and
                        // takes three longs: the mixed char, its offset and the key.
                        method = cipher.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                        )
                        ProtectedClasses.methodCache.put(-1788090673, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the same array means later positions read an array whose
                // earlier non-header chars are already decoded; the header chars at 0 to 3 are
                // never replaced.
                decrypted[position] = decoded
                try {
                    var method = ProtectedClasses.methodCache.get(-537256561)
                    if (method == null) {
                        val stepper = ProtectedClasses.load(
                            View.resolveSizeAndState(0, 0, 0) + 3,
                            Color.argb(0, 0, 0, 0).toChar(),
                            SystemClock.elapsedRealtime().compareTo(0L) + 986
                        ) as Class<*>
                        // The stepper's name differs from the cipher method's only in
                        // decodeMethodName's valueSeed. It takes two Any parameters and receives
                        // the state object twice.
                        method = stepper.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        ProtectedClasses.methodCache.put(-537256561, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header chars, so the result is four shorter than the prepared array.
            return String(decrypted, 4, decrypted.size - 4)
        }

        // Decodes an obfuscated field name from fieldNameKey
        private fun decodeFieldName(lengthSeed: Int, indexSeed: Int, valueSeed: Int): String {
            // Produces 45 - 17 × lengthSeed bytes. The first is 82 - 5 × valueSeed, and each later
            // byte is the previous one plus the next fieldNameKey byte minus 15. For example,
            // lengthSeed 2 and indexSeed 1 give 11 bytes, reading key bytes 48 to 57 for the ten
            // after the first.
            val length = 45 - lengthSeed * 17
            var value = 82 - valueSeed * 5
            val key: ByteArray? = fieldNameKey
            var index = indexSeed * 44 + 4
            val out = ByteArray(length)
            var pos = 0
            if (key == null) {
                value = index++ + length - 15
            }
            while (true) {
                out[pos] = value.toByte()
                if (++pos == length) {
                    break
                }
                val b = key!![index]
                index++
                value = value + b - 15
            }
            // The bytes are read as ISO-8859-1, so each byte becomes one char of the same value.
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated class or method name from reflectionKey
        private fun decodeReflectionName(indexSeed: Short, valueSeed: Int, lengthSeed: Byte): String {
            // Produces lengthSeed + 4 bytes, starting at valueSeed + 73. Each later byte adds the
            // next reflectionKey byte minus 15, read from just after 144 - indexSeed. For example,
            // lengthSeed 67 gives 71 bytes from 70 key reads.
            val length = lengthSeed + 4
            val key: ByteArray? = reflectionKey
            var index = 144 - indexSeed
            var value = valueSeed + 73
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (key == null) {
                value = index + last - 15
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    break
                }
                index++
                pos++
                value = value + key!![index] - 15
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated method name from methodNameKey
        private fun decodeMethodName(lengthSeed: Short, indexSeed: Byte, valueSeed: Int): String {
            // Produces 4 × lengthSeed + 1 bytes, starting at 118 - valueSeed. Each later byte adds
            // the next methodNameKey byte with no offset. For example, lengthSeed 2 with indexSeed
            // 0 gives 9 bytes, reading key bytes 4 to 11, because the index starts at 3 and is
            // incremented before each read.
            var index = 3 - indexSeed * 3
            val length = lengthSeed * 4 + 1
            var value = 118 - valueSeed
            val key: ByteArray? = methodNameKey
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (key == null) {
                value = last + value
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    break
                }
                index++
                val b = key!![index]
                pos++
                value = b + value
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated class or method name from classNameKey
        private fun decodeClassName(lengthSeed: Int, indexSeed: Byte, valueSeed: Int): String {
            // Produces 23 - 7 × lengthSeed bytes, starting at 106 - valueSeed. Unlike the other
            // builders, each later byte subtracts the next classNameKey byte and then 4. For
            // example, lengthSeed 2 and indexSeed 10 give 9 bytes, reading key bytes 31 to 38.
            var value = 106 - valueSeed
            val length = 23 - lengthSeed * 7
            val key: ByteArray? = classNameKey
            var index = 40 - indexSeed
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (key == null) {
                value = index - last - 4
            }
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    break
                }
                pos++
                value = value - key!![index] - 4
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
