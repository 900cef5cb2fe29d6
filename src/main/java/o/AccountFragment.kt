/*
 * A base account screen that inflates one layout, wires its rows for clicks and acts as the view
 * side of a presenter pair. The presenter of type P receives the fragment in onViewCreated and
 * then calls back the AccountView methods here to set text, images, progress bars and visibility.
 * Much of the screen state comes from the shared Session singleton, and each access first creates
 * it if it is null. Views are found through findCachedViewById, whose map is emptied in
 * onDestroyView, so the view methods must run between onViewCreated and onDestroyView, or the cast
 * of a null lookup throws. The snackbar built from a cached toast is kept in a field so that
 * pausing, the dismiss action and hideSnackbar can close it.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.LDToast
import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomRowItem
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses fix the presenter type. The fragment is its own click listener for the rows
 * registered in onViewCreated, and for the car washes row once setCarWashesClickable(true) is
 * called.
 */
abstract class AccountFragment<P : AccountPresenter>() : BaseFragment<P>(), AccountView, View.OnClickListener {
    /**
     * Set in onCreate from the arguments. It is false when there are no arguments or the key is
     * absent, and within this class it is only stored.
     */
    private var displayedFromPreorderScreen = false
    /**
     * Null until showToast builds a snackbar. Each showToast call replaces the reference.
     */
    private var snackbar: Snackbar? = null

    companion object {
        @JvmStatic
        fun onRewardsClick(fragment: AccountFragment<*>) {
            // The event is logged with the fragment's context before Session is created or read.
            EventTracker.logEvent("us_refer_a_friend_account_row", fragment.requireContext(), true)
            if (Session.instance == null) Session.instance = Session()
            val referralFlow = Session.instance!!.referralFlow
            val direction = SlideDirection.SLIDE_UP
        }

        @JvmStatic
        fun onBackClick(fragment: AccountFragment<*>) {
            // The status navigation entry is opened first, and only then does the activity handle
            // back. If the fragment has no activity, the back step is skipped.
            NavigationHelper.open(fragment.getString(R.string.navigation_name_status), fragment.requireContext())
            fragment.activity?.onBackPressed()
        }

        @JvmStatic
        fun dismissToast(toast: LDToast, fragment: AccountFragment<*>) {
            // Marks the toast's type as dismissed in the shared cache, so the flag outlives this
            // snackbar. If the map is null or has no entry for that type, only the snackbar is
            // closed.
            LDToastsCache.toastsMap?.get(toast.type)?.dismissed = true
            fragment.snackbar?.dismiss()
        }

        @JvmStatic
        fun create(displayedFromPreorderScreen: Boolean): AccountSetupFragment {
            val bundle = Bundle()
            val fragment = AccountSetupFragment()
            // The key must match the one onCreate reads. The returned instance is an
            // AccountSetupFragment.
            bundle.putBoolean("displayedFromPreorderScreen", displayedFromPreorderScreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean gives false for a missing key, and the elvis covers a null arguments bundle.
        displayedFromPreorderScreen = arguments?.getBoolean("displayedFromPreorderScreen") ?: false

        // This is needed for onPrepareOptionsMenu to be called, and that method clears the menu.
        setHasOptionsMenu(true)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.fragment_account,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before the presenter calls below, because those calls write back into
        // this fragment's views.
        basePresenter.initView(this)

        (findCachedViewById(R.id.main_payment_method_container) as ConstraintLayout).setOnClickListener(this)
        (findCachedViewById(R.id.past_purchases_container) as ConstraintLayout).setOnClickListener(this)
        (findCachedViewById(R.id.loyalty_container) as ConstraintLayout).setOnClickListener(this)
        (findCachedViewById(R.id.chat_with_us_section) as CustomRowItem).setOnClickListener(this)

        // When Session has a payment view, createView is called once per placeholder, because a
        // View can have only one parent. Without it, both placeholders stay empty.
        if (Session.instance == null) Session.instance = Session()
        val paymentView = Session.instance!!.paymentView
        if (paymentView != null) {
            val referralPlaceholder = findCachedViewById(R.id.open_referral_button_placeholder) as FrameLayout
            requireContext()
            val referralType = AccountButtonType.REFERRAL_ACCOUNT
            javaClass.name
            referralPlaceholder.addView(paymentView!!.createView())
            val giftingPlaceholder = findCachedViewById(R.id.open_gifting_button_placeholder) as FrameLayout
            requireContext()
            val giftingType = AccountButtonType.GIFTING_ACCOUNT
            javaClass.name
            giftingPlaceholder.addView(paymentView!!.createView())
        }

        // The no-payment-account state and its text are set first, and only then are cards
        // requested.
        basePresenter.showNoPaymentAccount()
        requireContext()
        basePresenter.showNoPaymentAccountText("No payment account added")
        basePresenter.loadCards()

        // The loyalty row decision: a card state only shows the card spinner. Otherwise the
        // loyalty state picks between loadLoyalty and hiding the group. For example, if cardState
        // and loyaltyState are both null, group_loyalty becomes GONE.
        if (Session.instance == null) Session.instance = Session()
        if (Session.instance!!.cardState != null) {
            basePresenter.showCardLoading()
        } else {
            if (Session.instance == null) Session.instance = Session()
            if (Session.instance!!.loyaltyState != null) {
                basePresenter.loadLoyalty()
            } else {
                (findCachedViewById(R.id.group_loyalty) as Group).visibility = View.GONE
            }
        }

        // Rewards and purchases are requested every time the view is created, whichever branch ran
        // above.
        basePresenter.loadRewards()
        basePresenter.loadPurchases()
    }

    /**
     * This gives the presenter the same effect as the last branch of onViewCreated.
     */
    final override fun hideLoyaltyGroup() {
        (findCachedViewById(R.id.group_loyalty) as Group).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        if (Session.instance == null) Session.instance = Session()
        // The toolbar is rebuilt on every resume with the payment title, a close icon, a gradient
        // background and a payload made from this fragment.
        Session.instance!!.navigator.show(
            getString(R.string.payment_method_toolbar_title),
            R.drawable.ic_close,
            R.drawable.gradient_background,
            createPayloadEncryption(this),
            0
        )

        val presenter = basePresenter

        if (ReferralStore.instance == null) ReferralStore.instance = ReferralStore()
        val list = ReferralStore.instance!!.items
        // The rating prompt shows only when the referral store holds a list that is empty. A null
        // list shows nothing.
        if (list != null && list.size == 0) {
            if (Session.instance == null) Session.instance = Session()
            Session.instance!!.rating.show()
        }

        // The presenter's resume hooks run in this fixed order on every resume.
        presenter.onResumeMessages()
        presenter.onResumeMedia()
        presenter.onResumeMediaDetails()
        presenter.onResumeDescription()
        presenter.onResumeState()

        // These actions are registered again on each resume. ADD_CARD goes to the same presenter
        // method as the payment row, and CHATBOT goes to the purchases handler in Session.
        Attachment.show(Attachment.Type.ACCOUNT)
        Attachment.addAction(Attachment.Action(Attachment.Type.ADD_CARD) { basePresenter.onPaymentMethodClicked() })
        Attachment.addAction(Attachment.Action(Attachment.Type.CHATBOT) {
            if (Session.instance == null) Session.instance = Session()
            Session.instance!!.purchases.onChatbotClicked()
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen name is set on attach, so it is in place before any view is created.
        setScreenName("account_screen")
    }

    override fun onPause() {
        super.onPause()
        // The snackbar is attached to the activity's coordinator view rather than this fragment's
        // view, so it is closed here when the screen pauses.
        snackbar?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // hideProgress runs when the fragment itself is destroyed, not only when its view is.
        hideProgress()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu is cleared on each prepare, so no menu items show while this screen is visible.
        menu.clear()
    }

    /**
     * This writes the same TextView as showCardNumberText, so whichever call comes last wins.
     */
    final override fun showCardNumber(number: String?) {
        (findCachedViewById(R.id.card_number_text_view) as TextView).text = number
    }

    final override fun showCardNumberText(text: String?) {
        (findCachedViewById(R.id.card_number_text_view) as TextView).text = text
    }

    final override fun showLoyaltyCardNumber(number: String?) {
        (findCachedViewById(R.id.loyalty_card_number_text_view) as TextView).text = number
    }

    final override fun setCreditCardImage(resId: Int) {
        (findCachedViewById(R.id.credit_card_image_view) as ImageView).setImageResource(resId)
    }

    /**
     * Only the image's accessibility description changes. The drawable set by setCreditCardImage
     * stays.
     */
    final override fun setCreditCardDescription(description: String?) {
        (findCachedViewById(R.id.credit_card_image_view) as ImageView).contentDescription = description
    }

    override fun onClick(v: View) {
        // Ids not listed here are ignored. car_washes_container only arrives here while
        // setCarWashesClickable(true) is in effect.
        when (v.id) {
            R.id.main_payment_method_container -> basePresenter.onPaymentMethodClicked()
            R.id.past_purchases_container -> {
                TrackingHelper.track("past_purchases")
                if (Session.instance == null) Session.instance = Session()
                // When purchases are enabled, the purchases screen opens. Otherwise the payment
                // screen opens instead.
                val fragment = if (Session.instance!!.purchases.isEnabled) {
                    PurchasesNavigator.create()
                } else {
                    PaymentNavigator.create()
                }
                navigateTo(fragment as Fragment, SlideDirection.SLIDE_RIGHT)
            }
            R.id.loyalty_container -> {
                TrackingHelper.track("rewards_cards")
                basePresenter.onLoyaltyClicked()
            }
            R.id.car_washes_container -> {
                val navigator = CarWashNavigator.create()
                navigateTo(navigator as Fragment, SlideDirection.SLIDE_RIGHT)
            }
            // The chat screen opens only if doIfHasInternetConnectivity runs the block. It uses
            // the same navigator flags as navigateTo, with an upward slide.
            R.id.chat_with_us_section -> doIfHasInternetConnectivity {
                if (Session.instance == null) Session.instance = Session()
                Session.instance!!.navigator.navigate(ChatNavigator.create() as Fragment, true, false, SlideDirection.SLIDE_UP)
            }
        }
    }

    final override fun showPastPurchaseNoText(text: String?) {
        (findCachedViewById(R.id.past_purchase_no_text_view) as TextView).text = text
    }

    /**
     * This fills the loyalty row from Session's loyaltyState using the signed info text.
     * showLoyaltyDetails does the same from cardState.
     */
    final override fun showLoyaltyCard() {
        val loyaltyCardText = findCachedViewById(R.id.loyalty_card_text_view) as TextView
        if (Session.instance == null) Session.instance = Session()
        val loyaltyState = Session.instance!!.loyaltyState
        getContext()
        loyaltyCardText.text = loyaltyState.title()
        (findCachedViewById(R.id.loyalty_info_text_view) as TextView).text = getString(R.string.loyalty_card_signed_info_text)

        val activityContext = requireActivity()
        if (Session.instance == null) Session.instance = Session()
        val drawable = ContextCompat.getDrawable(activityContext, Session.instance!!.loyaltyState.image())
        (findCachedViewById(R.id.loyalty_card_image_view) as ImageView).setImageDrawable(drawable)

        val cardNumber = PaymentCardStore.instance().cardNumber(activity)
        // A card number of "1234567890" passes "7890". A null number, or one of one character or
        // less, passes null.
        if (cardNumber != null && cardNumber.length > 1) {
            basePresenter.showCardDigits(cardNumber.substring(cardNumber.length - 4))
        } else {
            basePresenter.showCardDigits(null)
        }
    }

    /**
     * This returns without touching any view when Session has no card state.
     */
    override fun showLoyaltyDetails() {
        if (Session.instance == null) Session.instance = Session()
        if (Session.instance!!.cardState == null) return

        val loyaltyCardText = findCachedViewById(R.id.loyalty_card_text_view) as TextView
        if (Session.instance == null) Session.instance = Session()
        loyaltyCardText.text = Session.instance!!.cardState!!.title(getContext())
        (findCachedViewById(R.id.loyalty_info_text_view) as TextView).text = getString(R.string.loyalty_card_info_text)
        (findCachedViewById(R.id.loyalty_text_view) as TextView).text = getString(R.string.loyalty_card_text)

        val activityContext = requireActivity()
        if (Session.instance == null) Session.instance = Session()
        val drawable = ContextCompat.getDrawable(activityContext, Session.instance!!.cardState!!.image())
        (findCachedViewById(R.id.loyalty_card_image_view) as ImageView).setImageDrawable(drawable)

        val cardNumber = PaymentCardStore.instance().cardNumber(activity)
        // As in showLoyaltyCard, only the last four characters are passed here.
        if (cardNumber == null || cardNumber.length <= 1) {
            basePresenter.showCardDigits(null)
        } else {
            basePresenter.showCardDigits(cardNumber.takeLast(4))
        }
    }

    final override fun showRewardsTitle() {
        val statusPaymentCards = findCachedViewById(R.id.status_payment_cards) as TextView
        statusPaymentCards.text = getString(R.string.rewards_title)
        // The colour is resolved from the text view's own context, not the fragment's.
        statusPaymentCards.setTextColor(ContextCompat.getColor(statusPaymentCards.context, R.color.true_white))
        statusPaymentCards.visibility = View.VISIBLE
    }

    final override fun showNotAddedDialog() {
        // The dialog is shown only while the fragment is added, because getString and showing a
        // dialog need an attached fragment.
        if (isAdded) {
            showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
                getString(R.string.dialog_error_message_title),
                getString(R.string.dialog_loyalty_not_added),
                false,
                getString(android.R.string.ok)
            )
        }
    }

    final override fun showCardLoading() {
        (findCachedViewById(R.id.card_progress_bar) as ProgressBar).visibility = View.VISIBLE
    }

    /**
     * The card spinner uses GONE and frees its space. The purchases spinner uses INVISIBLE and
     * keeps its space.
     */
    final override fun hideCardLoading() {
        (findCachedViewById(R.id.card_progress_bar) as ProgressBar).visibility = View.GONE
    }

    final override fun showPurchasesLoading() {
        if (Session.instance == null) Session.instance = Session()
        // The spinner changes only while the Session navigator reports isLoading. Otherwise the
        // call does nothing.
        if (Session.instance!!.navigator.isLoading) {
            (findCachedViewById(R.id.past_purchase_progress_bar) as ProgressBar).visibility = View.VISIBLE
        }
    }

    final override fun hidePurchasesLoading() {
        if (Session.instance == null) Session.instance = Session()
        // INVISIBLE keeps the spinner's layout space, so the purchases row does not shift when it
        // hides.
        if (Session.instance!!.navigator.isLoading) {
            (findCachedViewById(R.id.past_purchase_progress_bar) as ProgressBar).visibility = View.INVISIBLE
        }
    }

    /**
     * A disabled container no longer takes clicks, so onClick is never reached for it.
     */
    final override fun setPastPurchasesEnabled(enabled: Boolean) {
        (findCachedViewById(R.id.past_purchases_container) as ConstraintLayout).isEnabled = enabled
    }

    final override fun navigateTo(fragment: Fragment, direction: SlideDirection) {
        if (Session.instance == null) Session.instance = Session()
        // Every navigation from this screen goes through the Session navigator with the same two
        // flags. Only the slide direction changes.
        Session.instance!!.navigator.navigate(fragment, true, false, direction)
    }

    final override fun showFourthSpacer() {
        // The spacer and the car washes row are revealed together. The !! throws if the spacer id
        // is not in the current layout.
        findCachedViewById(R.id.fourth_spacer)!!.visibility = View.VISIBLE
        (findCachedViewById(R.id.car_washes_container) as ConstraintLayout).visibility = View.VISIBLE
    }

    /**
     * Passing false removes the listener, so the car washes branch of onClick cannot run.
     */
    final override fun setCarWashesClickable(clickable: Boolean) {
        (findCachedViewById(R.id.car_washes_container) as ConstraintLayout)
            .setOnClickListener(if (clickable) this else null)
    }

    final override fun hideSnackbar() {
        snackbar?.dismiss()
    }

    final override fun showToast() {
        // Nothing is shown unless the fragment is added and the cached accounts toast has a
        // non-null message.
        if (isAdded) {
            val toast = LDToastsCache.accountsLDToast
            val message = toast?.message
            if (toast != null && message != null) {
                val coordinator = requireActivity().findViewById<View>(apptentive.com.android.R.id.coordinator)
                // The snackbar hangs off the activity's coordinator view, not this fragment's
                // layout.
                snackbar = SnackBarUtils.createSnackbar(coordinator, message, -2, 4)

                // A dismissable toast gets a DISMISS action with a
                // DefaultLegacyConversationManager listener. Any other toast gets an empty action
                // with no listener.
                if (toast.dismissable) {
                    snackbar?.setAction("DISMISS", DefaultLegacyConversationManager(toast, this))
                } else {
                    snackbar?.setAction("", null)
                }

                val content = requireActivity().findViewById<View>(com.appsflyer.R.id.content)
                // The content view is set up before show, so the snackbar appears in the prepared
                // layout.
                SnackBarUtils.setupContentView(content)
                snackbar?.show()
            }
        }
    }

    final override fun hideCarWashesLoading() {
        if (Session.instance == null) Session.instance = Session()
        // Like the purchases spinner, this changes only while the navigator is loading.
        if (Session.instance!!.navigator.isLoading) {
            (findCachedViewById(R.id.purchased_car_washes_progress_bar) as ProgressBar).visibility = View.GONE
        }
    }

    final override fun showCarWashesLoading() {
        if (Session.instance == null) Session.instance = Session()
        if (Session.instance!!.navigator.isLoading) {
            (findCachedViewById(R.id.purchased_car_washes_progress_bar) as ProgressBar).visibility = View.VISIBLE
        }
    }

    /**
     * The three empty-state methods write the same TextView, so the last call decides the text.
     */
    final override fun showCarWashesEmpty() {
        (findCachedViewById(R.id.purchased_car_washes_no_text_view) as TextView)
            .text = getString(R.string.account_car_washes_empty)
    }

    final override fun showCarWashesEmptyAlt() {
        (findCachedViewById(R.id.purchased_car_washes_no_text_view) as TextView)
            .text = getString(R.string.account_car_washes_empty_alt)
    }

    final override fun showCarWashesEmptyDefault() {
        (findCachedViewById(R.id.purchased_car_washes_no_text_view) as TextView)
            .text = getString(R.string.account_car_washes_empty_default)
    }

    /**
     * Active tints the icon black. setCarWashIconInactive tints it gray, and the tint replaces any
     * earlier one.
     */
    final override fun setCarWashIconActive() {
        (findCachedViewById(R.id.car_wash_image_view) as ImageView)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.true_black))
    }

    final override fun setCarWashIconInactive() {
        (findCachedViewById(R.id.car_wash_image_view) as ImageView)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_neutrals_gray500))
    }

    /**
     * GONE removes the whole help group from the layout rather than leaving a blank space.
     */
    final override fun setHelpVisible(visible: Boolean) {
        (findCachedViewById(R.id.group_help) as Group).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each call appends a new row to the rewards container, so two calls show two refer-a-friend
     * rows.
     */
    final override fun showReferAFriend() {
        (findCachedViewById(R.id.bpme_rewards_text_title) as AppCompatTextView).visibility = View.VISIBLE

        val title = getString(R.string.bpme_rewards_refer_a_friend_text_title)
        val description = getString(R.string.bpme_rewards_refer_a_friend_text_description)
        val listener = ConversationMetadataLoadException(this)

        // The row is built only while getContext is non-null. With no context, only the title
        // becomes visible.
        val rowItem = getContext()?.let { context ->
            CustomRowItem(context).apply {
                setImageDrawable(R.drawable.ic_referafriend)
                setTitle(title)
                setSubTitle(description)
                setDividerVisibility(false)
                setLoading(false)
                setOnClickListener(listener)
            }
        }

        // The row fills the container's width (-1, MATCH_PARENT) and wraps its content's height
        // (-2, WRAP_CONTENT).
        if (rowItem != null) {
            (findCachedViewById(R.id.bpme_rewards_container) as LinearLayoutCompat)
                .addView(rowItem, ViewGroup.LayoutParams(-1, -2))
        }
    }

    /**
     * Maps a view id to a view found in the current view hierarchy only.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view hierarchy, for example after returning from the back
        // stack, never gets views from the old one.
        cachedViews.clear()
    }

    // Looks up a view of the fragment's layout; found views are cached until the view is destroyed.
    fun findCachedViewById(viewId: Int): View? {
        // A hit returns at once without searching the hierarchy.
        var found = cachedViews[viewId]
        if (found == null) {
            // If there is no root view or the id is not found, null is returned and nothing is
            // cached, so a later call searches again.
            found = view?.findViewById(viewId) ?: return null
            cachedViews[viewId] = found
        }
        return found
    }
}
