package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The rewards barcode dialog the app opens (rewards navigator: hub, home tile, `rewards-barcode` link). */
class DefaultBarcodeDialogFragment : BarcodeDialogFragment<DefaultBarcodePresenter>() {
    override fun createPresenter(): DefaultBarcodePresenter = DefaultBarcodePresenter(this)
}

private fun rewardsManager(): RewardsManager {
    if (ServiceLocator.instance == null) ServiceLocator.instance = ServiceLocator()
    return ServiceLocator.instance!!.rewardsManager
}

/** The member's card number as the app holds it: the rewards service's last answer, else the one stored with the user. */
class DefaultBarcodeSource : BarcodeSource {
    override fun getBarcode(): String? {
        val context = NavigationTarget.activity() ?: return null
        return rewardsManager().cardNumber(context)
    }
}

/**
 * The barcode dialog's presenter: the card number (the stored one, else the rewards service's, GET /loyalty/v1/rewards)
 * drawn as a Code 128 barcode (ZXing), turned upright for the dialog's tall image, with the number under it. No card
 * (not a member): the disabled state; a refused answer or a number the code cannot draw: the load error.
 */
class DefaultBarcodePresenter(private val view: BarcodeView) : BarcodePresenter {
    private val subscription = CompositeDisposable()

    override fun loadBarcode(context: Context?, barcode: String?, height: Int, width: Int) {
        view.showProgress()
        if (!barcode.isNullOrEmpty()) {
            draw(barcode, height, width)
            return
        }
        subscription.add(rewardsManager().fetchAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account ->
                val card = account.cardNumber
                if (!account.enrolled || card.isNullOrEmpty()) {
                    view.hideProgress()
                    view.hideShimmer()
                    view.showDisabledState()
                } else {
                    draw(card, height, width)
                }
            }, {
                view.hideProgress()
                view.showLoadError()
            }))
    }

    private fun draw(card: String, height: Int, width: Int) {
        val image = try {
            // The bars run along the dialog's height: drawn lying down, then turned upright.
            val matrix = MultiFormatWriter().encode(card, BarcodeFormat.CODE_128, height, width)
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
            }
            val lying = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            val turn = android.graphics.Matrix().apply { postRotate(90f) }
            Bitmap.createBitmap(lying, 0, 0, lying.width, lying.height, turn, true)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        view.hideProgress()
        view.hideShimmer()
        if (image == null) {
            view.showLoadError()
            return
        }
        view.showContent()
        view.showBarcodeImage(image)
        view.showBarcodeNumber(card.chunked(4).joinToString(" "))
    }

    /** The barcode is up: the screen's analytics event. */
    override fun onBarcodeImageShown() {
        val context = NavigationTarget.activity() ?: return
        app.AnalyticsTracker.trackButtonClick("rewards_barcode_shown", context)
    }

    /** The card is shown: the Google Wallet pass is offered. */
    override fun onCardContainerShown() {
        view.showGooglePassButton()
    }

    /**
     * The member's card as a Google Wallet pass (o/GooglePassApi.kt, GET {region} under the digital pass service's
     * loyalty card path, with the card number and the user's name): its link opens the pass; a refused answer shows
     * the dialog's error.
     */
    override fun addToGooglePass(context: Context?) {
        context ?: return
        val card = rewardsManager().cardNumber(context)
        if (card.isNullOrEmpty()) {
            view.showDisabledState()
            return
        }
        val user = UserInfo.getUserInfo(context)
        val name = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        view.showProgress()
        subscription.add(LoyaltyCardServiceHolder.service
            .loyaltyCard(GOOGLE_PASS_REGION, card, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pass ->
                view.hideProgress()
                view.openGooglePass(pass)
            }, {
                view.hideProgress()
                view.showLoadError()
            }))
    }

    companion object {
        /** The digital pass service's loyalty card path (o/LoyaltyCardServiceFactory.kt names it). */
        const val GOOGLE_PASS_BASE = "https://api.example/digitalpass/v1/digitalpass/google/loyaltycard/"
        /** The app's region (Australia). */
        const val GOOGLE_PASS_REGION = "AU"
    }
}

/** The blocked card's "view details" link: the dialog closes and the rewards hub opens. */
class BlockedCardLinkCallback(private val fragment: BarcodeDialogFragment<*>) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        fragment.dismiss()
        RewardsNavigator().openRewards(context)
    }
}

/** Text with a link: [texts] then the [linkText] words, which run [callbacks] when tapped. */
object TextLinkHelper {
    @JvmStatic
    fun applyLinks(
        context: Context, textView: TextView, linkText: Int, texts: List<Int>, descriptions: List<Int>,
        callbacks: List<Runnable>, underline: Boolean, bold: Boolean, clickable: Boolean, linkColor: Int, pressedColor: Int
    ) {
        val link = context.getString(linkText)
        val full = (texts.map { context.getString(it) } + link).joinToString(" ")
        val span = SpannableString(full)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = callbacks.forEach { it.run() }

            override fun updateDrawState(paint: TextPaint) {
                paint.color = ContextCompat.getColor(context, if (textView.isPressed) pressedColor else linkColor)
                paint.isUnderlineText = underline
                paint.isFakeBoldText = bold
            }
        }, full.length - link.length, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
        textView.contentDescription = (descriptions.map { context.getString(it) } + link).joinToString(" ")
        if (clickable) textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** How a navigation shows its screen. */
enum class NavigationMode { NONE }

/** The app's navigations under the name the rewards dialogs use. */
class AppNavigator {
    @JvmField
    val rewardsNavigation = RewardsNavigation()

    companion object {
        @JvmField
        var instance: AppNavigator? = null
    }
}

/** To the rewards hub (the rewards tab). */
class RewardsNavigation {
    fun navigate(context: Context, mode: NavigationMode) = RewardsNavigator().openRewards(context)
}
