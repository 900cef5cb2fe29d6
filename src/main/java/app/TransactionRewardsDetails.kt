package app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/*
 * The points-and-promotions version of the transaction details (app/TransactionDetailsFragment.kt):
 * its base, contract and presenter, written from what the screen calls.
 */

/**
 * A presenter screen whose view the base supplies: the layout its class is registered with, the view
 * handed to the presenter once created, and the screen's views looked up once and kept.
 */
abstract class BasePresenterFragment : BaseFragment<BasePresenter>(), View.OnClickListener {

    companion object {
        /** The layout of each screen on this base. */
        @JvmField
        val layouts: MutableMap<Class<*>, Int> = hashMapOf(
            TransactionDetailsFragment::class.java to R.layout.fragment_transaction_rewards_details,
            LoyaltyFragment::class.java to R.layout.fragment_loyalty,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layouts.getValue(javaClass), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        setUpView()
    }

    /** Sets the screen's views up once its presenter has the view: its clickable views without a listener report to [onClick]. */
    open fun setUpView() {
        val root = view ?: return
        clickables(root).filter { !it.hasOnClickListeners() }.forEach { it.setOnClickListener(this) }
    }

    private fun clickables(view: View): List<View> =
        (if (view.isClickable) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { clickables(group.getChildAt(it)) } } ?: emptyList())

    /** Sets the screen's views up again (e.g. on return from a web page). */
    open fun reloadContent() = setUpView()

    /** Loads the screen's content again. */
    open fun retry() {}

    override fun onClick(v: View) {}

    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}
}

/** What the points-and-promotions details show. */
interface TransactionDetailsView : BaseView {
    fun showQantasPoints(pointsEarned: String?, bonusPoints: String?, basePoints: String?)
    fun showQantasPointsRedeemed(points: String?, moneyEquivalent: String?)
    fun hideLoyaltySection()
    fun openDefaultScreen()
    fun showInfoDialog()
    fun showPointsRedeemed(points: String?, moneyEquivalent: String?)
    fun addPromotion(promotion: String, formatted: Boolean)
    fun showDrinksRedeemed(text: String, visible: Boolean)
    fun showStampsEarned(text: String, visible: Boolean)
}

/** The screen's taps its presenter answers. */
interface TransactionDetailsActions {
    fun onFindOutMoreClicked()
}

/**
 * The points-and-promotions details' presenter. Nothing hands the screen a transaction (it has no
 * arguments), so there are no points, promotions or stamps to show: the loyalty section is hidden.
 * "Find out more" shows the points information.
 */
class TransactionDetailsPresenter(private val context: Context) :
    BasePresenterImpl<TransactionDetailsView>(), TransactionDetailsActions {

    override fun initView(view: BaseView) {
        super.initView(view)
        this.view?.hideLoyaltySection()
    }

    override fun onFindOutMoreClicked() {
        view?.showInfoDialog()
    }
}

/** How the default screen opens. */
enum class OpenMode(val flags: Int) {
    NONE(0),
}

/** Opens the app's default screen: the main screen, with the screens above it closed. */
class DefaultScreenNavigator {
    fun open(context: Context, mode: OpenMode) {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or mode.flags)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** Holds the default screen's navigator; created on first use. */
class NavigatorHolder {
    val navigator = DefaultScreenNavigator()

    companion object {
        @JvmField
        var instance: NavigatorHolder? = null
    }
}

/**
 * Sets [textRes]'s text on [view] with each of [linkTexts] made a link: a tap hands the link's address
 * ([urls], the same place) to its handler.
 */
object StyledTextFormatter {
    @JvmStatic
    fun format(
        context: Context,
        view: TextView,
        textRes: Int,
        linkTexts: List<Int>,
        urls: List<Int>,
        handlers: List<(String) -> Unit>,
        underline: Boolean,
        bold: Boolean,
        clickable: Boolean,
    ) {
        val text = SpannableString(context.getString(textRes))
        for (index in linkTexts.indices) {
            val linkText = context.getString(linkTexts[index])
            val start = text.indexOf(linkText)
            if (start < 0) continue
            val end = start + linkText.length
            val url = context.getString(urls[index])
            val handler = handlers[index]
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = handler(url)
                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    paint.isUnderlineText = underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) text.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
        if (clickable) view.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** Whole numbers from text, as the points rows read them. */
typealias NumberParser = o.NumberUtils

/** The integrity block's runtime lookup: there is no hidden class table in the tree, so nothing resolves. */
fun guard.DynamicClasses.find(length: Int, key: Char, offset: Int): Any? = load(length, key, offset)

/** A mismatch the details' integrity block found, with the values it gathered. */
class TamperReport(actual: Int, expected: Int, code: Int, details: List<Any?>) :
    o.MismatchReport(expected, actual, code, details)

object TamperReports {
    @JvmStatic
    fun submit(report: TamperReport) = o.MismatchReports.submit(report)
}

private var pendingScreenName: String? = null

/** Names the screen that the next [send] reports. */
fun AnalyticsTracker.trackScreen(screenName: String?) {
    pendingScreenName = screenName
}

/** Reports the screen named last by [trackScreen]. */
fun AnalyticsTracker.send(context: Context) = trackScreen(pendingScreenName, context)
