package o

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.CustomSnackbar
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.widget.AdapterLinearLayout
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * One tile of the home screen: its view (inflated from [layoutId], none without a context), its [id] (one tile per id
 * in a list) and its [order] in the list (lower first). A tile with a shimmer shows it while loading.
 */
class HomeTile(context: Context?, layoutId: Int, val id: Int, val order: Int) {

    val view: View? = context?.let { LayoutInflater.from(it).inflate(layoutId, null, false) }

    var shimmerLayout: ShimmerFrameLayout? = null
    var contentView: View? = null

    fun initShimmer() {
        shimmerLayout?.run {
            setBaseAlpha(0.3f)
            setDuration(1000)
            setAngle(ShimmerFrameLayout.Angle.CW_0)
            setTilt(20f)
        }
    }

    fun showLoading() {
        shimmerLayout?.run {
            visibility = View.VISIBLE
            getShimmerAnimator().start()
            isShimmerStarted = true
        }
        contentView?.visibility = View.INVISIBLE
    }

    fun hideLoading() {
        shimmerLayout?.run {
            stopShimmer()
            visibility = View.GONE
        }
        contentView?.visibility = View.VISIBLE
    }

    val isLoading: Boolean
        get() = shimmerLayout?.isShimmerStarted == true
}

/** The tiles of one list of the home screen, kept in their order; adding a tile with a taken id replaces that tile. */
class HomeTileAdapter(private val layout: AdapterLinearLayout) : AdapterLinearLayout.Adapter() {

    private val tiles = ArrayList<HomeTile>()

    override val count: Int
        get() = tiles.count { it.view != null }

    override fun getView(position: Int): View = tiles.filter { it.view != null }[position].view!!

    fun addTile(tile: HomeTile) {
        tiles.removeAll { it.id == tile.id }
        val index = tiles.indexOfFirst { it.order > tile.order }
        if (index < 0) tiles.add(tile) else tiles.add(index, tile)
    }

    fun removeTile(tile: HomeTile) {
        tiles.remove(tile)
        // Its view leaves the layout too, so the views left keep their places and none is added while still attached.
        layout.removeView(tile.view)
    }

    fun getTile(id: Int): HomeTile? = tiles.firstOrNull { it.id == id }

    /** The ids of the tiles, in their order. */
    fun tileIds(): List<Int> = tiles.map { it.id }
}

/**
 * The app's message bar (app/CustomSnackbar.kt) at the top of [parent], as the home screen makes it: [setDuration]
 * as the bar's (BaseTransientBottomBar's LENGTH_*, or milliseconds); a transparent-style bar has its close icon.
 * The bar being shown is the host's active banner.
 */
object TopBanner {

    var active: CustomSnackbar? = null
        private set

    @JvmStatic
    @JvmOverloads
    fun make(parent: ViewGroup, setDuration: Int = 0, isTransparentStyle: Boolean = false): CustomSnackbar {
        val bar = CustomSnackbar.create(parent, setDuration, isTransparentStyle || setDuration != -2)
        bar.addCallback(object : com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onShown(transientBottomBar: CustomSnackbar?) {
                active = transientBottomBar
            }

            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                if (active === transientBottomBar) active = null
            }
        })
        return bar
    }
}

/** The close icon of a message bar: runs [block], then dismisses [banner]. */
class BannerCloseClickListener(private val block: () -> Unit, private val banner: CustomSnackbar) : View.OnClickListener {
    override fun onClick(v: View?) = CustomSnackbar.dismissWith(block, banner)
}

/**
 * Asks, after a short wait, for the permission the app's messages need (notifications): the [banner] shows [message]
 * unless it is granted. [timer] is cancelled with the screen.
 */
class PermissionBannerController(
    private val disposables: CompositeDisposable,
    val banner: CustomSnackbar,
    private val schedulers: BaseSchedulerProvider,
    private val message: String
) {
    val timer: CountDownTimer = object : CountDownTimer(DELAY_MILLIS, DELAY_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            if (!isGranted(banner.context)) {
                banner.view.findViewById<TextView>(R.id.message_tv)?.text = message
                banner.view.findViewById<View>(R.id.close_image)?.setOnClickListener(BannerCloseClickListener({}, banner))
                banner.show()
            }
        }
    }

    fun start() {
        timer.start()
    }

    private fun isGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    companion object {
        const val DELAY_MILLIS = 3000L
    }
}
