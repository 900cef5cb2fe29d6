/*
 * Shows the user's loyalty profile. The presenter is built in getPresenter and reached through
 * basePresenter cast to ProfileCallback. It drives the screen by calling the view methods here to
 * show or hide point labels, fill in point values, add the preference row, toggle that row's
 * progress bar and raise dialogs. Clicks and menu items flow the other way, into ProfileCallback
 * methods, often after an analytics event is logged. Opening the rewards website sets a stored
 * flag, and onResume clears it, empties the preference frame and reloads the profile, so the
 * preference row is rebuilt once the user comes back.
 */
package app

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import app.AppPreferences as PrefsHelper
import app.LoyaltyProfileCallback as ProfileCallback
import androidx.core.content.ContextCompat
import o.openInBrowser

class LoyaltyFragment : BasePresenterFragment(),
    LoyaltyView, AuthTokenListener {

    /**
     * Set only by addPreferenceView. The preference-frame click in onClick, showProgress and
     * hideProgress all read it, so they throw UninitializedPropertyAccessException if they run
     * before addPreferenceView has been called.
     */
    private lateinit var preferenceView: View

    /**
     * A new LoyaltyPresenter is built on every call, and requireContext() throws if the fragment is
     * not attached.
     */
    override fun getPresenter(): BasePresenter =
        LoyaltyPresenter(
            context = requireContext(),
            model = LoyaltyRepository(requireContext()),
            schedulerProvider = AppSchedulerProvider.getInstance()
        )

    /**
     * Replaces the current screen with the card screen, without animation. The null check makes
     * sure a ServiceLocator exists before its holder is used.
     */
    override fun openCardScreen() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.holder.showFragment(
            fragment = CardScreenFactory.newInstance(),
            remove = true,
            animate = false,
            animOption = TransitionAnimation.SLIDE_RIGHT
        )
    }

    /**
     * Shows whatever fragment the locator's fragmentProvider creates, replacing the current one
     * without animation.
     */
    override fun openUserTags(userTagIds: List<String>) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val navigator = ServiceLocator.instance!!.holder
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        navigator.showFragment(
            fragment = ServiceLocator.instance!!.fragmentProvider.createFragment(),
            remove = true,
            animate = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException as soon as the view is created if the presenter does
        // not implement ProfileCallback. The later casts in the click handlers therefore rely on a
        // presenter that has already passed this check.
        basePresenter as ProfileCallback
    }

    /**
     * Returns true for the two handled menu items so the framework stops dispatching them, and
     * false for any other id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info_menu_item -> {
                // The info item both notifies onInfoMenuClicked and opens the rewards site in a
                // browser. The browser step is skipped when the fragment has no context.
                onInfoMenuClicked()
                context?.let {
                    Uri.parse("https://rewards.example/").openInBrowser(it)
                }
                true
            }
            R.id.add_menu_item -> {
                val labelToLog = getString(R.string.loyalty_add_label)
                AnalyticsTracker.trackEvent(labelToLog, requireContext())

                val profilePresenter = basePresenter as ProfileCallback
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                // The token is read from the session at tap time and passed as is to onAddClicked.
                // Unlike onResume, this path does not skip an empty token.
                val accessToken: String = ServiceLocator.instance!!.session.getAccessToken()

                profilePresenter.onAddClicked(accessToken)
                true
            }
            else -> false
        }
    }

    /**
     * Three ids (scan button, in-store scan and card) all lead to the same card action after
     * logging. A tap on the preference frame passes the preference row's current label text to the
     * presenter.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.scan_button, R.id.scan_in_store, R.id.card -> {
                val labelToLog = getString(R.string.loyalty_scan_label)
                AnalyticsTracker.trackEvent(labelToLog, requireContext())
                (basePresenter as ProfileCallback).onCardClicked()
            }
            R.id.user_preference_content_frame -> {
                (basePresenter as ProfileCallback).onPreferenceClicked(
                    preferenceView.findViewById<AppCompatTextView>(R.id.switchPreference).text.toString()
                )
            }
        }
    }

    /**
     * Makes the three partner-points labels visible and resets the detail label's text from
     * resources. hidePartnerPoints undoes only the visibility, not the text.
     */
    override fun showPartnerPoints() {
        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_label).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.earning_qantas_points_label).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_label_detail).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_label_detail).text = getString(R.string.loyalty_qantas_points_detail)
    }

    /**
     * Hides the same eight views that showPoints reveals, so the two lists must be kept in step
     * when views are added.
     */
    override fun hidePoints() {
        requireView().findViewById<AppCompatTextView>(R.id.points_label).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.value_label).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.points_label_detail).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.value_label_detail).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.points_value).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.points_value_detail).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.value).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.bar_value).visibility = View.GONE
    }

    /**
     * Inflates the preference row without a parent and adds it to the frame; textToDisplay and
     * loyaltyIcon are resource ids. Each call adds another row, which is why onResume clears the
     * frame before reloading. With no fragment view, the row is still kept in preferenceView but
     * never attached.
     */
    override fun addPreferenceView(textToDisplay: Int, loyaltyIcon: Int) {
        preferenceView = LayoutInflater.from(requireContext()).inflate(R.layout.view_loyalty_preference, null, false)
        preferenceView.findViewById<AppCompatTextView>(R.id.switchPreference).text = getString(textToDisplay)
        preferenceView.findViewById<AppCompatImageView>(R.id.loyaltyImage).setImageResource(loyaltyIcon)

        view?.findViewById<FrameLayout>(R.id.user_preference_content_frame)?.addView(preferenceView)

        (view?.findViewById<FrameLayout>(R.id.user_preference_content_frame))?.setOnClickListener(this)
    }

    /**
     * Cancel only dismisses the dialog, while OK goes to openRewardsSite, which leaves the app for
     * the website and sets the return flag.
     */
    override fun showRemovePreferredCardDialog() {
        val removePreferredCardDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.loyalty_remove_preferred_card_title))
            .setMessage(getString(R.string.loyalty_remove_preferred_card_message))
            .setNegativeButton(getString(R.string.loyalty_cards_cancel)) { dialog, _ -> dismissDialog(dialog) }
            .setPositiveButton(getString(R.string.loyalty_cards_ok)) { _, _ -> openRewardsSite(this) }
            .create()

        removePreferredCardDialog.show()
    }

    override fun openAccountLinkScreen() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.holder.showFragment(
            fragment = AccountLinkFragment.newInstance(true),
            remove = true,
            animate = false,
            animOption = TransitionAnimation.SLIDE_RIGHT
        )
    }

    /**
     * Not cancelable, so the user must press one of the buttons. The positive button's label comes
     * from btnText, and pressing it hands composerText back to the presenter through
     * confirmErrorAction.
     */
    override fun showErrorDialog(title: Int, message: Int, btnText: Int, composerText: String) {
        val errorAlert = AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(getString(title))
            .setMessage(getString(message))
            .setCancelable(false)
            .setNegativeButton(R.string.loyalty_cards_disable_no) { dialog, _ -> dismissAlert(dialog) }
            .setPositiveButton(btnText) { _, _ -> confirmErrorAction(this, composerText) }
            .show()
    }

    /**
     * Single-button, non-cancelable notice whose only action dismisses it.
     */
    override fun showInfoDialog() {
        AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(R.string.communication_info_title)
            .setMessage(R.string.loyalty_info_message)
            .setCancelable(false)
            .setPositiveButton(R.string.loyalty_cards_ok) { dialog, _ -> dismissPrompt(dialog) }
            .show()
    }

    override fun showProgress() {
        // The update is posted to the UI thread, so callers on a background scheduler can use
        // showProgress. hideProgress has no such hop and touches the view on the calling thread.
        // requireActivity throws if the fragment is detached when this runs.
        requireActivity().runOnUiThread {
            val progressBar = preferenceView.findViewById<ProgressBar>(R.id.cep_progress)
            progressBar.background =
               ContextCompat.getDrawable(requireActivity(), R.drawable.ic_progress_background)
            progressBar.visibility = View.VISIBLE
            // Raises the bar above its siblings so it draws on top of the preference row's
            // content.
            progressBar.bringToFront()
        }
    }

    override fun hideProgress() {
        preferenceView.findViewById<ProgressBar>(R.id.cep_progress).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The flag set by openRewardsSite is cleared first, so the reload below runs once per
        // return from the website and not on every resume.
        if (PrefsHelper.getBoolean(context, "is_user_back_from_bp_me_rewards_website")) {
            PrefsHelper.putBoolean(context, "is_user_back_from_bp_me_rewards_website", false)

            // Removing the old row before loadProfile keeps the frame at one preference row when
            // the presenter calls addPreferenceView again.
            requireView().findViewById<FrameLayout>(R.id.user_preference_content_frame).removeAllViews()

            (basePresenter as ProfileCallback).loadProfile(false)
            super.reloadContent()

            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            val accessToken: String = ServiceLocator.instance!!.session.getAccessToken()
            // onTokenAvailable is called only when the session holds a non-empty token. An empty
            // string skips it.
            if (accessToken.isNotEmpty()) {
                (basePresenter as ProfileCallback).onTokenAvailable()
            }
        }
    }

    override fun hidePartnerPoints() {
        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_label).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.earning_qantas_points_label).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.qantas_points_label_detail).visibility = View.GONE
    }

    override fun showPoints() {
        requireView().findViewById<AppCompatTextView>(R.id.points_label).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.value_label).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.points_label_detail).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.value_label_detail).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.points_value).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.points_value_detail).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.value).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.bar_value).visibility = View.VISIBLE
    }

    override fun showPointsValue(points: String, value: String) {
        requireView().findViewById<AppCompatTextView>(R.id.points_value).text = points
        requireView().findViewById<AppCompatTextView>(R.id.points_value_detail).text = points
        requireView().findViewById<AppCompatTextView>(R.id.value).text = value
        requireView().findViewById<AppCompatTextView>(R.id.bar_value).text = value
    }

    override fun onTokenReceived(authToken: String, onAuthenticated: AuthCallback) {
        // Intentionally left empty.
    }

    override fun setUpView() {
        super.setUpView()
        // Registers this fragment as the token requester's listener. onTokenReceived ignores both
        // the token and the callback it is given.
        tokenRequester().listener = this
    }

    /**
     * Hands the retry request straight to the presenter.
     */
    override fun retry() {
        (basePresenter as ProfileCallback).onRetry()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Dialog button handlers are routed through these helpers. The ones taking a
         * LoyaltyFragment reach its presenter or context through that instance, so the fragment
         * must still be attached when the button is pressed.
         */
        fun confirmErrorAction(view: LoyaltyFragment, s: String) {
            (view.basePresenter as ProfileCallback).onErrorActionConfirmed(s)
        }

        fun dismissPrompt(dialog: DialogInterface) {
            dialog.dismiss()
        }

        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        fun dismissAlert(dialog: DialogInterface) {
            dialog.dismiss()
        }

        fun openRewardsSite(view: LoyaltyFragment) {
            val labelToLog = view.getString(R.string.loyalty_website_label)
            AnalyticsTracker.trackEvent(labelToLog, view.requireContext())

            // The URL is built with String.format from a format string resource, filled with the
            // base site address and a path resource as its two arguments.
            val intent =
                Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format(view.getString(R.string.loyalty_cards_website_format), "https://rewards.example/", view.getString(R.string.loyalty_website_path))))
            view.startActivity(intent)
            // The flag is set after startActivity, so onResume sees it when the user returns and
            // reloads the profile. The dismiss helpers above differ only in name.
            PrefsHelper.putBoolean(view.context, "is_user_back_from_bp_me_rewards_website", true)
        }
    }
}
