/*
 * A fragment that shows a horizontally paged list of challenges and hands loading and promo code
 * work to a presenter. onCreate builds the presenter from a Configuration, this fragment and a
 * scheduler provider. onViewCreated then sets up the RecyclerView and adapter, passes any
 * arguments on and starts loading. The presenter reports back through showChallenges,
 * hideChallenges, showNoInternetDialog, setStartButtonEnabled and showSectionDivider.
 * Configuration supplies the challenge stream, a filter that keeps at most one challenge, and
 * promo code validation.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference

class LifecycleConstants : BaseFragment<BasePresenter>(),
    LifecycleListenerRequestContent, DataStoreKeys {

    /**
     * Assigned only in onViewCreated, so showChallenges must not run before the view exists, or
     * the lateinit access throws.
     */
    private lateinit var adapter: ChallengeAdapter
    /**
     * Assigned in onCreate; getPresenter or onViewCreated running earlier would throw on the
     * uninitialized lateinit.
     */
    private lateinit var presenter: EventDataKeys

    override fun getPresenter(): BasePresenter = this.presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // context!! throws if the fragment is not attached when onCreate runs.
        presenter = LifecycleListenerHubBooted(
            Configuration(context!!), this, SchedulerProvider.getInstance()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_identity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment passes itself as the click target, so adapter clicks reach
        // onChallengeClicked.
        adapter = ChallengeAdapter(context!!, this)

        requireView().findViewById<RecyclerView>(R.id.challenges_recycler_view).apply {
            // With a horizontal layout and the snap helper below, each swipe settles on one item.
            layoutManager = LinearLayoutManager(this@LifecycleConstants.context, LinearLayoutManager.HORIZONTAL, false)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@LifecycleConstants.adapter
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // handleArguments runs only when arguments are present, and always before loadChallenges.
        arguments?.let(presenter::handleArguments)

        presenter.loadChallenges()
    }

    override fun showChallenges(challenges: List<Challenge>) {
        requireView().findViewById<ConstraintLayout>(R.id.container).visibility =
            View.VISIBLE
        // The whole list is replaced, so notifyDataSetChanged rebinds every row instead of
        // signalling a targeted change.
        adapter.challenges = challenges
        adapter.notifyDataSetChanged()
    }

    override fun hideChallenges() {
        requireView().findViewById<ConstraintLayout>(R.id.container).visibility =
            View.GONE
    }

    override fun showNoInternetDialog(retry: () -> Unit) {
        // The dialog is not cancelable, so it closes only through Retry, which cancels it and then
        // runs the callback, or through Cancel, which dismisses it.
        AlertDialog.Builder(activity!!)
            .setTitle(getString(R.string.global_notice_name))
            .setMessage(getString(R.string.error_no_data_connection))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.global_retry_button), RetryClickListener(retry))
            .setNegativeButton(getString(R.string.global_cancel_data), DismissClickListener)
            .show()
    }

    override fun setStartButtonEnabled(enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.start_button).isEnabled = enabled
    }

    override fun showSectionDivider() {
        requireView().findViewById<View>(R.id.divider).visibility = View.VISIBLE

        (requireView().findViewById<TextView>(R.id.challenges_section_title).layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // getDimension returns pixels as a float; toInt truncates, so 52.5 px becomes a 52
                // px left margin.
                setMargins(resources.getDimension(R.dimen.BPMEdp20).toInt(), 0, 0, 0)
                // Assigning the params back makes the view request a new layout; changing the
                // margins in place alone would not.
                requireView().findViewById<TextView>(R.id.challenges_section_title).layoutParams = this
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun sendAppCenterEvent() {}

    override fun onChallengeClicked(challenge: Challenge) {
        // The promo code is applied only inside the block given to doIfHasInternetConnectivity.
        doIfHasInternetConnectivity {
            presenter.applyPromoCode(challenge.promoCode)
        }
    }

    class RetryClickListener(private val retry: () -> Unit) : DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) {
            cancelAndRetry(retry, di)
        }
    }

    // The error itself is not inspected; the presenter handles the failure.
    class HubErrorConsumer(private val hub: LifecycleListenerHubBooted) : io.reactivex.functions.Consumer<Throwable> {

        override fun accept(e: Throwable) {
            LifecycleListenerHubBooted.handleError(hub)
        }
    }

    /**
     * Holds the context only weakly, so this object does not keep the context alive.
     */
    class Configuration(context: Context) : EventDataKeys.Identity {
        override val isEnabled : Boolean
            get() {
                // Sampling is keyed by the Java binary name of the Identity interface, which
                // includes the nested-class dollar signs.
                return RandomSampling.isEnabled(this.getIdentityName())
            }

        companion object {
            private val identityName: String = EventDataKeys.Identity::class.java.name
            private const val ELIGIBILITY_KEY = "AMOUNT"


            private const val PROMO_GROUP_KEY = "bpme"
            private const val PROMO_CURRENCY_KEY = "copg"
        }

        private fun getIdentityName(): String = identityName

        private val PromoCurrencyFilter = object : (Challenge) -> Boolean {
            override fun invoke(p1: Challenge): Boolean {
                return p1.promoCurrency.equals(PROMO_CURRENCY_KEY, ignoreCase = true)
            }
        }

        private val PromoGroupFilter = object : (Challenge) -> Boolean {
            override fun invoke(p1: Challenge): Boolean {
                return p1.promoGroup.equals(PROMO_GROUP_KEY, ignoreCase = true)
            }
        }

        private val HasSingleLimiterFilter = object : (Challenge) -> Boolean {
            override fun invoke(p1: Challenge): Boolean {
                // Exactly one limiter is required, so a challenge with none or with two is
                // dropped.
                return p1.eligibilityLimiters.size == 1
            }
        }

        private val EligibilityLimiterFilter = object : (Challenge) -> Boolean {
            override fun invoke(p1: Challenge): Boolean {
                // Combined with the single-limiter filter, that one limiter must have type AMOUNT,
                // in any case.
                return p1.eligibilityLimiters.any { it.eligibilityType.equals(ELIGIBILITY_KEY, ignoreCase = true) }
            }
        }

        private val contextRef: WeakReference<Context> = WeakReference(context)

        override fun challenges(): Observable<List<Challenge>> = InboundEventQueueWorker.observeChallenges()

        /**
         * The result always has zero or one element. Example: of A (bpme, COPG, one AMOUNT
         * limiter), B (the same but acknowledged) and C (another group), A and B pass the filters
         * and B is returned. Without B, A is returned; with an empty input, an empty list.
         */
        override fun pickChallenges(challenges: List<Challenge>): List<Challenge> = challenges.asSequence()
            .filter(PromoGroupFilter)
            .filter(PromoCurrencyFilter)
            .filter(HasSingleLimiterFilter)
            .filter(EligibilityLimiterFilter)
            .toList()
            .let {
                // An already acknowledged challenge wins, else the first match, else nothing.
                it.find { it.alreadyAcknowledged }?.let { disposable -> listOf(disposable) }
                    ?: (if (it.isNotEmpty()) listOf(it[0]) else emptyList())
            }

        override fun validatePromoCode(promoCode: String): Single<Boolean> {
            return ServiceLocator.getInstance().queueManager
                .validatePromoCode(
                    ContextUtils.fromContext(contextRef.get()!!),
                    promoCode
                )
        }

    }

    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dismissDialog(dialog)
        }
    }

    /**
     * The presenter contract the fragment calls; getPresenter exposes the same instance as a
     * BasePresenter.
     */
    interface EventDataKeys : BasePresenter {
        fun handleArguments(arguments: Bundle)
        fun loadChallenges()
        fun applyPromoCode(promoCode: String)
        /** A challenge's details (by its promo code), with the progress shown while they load. */
        fun loadDetails(orderId: String)
        /** The screen's state kept in [savedSaveData] (ScreenState): a progress shows again. */
        fun restore(savedSaveData: Bundle)

        interface Identity {
            fun challenges(): Observable<List<Challenge>>
            fun pickChallenges(challenges: List<Challenge>): List<Challenge>
            fun validatePromoCode(promoCode: String): Single<Boolean>

            val isEnabled : Boolean

            /** The presenter's names for the calls above. */
            fun shouldLoadChallenges(): Boolean = isEnabled
            fun getChallenges(): Observable<List<Challenge>> = challenges()
            fun toChallenges(challenges: List<Challenge>): List<Challenge> = pickChallenges(challenges)
            // Only the first emission is used: an empty, completing stream gives a
            // NoSuchElementException from firstOrError, and a list without the code fails through
            // first inside map.
            fun getDetails(promoCode: String): Single<Challenge> =
                challenges().firstOrError().map { list -> list.first { it.promoCode == promoCode } }
        }
    }

    companion object {
        @JvmStatic
        fun cancelAndRetry(retry: () -> Unit, di: DialogInterface) {
            // The dialog is cancelled before the retry callback runs, so it is closed when the
            // retry starts.
            di.cancel()
            retry()
        }

        @JvmStatic
        fun dismissDialog(di: DialogInterface) = di.dismiss()
    }
}

/**
 * Click callback contract; the fragment implements it and hands itself to ChallengeAdapter.
 */
interface DataStoreKeys {
    fun onChallengeClicked(challenge: Challenge)
}
