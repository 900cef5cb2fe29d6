/*
 * Shows a transaction's details as views built by ViewGeneratorManager inside a fragment
 * configured through its arguments. The companion factory stores the transaction object in the
 * shared ReferenceStore under a random UUID. It then puts only that key, the reference string and
 * two flags into the arguments of a TransactionDetailsHostFragment. onCreate reads them back, and
 * onViewCreated hands the generator the object, or the reference string when no object was found.
 * The fragment is also the generator's ScreenCallbacks: it stores reported errors and publishes
 * pauses on a subject that the header back action can silence.
 */
package transactions

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils
import io.reactivex.subjects.PublishSubject
import java.util.UUID

open class TransactionDetailsFragment : BaseFragment<BasePresenter>(), ScreenCallbacks {

    /**
     * Emits the parent FragmentManager on each pause while notifyOnPause is set, and is handed out
     * through subscribeToOnPause.
     */
    private val pauseSubject = PublishSubject.create<FragmentManager>()

    private var referenceData: Any? = null
    private var paydiantReference: String? = null
    private var errorMessage: String? = null

    /**
     * Cleared by the header back action, so the pause caused by going back publishes nothing.
     */
    private var notifyOnPause: Boolean = true

    companion object {
        /**
         * Delegates with isFromPastPurchaseList false, so the created screen installs the header
         * back action.
         */
        @JvmStatic
        fun newInstance(paydiantReference: String?, data: Any, closeMenuButton: Boolean?): TransactionDetailsHostFragment {
            return newInstance(paydiantReference, data, closeMenuButton, false)
        }

        /**
         * closeMenuButton must be non-null despite its type, because the !! below throws
         * NullPointerException on null. Each call adds a new store entry, so passing the same
         * object twice gives two keys.
         */
        fun newInstance(paydiantReference: String?, data: Any, closeMenuButton: Boolean?, isFromPastPurchaseList: Boolean): TransactionDetailsHostFragment {
            // The store singleton is created on first use, and the same check appears before every
            // ReferenceStore and AppNavigation access in this class.
            if (ReferenceStore.instance == null) {
                ReferenceStore.instance = ReferenceStore()
            }
            val store = ReferenceStore.instance!!
            // The data is kept in the store and only its key travels in the arguments
            val dataKey = data?.let {
                UUID.randomUUID().also { key -> store.references[key] = it }
            }

            return TransactionDetailsHostFragment().apply {
                arguments = Bundle().apply {
                    putString("DATA_REFERENCE_ID", dataKey?.toString())
                    putString("PAYDIANT_REFERENCE_ID", paydiantReference)
                    putBoolean("CLOSE_MENU_BUTTON", closeMenuButton!!)
                    putBoolean("isFromPastPurchaseList", isFromPastPurchaseList)
                }
            }
        }
    }

    override fun getPresenter(): BasePresenter = TransactionDetailsPresenter()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here: the transition and toast are set before the
        // navigator closes the screen, and returning true marks the event as consumed.
        if (item.itemId == R.id.menu_action_close_screen) {
            this.enterTransition = Slide(Gravity.BOTTOM)

            ToastUtils.show(getString(R.string.close_message_path), requireContext())
            if (AppNavigation.instance == null) {
                AppNavigation.instance = AppNavigation()
            }
            AppNavigation.instance!!.navigator().close(context)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key is the UUID string written by newInstance, and the object found under it becomes
        // the data given to the view generator.
        val dataReference = arguments?.getString("DATA_REFERENCE_ID")
        if (ReferenceStore.instance == null) {
            ReferenceStore.instance = ReferenceStore()
        }
        referenceData =
            ReferenceStore.instance!![dataReference]
        paydiantReference = arguments?.getString("PAYDIANT_REFERENCE_ID")

        // Missing arguments or a missing flag fall back to false, which leaves the options menu
        // and its close item off.
        val closeMenuButton = arguments?.getBoolean("CLOSE_MENU_BUTTON", false) ?: false
        setHasOptionsMenu(closeMenuButton)
    }

    override fun onResume() {
        super.onResume()

        if (AppNavigation.instance == null) {
            AppNavigation.instance = AppNavigation()
        }
        // Runs on every resume, so the shared header shows this screen's title, back icon and
        // background again after another screen has changed it.
        AppNavigation.instance!!.header.also {
            it.show()
            it.setup(
                getString(R.string.transaction_details_header_label),
                R.drawable.ic_back,
                R.drawable.gradient_background
            )
        }
    }

    override fun onPause() {
        super.onPause()
        if (notifyOnPause) pauseSubject.onNext(parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_card_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the superclass call, so any use of it during super.onViewCreated sees
        // this name.
        screenName = "transaction_details_screen"
        super.onViewCreated(view, savedInstanceState)

        val container = view.findViewById<LinearLayout>(R.id.dynamic_content_container)

        if (ViewGeneratorManager.instance == null) {
            ViewGeneratorManager.instance = ViewGeneratorManager()
        }
        // The fragment is passed both as owner and as callbacks, and the returned views are
        // appended to the container in their returned order.
        ViewGeneratorManager.instance!!.createViews(
            this,
            referenceData ?: paydiantReference,
            this
        ).forEach { container.addView(it.view) }

        // Read after createViews returns, so only a message stored through onErrorThrown by this
        // point is shown; a later one waits for the next view creation.
        errorMessage?.let {
            if (it.isNotEmpty()) {
                SnackBarUtils.make(view, it, 0)
                    .show()
            }
        }

        // A missing flag counts as not coming from the past-purchase list, so the custom back
        // action is installed.
        if (arguments?.getBoolean("isFromPastPurchaseList", false) != true) {
            if (AppNavigation.instance == null) {
                AppNavigation.instance = AppNavigation()
            }
            AppNavigation.instance!!.header.setBackAction {
                // Cleared first so the pause triggered by onBackPressed does not publish to
                // pauseSubject. The action is then removed so the shared header stops calling into
                // this fragment.
                notifyOnPause = false
                if (AppNavigation.instance == null) {
                    AppNavigation.instance = AppNavigation()
                }
                AppNavigation.instance!!.header.setBackAction(null)
                activity?.onBackPressed()
            }
        }
    }

    override fun subscribeToOnPause(): PublishSubject<FragmentManager> = pauseSubject

    override fun getGenerationLabel(): GeneratorLabel = GeneratorLabel.TRANSACTION_SUMMARY

    /**
     * Only stores the message, which is shown on the next onViewCreated.
     */
    override fun onErrorThrown(message: String) {
        errorMessage = message
    }
}
