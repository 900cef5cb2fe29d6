/*
 * Shows one offer's image, title, validity and description, and lets the user activate it. The
 * offer arrives as a Parcelable argument built by newInstance and is read in onCreate. It is then
 * handed to the presenter on every onResume, and the OfferDetailsView show methods fill the views
 * cached in onCreateView. Clicking the activate button sends the offer's id to OfferManager and
 * shows a loading state while activation runs. Back navigation from both the toolbar set in
 * setupToolbar and the parent activity's navigation listener tracks "offer_back" and pops the back
 * stack.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Executors;

public abstract class BaseOfferDetailsFragment<P extends OfferDetailsPresenter>
        extends BaseFragment<P>
        implements OfferDetailsView, View.OnClickListener {

    /**
     * newInstance writes the offer under this key and onCreate reads it back, so changing it in
     * one place only leaves offer null.
     */
    private static final String ARG_OFFER = "offer_no_opt_in";

    /**
     * Only onClick uses this, and it calls it without a null check, so it must be set before the
     * activate button can be tapped.
     */
    public OfferManager offerManager;

    private CustomLoadingButton activeButton;

    /**
     * Stays null if onCreate finds no arguments; onClick checks for null, but markInactive
     * requires a non-null offer.
     */
    protected Offer offer;
    /**
     * These view references are cached in onCreateView and stay null until the layout is inflated,
     * so the show methods and image callbacks must run only after that.
     */
    private AppCompatImageView offerImageView;
    private AppCompatImageView offerLogoImageView;
    private ProgressBar progressBar;
    private TextView validForTextView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private Group validityGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built without newInstance, offer
        // stays null and onResume passes null to the presenter.
        if (getArguments() != null) {
            offer = getArguments().getParcelable(ARG_OFFER);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setScreenName("offer_details_screen");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_offer_details, container, false);
        this.offerImageView = view.findViewById(com.bp.mobile.bpme.aus.R.id.offer_image_view);
        this.offerLogoImageView = view.findViewById(com.bp.mobile.bpme.aus.R.id.offer_logo_image_view);
        this.progressBar = view.findViewById(com.bp.mobile.bpme.aus.R.id.progress_bar);
        this.validForTextView = view.findViewById(com.bp.mobile.bpme.aus.R.id.valid_for_text_view);
        this.titleTextView = view.findViewById(com.bp.mobile.bpme.aus.R.id.offer_title_text_view);
        this.descriptionTextView = view.findViewById(com.bp.mobile.bpme.aus.R.id.offer_description_text_view);
        this.activeButton = view.findViewById(com.bp.mobile.bpme.aus.R.id.offer_active_button);
        this.validityGroup = view.findViewById(com.bp.mobile.bpme.aus.R.id.validity_group);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is started here, but loading the offer waits until onResume.
        basePresenter.start();

        // The cast requires the host activity to be an OfferDetailsParentActivity, or it throws
        // ClassCastException; the null check covers a fragment that is no longer attached.
        OfferDetailsParentActivity merchDetailsParentActivity = (OfferDetailsParentActivity) getActivity();
        if (merchDetailsParentActivity != null) {
            // This handler tracks the analytics event and pops the back stack like
            // BackClickListener, but it logs no click event.
            merchDetailsParentActivity.setToolbarNavigationListener(() -> {
                AnalyticsTracker.trackEvent("offer_back");
                PreferencesScreenFragmentKt.popBackStackTo(requireActivity().getSupportFragmentManager(), null,
                    -1, 0);
            });
        }

        activeButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the offer is reloaded each time the screen returns to the
        // foreground, not just once.
        basePresenter.loadOffer(offer);
    }

    @Override
    public final void setupToolbar() {
        // The shared ToolbarManager is created on first use, and later calls reuse the same
        // instance.
        if (ToolbarManager.instance == null) {
            ToolbarManager.instance = new ToolbarManager();
        }
        ToolbarManager.Toolbar toolbarController = ToolbarManager.instance.toolbar;
        getActivity();
        // The title is a fixed string rather than a resource, and the back icon's click goes to
        // BackClickListener.
        toolbarController.configure("Offer details", com.bp.mobile.bpme.aus.R.drawable.ic_back,
                com.bp.mobile.bpme.aus.R.drawable.gradient_background, new BackClickListener(this), 0);
    }

    @Override
    public final void showActivateButton() {
        // Enabled state with the activate label; showActivatedButton and markInactive switch to
        // the disabled, activated state.
        activeButton.setEnabled(true);
        activeButton.setButtonText(getString(R.string.offer_activate));
    }

    @Override
    public final void showActivatedButton() {
        activeButton.setEnabled(false);
        activeButton.setButtonText(getString(R.string.offer_activated));
    }

    @Override
    public void showOfferImage(String merchantLogoUrl) {
        loadImage(merchantLogoUrl, com.bp.mobile.bpme.aus.R.drawable.riv_offer_placeholder);
    }

    /**
     * Loads the URL as a bitmap sized 504 by 200 pixels, showing fallback while it loads;
     * callbacks run on the main thread executor, so they can touch views directly.
     */
    protected final void loadImage(String logoUrl, @DrawableRes final int fallback) {
        com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(requireContext())
                .asBitmap().load(logoUrl).override(504, 200).placeholder(fallback);
        TutorialPageSupportKt.loadInto(request, new getBalanceErrorMessage() {
                    @Override
                    public final void onLoaded(Object option) {
                        // On success, the bitmap replaces the image, and the spinner and logo view
                        // are hidden.
                        Bitmap bitmap = (Bitmap) option;
                        progressBar.setVisibility(View.GONE);
                        offerImageView.setImageBitmap(bitmap);
                        offerLogoImageView.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onCleared() {

                    }

                    @Override
                    public final void onFailed(Drawable option) {
                        super.onFailed(option);
                        // On failure, the spinner is still hidden, the failure drawable is shown
                        // and the logo view is made visible instead.
                        progressBar.setVisibility(View.GONE);
                        offerImageView.setImageDrawable(option);
                        offerLogoImageView.setVisibility(View.VISIBLE);
                    }
                }, null, request, Executors.mainThreadExecutor());
    }

    @Override
    public void showOfferDetails(Offer offer) {
        // Needs a non-null offer, and each text view takes its field as given.
        titleTextView.setText(offer.title);
        validForTextView.setText(offer.validFor);
        descriptionTextView.setText(offer.description);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks from any other view are ignored, and nothing happens while offer is null.
        if (id == com.bp.mobile.bpme.aus.R.id.offer_active_button && offer != null) {
            // Loading turns on at once, before the manager reports onActivationStarted;
            // onActivationFinished only turns it off and leaves the label unchanged.
            activeButton.setLoading(true);
            offerManager.activateOffer(offer.id,
                    new OfferActivationCallback() {
                        @Override
                        public final void onActivationFinished() {
                            activeButton.setLoading(false);
                        }

                        @Override
                        public final void onActivationStarted() {
                            activeButton.setLoading(true);
                        }
                    });

        }
    }

    public void markInactive() {
        // Sets both status fields of the held offer to 1 and shows the disabled, activated button;
        // offer must not be null.
        offer.activeStatus = 1;
        offer.optInStatus = 1;
        activeButton.setEnabled(false);
        activeButton.setButtonText(getString(R.string.offer_activated));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listener so the activity no longer holds a lambda that calls into this
        // fragment after its view is gone.
        final OfferDetailsParentActivity merchDetailsParentActivity = (OfferDetailsParentActivity) getActivity();
        if (merchDetailsParentActivity != null) {
            merchDetailsParentActivity.setToolbarNavigationListener((ToolbarNavigationListener) null);
        }
    }

    /**
     * Returns the concrete OfferDetailsFragment with the offer stored under ARG_OFFER, so that its
     * onCreate can read it back.
     */
    public static OfferDetailsFragment newInstance(Offer offer) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_OFFER, offer);
        OfferDetailsFragment fragment = new OfferDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
