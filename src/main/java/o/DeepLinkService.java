/*
 * Shows a screen for accepting updated terms, with two checkboxes, a link to each document and an
 * accept button, while a presenter makes the decisions. onCreate reads two flags from the
 * arguments. onViewCreated passes one flag to the presenter, binds views and listeners, builds the
 * clickable privacy text, and only then asks the presenter to get ready and load the terms. Each
 * checkbox change reports whether both boxes are ticked, and the accept click goes to the
 * presenter. The view callbacks it implements, such as setAcceptEnabled, showError and
 * openNextScreen, move the screen on.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bp.mobile.bpme.aus.R;
import java.lang.ref.Reference;

import app.BaseActivity;
import app.HostActivity;

public abstract class DeepLinkService<P extends UpdatedTermsConditionsPresenter>
        extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment<P> implements UpdatedTermsConditionsView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, MessageListener {

    private CheckBox termsCheckBox;
    private CheckBox privacyCheckBox;
    private TextView termsAndConditionsText;
    private TextView privacyPolicyText;
    private android.widget.Button acceptUpdateButton;
    private TextView infoDetailsText;
    private ImageView rivendellImage;
    private boolean displayedFromSecurityFlow;
    private boolean isPasswordlessRegistration;

    /**
     * The argument keys written here must match the keys onCreate reads; a key that is missing
     * reads back as false.
     */
    public static UpdatedTermsConditionsFragment newInstance(boolean displayedFromSecurityFlow, boolean isPasswordlessRegistration) {
        Bundle args = new Bundle();
        UpdatedTermsConditionsFragment fragment = new UpdatedTermsConditionsFragment();
        args.putBoolean("displayedFromSecurityFlow", displayedFromSecurityFlow);
        args.putBoolean("isPasswordlessRegistration", isPasswordlessRegistration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new AndroidLoggerProvider(80));
        // Without arguments both flags keep their default of false.
        if (getArguments() != null) {
            displayedFromSecurityFlow = getArguments().getBoolean("displayedFromSecurityFlow");
            isPasswordlessRegistration = getArguments().getBoolean("isPasswordlessRegistration");
        }
        // Without this call, onCreateOptionsMenu is never invoked and the menu holding the logout
        // item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setScreenName("update_terms_and_conditions_screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_updated_terms_conditions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is passed before onViewReady and loadTerms run at the end of this method, so the
        // presenter already knows which flow opened the screen.
        basePresenter.setDisplayedFromSecurityFlow(displayedFromSecurityFlow);
        termsAndConditionsText = view.findViewById(com.bp.mobile.bpme.aus.R.id.terms_and_conditions_tv);
        privacyPolicyText = view.findViewById(com.bp.mobile.bpme.aus.R.id.privacy_policy_tv);
        termsCheckBox = view.findViewById(com.bp.mobile.bpme.aus.R.id.terms_check_box);
        privacyCheckBox = view.findViewById(com.bp.mobile.bpme.aus.R.id.privacy_check_box);
        acceptUpdateButton = view.findViewById(com.bp.mobile.bpme.aus.R.id.accept_update_button);
        infoDetailsText = view.findViewById(com.bp.mobile.bpme.aus.R.id.info_details_text_view);
        rivendellImage = view.findViewById(com.bp.mobile.bpme.aus.R.id.rivendell_image);
        // All view fields must be bound before the presenter calls at the end, because view
        // callbacks such as setAcceptEnabled read them.
        termsAndConditionsText.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);

        termsCheckBox.setOnCheckedChangeListener(this);
        privacyCheckBox.setOnCheckedChangeListener(this);
        acceptUpdateButton.setOnClickListener(this);
        if (getActivity() != null) {
            ((HostActivity) getActivity()).addOnConfigurationChangedListener();
            ((HostActivity) getActivity()).setToolbar(getString(R.string.updated_terms_title), com.bp.mobile.bpme.aus.R.drawable.gradient_background);

        }

        if (getActivity() != null) {
            // The theme is set here and restored to AppTheme_Gradient in onDestroyView, so the
            // change lasts only as long as this view.
            getActivity().setTheme(com.bp.mobile.bpme.aus.R.style.BPToolbar);
        }

        String infoText = getString(R.string.updated_terms_info);
        Spannable wordToSpan = new SpannableString(infoText);
        String privacyPolicyLink = getString(R.string.privacy_statement_link_text);

        // Spans are applied only when the link text occurs in the info text; otherwise the
        // layout's own text stays. The style and click spans cover the first occurrence only.
        // The underline runs from the first occurrence to the end of the last
        // one. For example, "Read our Privacy Policy." with link text "Privacy Policy" underlines
        // 9 to 23, and clicks cover 9 to 23.
        if (infoText.contains(privacyPolicyLink)) {
            wordToSpan.setSpan(new StyleSpan(Typeface.NORMAL), infoText.indexOf(privacyPolicyLink), infoText.indexOf(privacyPolicyLink) + privacyPolicyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new PrivacyPolicyLinkSpan(this, getString(R.string.privacy_statement_url)), infoText.indexOf(privacyPolicyLink), infoText.indexOf(privacyPolicyLink) + privacyPolicyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // PrivacyPolicyLinkSpan turns off its own underline, so this span alone draws the line
            // under the link.
            wordToSpan.setSpan(new UnderlineSpan(), infoText.indexOf(privacyPolicyLink), infoText.lastIndexOf(privacyPolicyLink) + privacyPolicyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            infoDetailsText.setText(wordToSpan);
            // Without this movement method, the click span on the text would not react to taps.
            infoDetailsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        basePresenter.onViewReady();
        basePresenter.loadTerms();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_updated_terms, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.bp.mobile.bpme.aus.R.id.logout_menu_item) {
            // The item is handled here, but the return value comes from the superclass rather than
            // being true.
            AndroidJsonObject.INSTANCE.showLogoutDialog(requireContext(), getParentFragmentManager(), false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: each link text opens its URL, the button passes acceptance to the
        // presenter, and any other id does nothing.
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.privacy_policy_tv) {
            LinkUtils.openUri(Uri.parse(getString(R.string.privacy_statement_url)), requireContext());
        } else if (view.getId() == com.bp.mobile.bpme.aus.R.id.terms_and_conditions_tv) {
            LinkUtils.openUri(Uri.parse(getString(R.string.terms_conditions_url)), requireContext());
        } else if (view.getId() == com.bp.mobile.bpme.aus.R.id.accept_update_button) {
            basePresenter.onAcceptClicked();
        }
    }

    @Override
    public final void showError() {
        // Skipped when the fragment has no activity. The dialog cannot be cancelled with back or
        // an outside tap, so OK, handled by a shared listener instance, is the only way to close
        // it.
        if (getActivity() != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.updated_terms_error).setCancelable(false).setPositiveButton(android.R.string.ok, DispatcherAudienceResponseIdentityAudienceManager.INSTANCE);
            builder.show();
        }
    }

    // Dismisses the dialog its button was clicked in.
    static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * requireContext throws if the fragment is not attached when this is called.
     */
    public final void openUrl(String url) {
        LinkUtils.openUri(Uri.parse(url), requireContext());
    }

    @Override
    public final void setAcceptEnabled(boolean enable) {
        // Valid only after onViewCreated has bound the button; before that the field is null.
        acceptUpdateButton.setEnabled(enable);
    }

    @Override
    public void loadImage() {
        // Glide loads the drawable as a bitmap and places it into the image view once ready; a
        // cleared load leaves the current image unchanged.
        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(requireContext()).asBitmap().load(com.bp.mobile.bpme.aus.R.drawable.rivendell_accept_terms_image);
        // Captured so the callback can reach the image view through the static accessor.
        DeepLinkService<P> fragment = this;
        request.into(new ImageLoadTarget() {
            @Override
            public final void onCleared() {
            }

            @Override
            public final void onImageLoaded(Object obj) {
                ImageView image = DeepLinkService.getRivendellImage(fragment);
                image.setImageBitmap((Bitmap) obj);
            }
        });
    }

    @Override
    public final void proceed() {
        // The registration flag comes from the arguments; the other two flags are fixed here.
        AndroidJsonObject.INSTANCE.proceed(getContext(), this, false, isPasswordlessRegistration, true);
    }

    @Override
    public final void showPrivacyPolicyConsent() {
        // setChecked(false) fires onCheckedChanged only if the box was ticked, and in that case
        // the presenter is told that both boxes are no longer ticked.
        privacyCheckBox.setVisibility(View.VISIBLE);
        privacyCheckBox.setChecked(false);
        privacyPolicyText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTermsUpdated() {
        // The registry is created on first use.
        if (ActivityRegistry.instance == null) {
            ActivityRegistry.instance = new ActivityRegistry();
        }
        // The registry holds the activity through a reference that may be unset or cleared; in
        // that case refresh and onNewIntent are skipped.
        Reference reference = ActivityRegistry.instance.activityReference;
        HostActivity activity = (HostActivity) (reference != null ? (BaseActivity) reference.get() : null);
        if (activity != null) {
            activity.refresh();
            activity.onNewIntent();
        }
        // This runs whether or not an activity was found.
        refreshActivityReference();
    }

    /**
     * Makes sure the registry exists, then calls addOnConfigurationChangedListener on its activity
     * if one is held; with no activity it does nothing more.
     */
    private static void refreshActivityReference() {
        if (ActivityRegistry.instance == null) {
            ActivityRegistry.instance = new ActivityRegistry();
        }
        if (ActivityRegistry.instance.activity != null) {
            if (ActivityRegistry.instance == null) {
                ActivityRegistry.instance = new ActivityRegistry();
            }
            ActivityRegistry.instance.activity.addOnConfigurationChangedListener();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The box that changed is ignored and the presenter gets the combined state. With terms
        // ticked and privacy unticked it receives false, and it receives true only once both boxes
        // are ticked.
        basePresenter.onCheckboxesChanged(termsCheckBox.isChecked() && privacyCheckBox.isChecked());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Restores the theme that onViewCreated replaced.
            getActivity().setTheme(com.bp.mobile.bpme.aus.R.style.AppTheme_Gradient);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which turns messages back on.
        MessageCenterViewModelKt.setMessagesEnabled(Boolean.FALSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any progress indicator still showing is hidden when the fragment stops.
        hideProgress();
        MessageCenterViewModelKt.setMessagesEnabled(Boolean.TRUE);
    }

    @Override
    public final void onScreenUpdated() {
    }

    @Override
    public final void hideLoading() {
        // Progress is hidden only while the fragment is attached to an activity.
        if (getActivity() != null) {
            hideProgress();
        }
    }

    @Override
    public final void openNextScreen() {
        // proceed runs only when attached, but the registry step after it runs in every case.
        HostActivity activity = (HostActivity) getActivity();
        if (activity != null) {
            proceed();
        }
        refreshActivityReference();
    }

    // Gives the image load callback access to the image view.
    static ImageView getRivendellImage(DeepLinkService service) {
        return service.rivendellImage;
    }
}
