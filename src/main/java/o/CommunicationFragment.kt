/*
 * Shows the communication opt-in switches and keeps them in step with a presenter that loads and
 * saves the user's preferences. The presenter is built in getPresenter and asked to load in
 * onViewCreated, and it pushes values back through the set* methods. On resume, the switch states
 * are recorded as the initial settings. A change-password or phone-number click, or a
 * profile-reset event, records the current states and saves the collected settings; requestSave
 * saves without recording. All of these saves are skipped while isUpdating is true, which onPause
 * sets and onResume clears.
 */
package o

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.SchedulerProvider
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import o.CommunicationScreenTracker as ScreenTracker
import o.PollingScheduler as CommunicationPreferences
import o.PreferencesScreenFragment as BaseFragment

class CommunicationFragment :
    BaseFragment(),
    CommunicationView,
    CompoundButton.OnCheckedChangeListener,
    ScreenView {

    // True while the fragment is paused; preferences are not saved then.
    var isUpdating: Boolean = false

    /**
     * Bound in initViews; clicks on it open the privacy collection notice.
     */
    private lateinit var privacyCollectionText: TextView

    /**
     * A new presenter is created on each call, wired with this view, a repository, a
     * CommunicationPreferences built from the current context, and the scheduler provider
     * instance.
     */
    override fun getPresenter(): BasePresenter =
        CommunicationPresenterImpl(
            this,
            requireContext(),
            CommunicationRepository(),
            CommunicationPreferences(context),
            SchedulerProvider.getInstance()
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as CommunicationPresenter).loadPreferences()
    }

    override fun onResume() {
        super.onResume()
        // The switch states read here are the baseline recorded as initial settings, so the view
        // must exist at this point.
        CommunicationPresenterImpl.recordInitialSettings(settingsJson())
        // Clearing the flag re-enables the saves that onPause blocked.
        isUpdating = false
    }

    /**
     * Each opt-in setter is ignored when the fragment is not added, which keeps a late presenter
     * callback away from requireView.
     */
    override fun setRewardCommunication(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_reward_communication).apply {
                isChecked = isOptedIn
            }
        }
    }

    override fun setBpCommunication(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_communication).apply {
                isChecked = isOptedIn
            }
        }
    }

    override fun setProductAndServiceCommunication(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_product_and_service_communication).apply {
                isChecked = isOptedIn
            }
        }
    }

    override fun setAirlinePartnerCommunication(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_airline_partner_communication).apply {
                isChecked = isOptedIn
            }
        }
    }

    override fun setRetailChannel(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_retail_channel).apply {
                isChecked = isOptedIn
            }
        }
    }

    override fun setMarketingEmailChannel(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_marketing_email_channel).apply {
                isChecked = isOptedIn
            }
        }
    }

    override fun setSmsChannel(isOptedIn: Boolean) {
        if (isAdded) {
            requireView().findViewById<SwitchMaterial>(R.id.bp_sms_channel).apply {
                isChecked = isOptedIn
            }
        }
    }

    /**
     * Unlike the opt-in setters, the loyalty setters have no isAdded check and call requireView
     * directly, so they need the view to exist.
     */
    override fun setLoyaltyPreferenceVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.loyalty_preference_layout).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setLoyaltyPointsFlag(optIn: Boolean) {
        // Setting isChecked here also fires onCheckedChanged, but that handler ignores it because
        // the switch is not pressed.
        requireView().findViewById<SwitchMaterial>(R.id.loyalty_points_flag).apply {
            isChecked = optIn
        }
    }

    override fun showInfoDialog() {
        showSimpleDialogWithDismissOnPositiveButton(this.getString(R.string.communication_info_title),
            this.getString(R.string.communication_info_message),
            this.getString(R.string.dialog_ok)
        )
    }

    /**
     * Only the loyalty switch is registered with this listener, in setupListeners; a user toggle
     * forwards the new state, so switching it on calls updateLoyaltyPointsFlag(true).
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only react to changes made by the user, not to programmatic updates.
        if (buttonView.id == R.id.loyalty_points_flag &&
            buttonView.isPressed) {
            (basePresenter as CommunicationPresenter).updateLoyaltyPointsFlag(isChecked)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // privacyCollectionText is assigned in initViews, so initViews must run before this method
        // or the lateinit access throws.
        privacyCollectionText.setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.loyalty_points_flag)
            .setOnCheckedChangeListener(this)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        privacyCollectionText = view.findViewById(R.id.view_privacy_collection_text)
        // Clicks on these two links are handled in onClick, which saves the preferences.
        requireView().findViewById<MaterialTextView>(R.id.change_password_text)
            .setOnClickListener(this)
        requireView().findViewById<MaterialTextView>(R.id.update_phone_number_text)
            .setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.view_privacy_collection_text -> {
                // The screen name is set before sendScreenView so the view is reported under it;
                // the notice URL comes from string resources.
                ScreenTracker.setScreenName("privacy_collection_webview_screen")
                ScreenTracker.sendScreenView(requireContext())
                BrowserLauncher.openUri(
                    Uri.parse(getString(R.string.privacy_collection_notice_url)),
                    requireContext()
                )
            }
            R.id.change_password_text -> {
                // Both account links follow the same order: record the clicked view, record the
                // current switch states, then save unless paused, so pendingChange() is read after
                // both records are made.
                CommunicationPresenterImpl.recordClickedView(R.id.change_password_text)
                CommunicationPresenterImpl.recordCurrentSettings(settingsJson())
                if (!isUpdating)
                    (basePresenter as CommunicationPresenter).savePreferences(
                        (basePresenter as CommunicationPresenter).buildPreferences(
                            collectSettings()
                        ), CommunicationPresenterImpl.pendingChange()
                    )
            }
            R.id.update_phone_number_text -> {
                CommunicationPresenterImpl.recordClickedView(R.id.update_phone_number_text)
                CommunicationPresenterImpl.recordCurrentSettings(settingsJson())
                if (!isUpdating)
                    (basePresenter as CommunicationPresenter).savePreferences(
                        (basePresenter as CommunicationPresenter).buildPreferences(
                            collectSettings()
                        ), CommunicationPresenterImpl.pendingChange()
                    )
            }

            else -> {
                // Any other view id goes to the base fragment's click handling.
                super.onClick(view)
            }
        }
    }

    /**
     * Reads each switch into a builder, then passes the values to the CommunicationSettings
     * constructor by position, so the argument order (airline partner, retail, bp, reward, product
     * and service, SMS, marketing email) must match that constructor's parameters; the order of
     * the builder assignments does not matter.
     */
    override fun collectSettings(): CommunicationSettings {
        val builder = CommunicationSettings.Builder()
        builder.rewardCommunication = requireView().findViewById<SwitchMaterial>(R.id.bp_reward_communication).isChecked
        builder.bpCommunication = requireView().findViewById<SwitchMaterial>(R.id.bp_communication).isChecked
        builder.productAndServiceCommunication = requireView().findViewById<SwitchMaterial>(R.id.bp_product_and_service_communication).isChecked
        builder.airlinePartnerCommunication = requireView().findViewById<SwitchMaterial>(R.id.bp_airline_partner_communication).isChecked
        builder.retailChannel = requireView().findViewById<SwitchMaterial>(R.id.bp_retail_channel).isChecked
        builder.smsChannel = requireView().findViewById<SwitchMaterial>(R.id.bp_sms_channel).isChecked
        builder.marketingEmailChannel = requireView().findViewById<SwitchMaterial>(R.id.bp_marketing_email_channel).isChecked
        return CommunicationSettings(
            builder.airlinePartnerCommunication,
            builder.retailChannel,
            builder.bpCommunication,
            builder.rewardCommunication,
            builder.productAndServiceCommunication,
            builder.smsChannel,
            builder.marketingEmailChannel
        )
    }

    override fun showProgressWithBackground() {
        // blockUi(true) runs before the base progress display, and hideProgress reverses it with
        // blockUi(false) before the base hide.
        blockUi(true)
        super.showProgressWithBackground()
    }

    override fun hideProgress() {
        blockUi(false)
        super.hideProgress()
    }

    /**
     * This is the same guarded save as the link clicks, but it records no clicked view or current
     * states first, so pendingChange() uses whatever was recorded last.
     */
    override fun requestSave() {
        if (!isUpdating)
            (basePresenter as CommunicationPresenter).savePreferences(
                (basePresenter as CommunicationPresenter).buildPreferences(
                    collectSettings()
                ), CommunicationPresenterImpl.pendingChange()
            )
    }

    /**
     * Unlike requestSave, this path saves the given preferences without checking isUpdating, so it
     * also runs while paused.
     */
    override fun onPreferencesReady(preferences: CommunicationPreferences) {
        (basePresenter as CommunicationPresenter).savePreferences(
            preferences,
            CommunicationPresenterImpl.pendingChange()
        )
    }

    override fun onPause() {
        // The flag is set before the base pause runs, so any save path reached from there already
        // sees it.
        isUpdating = true
        super.onPause()
    }

    override fun navigateBack() {
        requireActivity().supportFragmentManager.popBackStackTo(null, -1, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is told null after the view is destroyed; when no listener is set, nothing
        // happens.
        screenChangeListener?.onScreenChanged(null)
    }

    /**
     * Reads the seven switches as "true" or "false" strings and lets the presenter format them.
     * The argument order is reward, bp, product and service, airline partner, retail, marketing
     * email, SMS, which differs from collectSettings, so formatSettings must expect this order.
     * For example, with only the SMS switch on, the last argument is "true" and the rest are
     * "false".
     */
    private fun settingsJson(): String {
        val retailPreferenceValue = requireView().findViewById<SwitchMaterial>(R.id.bp_reward_communication).isChecked.toString()
        val emailPreferenceValue = requireView().findViewById<SwitchMaterial>(R.id.bp_communication).isChecked.toString()
        val productPreferenceValue = requireView().findViewById<SwitchMaterial>(R.id.bp_product_and_service_communication).isChecked.toString()
        val onlinePreferenceValue = requireView().findViewById<SwitchMaterial>(R.id.bp_airline_partner_communication).isChecked.toString()
        val satisfactionSurveyValue = requireView().findViewById<SwitchMaterial>(R.id.bp_retail_channel).isChecked.toString()
        val socialValue = requireView().findViewById<SwitchMaterial>(R.id.bp_marketing_email_channel).isChecked.toString()
        val nationalValue = requireView().findViewById<SwitchMaterial>(R.id.bp_sms_channel).isChecked.toString()
        return (basePresenter as CommunicationPresenter).formatSettings(
            retailPreferenceValue,
            emailPreferenceValue,
            productPreferenceValue,
            onlinePreferenceValue,
            satisfactionSurveyValue,
            socialValue,
            nationalValue
        )
    }

    override fun observeProfileReset() {
        // The bus instance is created on first use; listeners!! throws if the bus has no listener
        // list.
        if (ProfileUpdateBus.instance == null)
            ProfileUpdateBus.instance = ProfileUpdateBus()
        // The registered callback records 0 as the clicked view, then records the current states
        // and saves unless paused, as the account links do.
        ProfileUpdateBus.instance!!.listeners!!.register {
            CommunicationPresenterImpl.recordClickedView(0)
            CommunicationPresenterImpl.recordCurrentSettings(settingsJson())
            if (!isUpdating)
                (basePresenter as CommunicationPresenter).savePreferences(
                    (basePresenter as CommunicationPresenter).buildPreferences(collectSettings()),
                    CommunicationPresenterImpl.pendingChange()
                )
        }
    }

    override fun trackAndOpenFirstLink() {
        // The screen is tracked before the presenter opens the link.
        ScreenTracker.trackScreen(getString(R.string.communication_privacy_statement_screen), requireContext())
        (basePresenter as CommunicationPresenter).openFirstLink()
    }

    override fun trackAndOpenSecondLink() {
        ScreenTracker.trackScreen(getString(R.string.communication_terms_screen), requireContext())
        (basePresenter as CommunicationPresenter).openSecondLink()
    }

    override fun onSetupComplete() {
        super.onSetupComplete()
        // Profile-reset observation starts only after the base setup has finished.
        observeProfileReset()
    }
}
