/*
 * Shows a barcode in a slide-up dialog and lets a presenter from a subclass drive what is visible.
 * onCreateView inflates the layout, caches its views, builds the barcode source and presenter, and
 * posts a runnable to the root view. startLoading then sizes the barcode from the laid-out root
 * and asks the presenter to load it. The presenter reports back through the BarcodeView methods,
 * which toggle the progress, shimmer, image, number, blocked, disabled and error states. Window
 * brightness is raised in onCreate and put back in onDestroyView, and onAttach swaps in this
 * screen's analytics name.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.AnalyticsHelper;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout;

import java.util.ArrayList;

/**
 * Subclasses supply the presenter through createPresenter, and every click target registered in
 * onCreateView is routed through onClick.
 */
public abstract class BarcodeDialogFragment<P extends BarcodePresenter> extends
		BaseDialogFragment implements
		View.OnClickListener,
		BarcodeView {

	public static final String TAG = "BarcodeDialogFragment";

	private ConstraintLayout rootView;
	private ConstraintLayout barcodeLayout;
	private ConstraintLayout cardContainer;
	private ConstraintLayout disabledContainer;
	private ConstraintLayout blockedCardContainer;
	private ImageView barcodeImage;
	private ProgressBar progressBar;
	protected TextView barcodeNumber;
	private TextView barcodeText;
	private com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventMaterialButton googlePassButton;
	private Group barcodeShimmerGroup;
	private Group googlePassShimmerGroup;
	private Group backgroundGroup;
	protected TextView cardBlockedText;
	private Group textShimmerGroup;
	/**
	 * Window brightness as it was before onCreate overrode it, written back in onDestroyView.
	 */
	private float originalBrightness;
	/**
	 * Full brightness on the 0 to 1 scale of screenBrightness, applied while the dialog exists.
	 */
	private final float defaultScale = 1F;
	protected BarcodeSource barcodeSource;
	/**
	 * Set in startLoading and reused by retryLoad, so a retry asks for the same size; both stay 0
	 * until startLoading runs.
	 */
	private int barcodeHeight;
	private int barcodeWidth;
	private ShimmerFrameLayout barcodeImageShimmer;
	private ShimmerFrameLayout textShimmer;
	private ShimmerFrameLayout googlePassButtonShimmer;
	/**
	 * Analytics screen that was current before this dialog attached, handed back when the close
	 * icon is tapped.
	 */
	private String analyticsScreenName = "";

	/**
	 * Assigned in onCreateView, so startLoading, retryLoad and the click handlers need the view to
	 * have been created first.
	 */
	private P presenter;

	public BarcodeDialogFragment() {
	}

	/**
	 * Returns the concrete DefaultBarcodeDialogFragment with an empty argument bundle.
	 */
	public static DefaultBarcodeDialogFragment newInstance() {
		final Bundle args = new Bundle();
		final DefaultBarcodeDialogFragment fragment = new DefaultBarcodeDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Saved before it is overwritten so the close path can restore it.
		analyticsScreenName = AnalyticsHelper.currentScreen;
		AnalyticsHelper.setCurrentScreen("rewards_barcode_screen");

		AnalyticsHelper.logScreenView(requireContext());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(0, R.style.AlertDialogTheme_SlideUp);

		// Raise screen brightness while the barcode is shown; restored in onDestroyView
		final WindowManager.LayoutParams layout = requireActivity().getWindow().getAttributes();
		// The attributes belong to the hosting activity's window, so the whole screen brightens,
		// not just the dialog.
		originalBrightness = layout.screenBrightness;
		layout.screenBrightness = defaultScale;
		requireActivity().getWindow().setAttributes(layout);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_barcode_dialog, container, false);
		final ImageView closeBarcodeView = rootView.findViewById(R.id.close_image_view);
		barcodeLayout = rootView.findViewById(R.id.barcode_constraint_layout);
		blockedCardContainer = rootView.findViewById(R.id.blocked_card_container);
		progressBar = rootView.findViewById(R.id.pb_barcode_progress);
		barcodeImage = rootView.findViewById(R.id.rotate_barcode_image_view);
		barcodeNumber = rootView.findViewById(R.id.barcode_number);
		barcodeText = rootView.findViewById(R.id.vertical_long_text);
		googlePassButton = rootView.findViewById(R.id.google_pass_image_button);
		barcodeImageShimmer = rootView.findViewById(R.id.barcode_image_shimmer);
		textShimmer = rootView.findViewById(R.id.vertical_long_text_shimmer);
		googlePassButtonShimmer = rootView.findViewById(R.id.google_pass_image_button_shimmer);
		barcodeShimmerGroup = rootView.findViewById(R.id.barcode_image_shimmer_group);
		textShimmerGroup = rootView.findViewById(R.id.vertical_long_text_shimmer_group);
		googlePassShimmerGroup = rootView.findViewById(R.id.google_pass_image_button_shimmer_group);
		backgroundGroup = rootView.findViewById(R.id.backgroundGroup);
		cardBlockedText = rootView.findViewById(R.id.card_blocked_text);
		cardContainer = rootView.findViewById(R.id.cardContainerWrapper);
		disabledContainer = rootView.findViewById(R.id.disabledContainer);
		final AppCompatButton goToRewardsButton = rootView.findViewById(R.id.button_go_to_rewards);
		goToRewardsButton.setOnClickListener(this);
		barcodeLayout.setOnClickListener(this);
		closeBarcodeView.setOnClickListener(this);

		// Source and presenter are rebuilt on every view creation, before the posted runnable can
		// run.
		barcodeSource = new DefaultBarcodeSource();
		presenter = createPresenter();
		// The runnable goes onto the view's message queue and runs after this method returns, not
		// synchronously.
		rootView.post(new ViewPostRunnable(this));

		googlePassButton.setOnClickListener(this);
		setupAccessibilityText();
		return rootView;
	}

	public final void startLoading() {
		// Barcode size is derived from the laid-out root view
		barcodeHeight = (int) (rootView.getHeight() * 0.78);
		// For a 1080x2000 root, the height is (int)(2000*0.78) = 1560 and the width is
		// (int)(1080*0.28) = 302. A root that has not been laid out gives 0 for both.
		barcodeWidth = (int) (rootView.getWidth() * 0.28);

		final ViewGroup.LayoutParams shimmerLayoutParams = barcodeImageShimmer.getLayoutParams();
		// The shimmer placeholder's height takes the barcode width, not its height.
		shimmerLayoutParams.height = barcodeWidth;
		barcodeImageShimmer.setLayoutParams(shimmerLayoutParams);
		// All three shimmers get the same settings: zero base alpha, a one-second sweep, angle
		// CW_0 and tilt 3.
		barcodeImageShimmer.setBaseAlpha(0f);
		barcodeImageShimmer.setDuration(1000);
		barcodeImageShimmer.setAngle(ShimmerFrameLayout.Angle.CW_0);
		barcodeImageShimmer.setTilt(3);

		textShimmer.setBaseAlpha(0f);
		textShimmer.setDuration(1000);
		textShimmer.setAngle(ShimmerFrameLayout.Angle.CW_0);
		textShimmer.setTilt(3);

		googlePassButtonShimmer.setBaseAlpha(0f);
		googlePassButtonShimmer.setDuration(1000);
		googlePassButtonShimmer.setAngle(ShimmerFrameLayout.Angle.CW_0);
		googlePassButtonShimmer.setTilt(3);

		barcodeShimmerGroup.setVisibility(View.VISIBLE);
		textShimmerGroup.setVisibility(View.VISIBLE);
		googlePassShimmerGroup.setVisibility(View.VISIBLE);

		// Loading starts only after the placeholders are visible; hideShimmer and showLoadError
		// are the methods here that hide them again.
		presenter.loadBarcode(getContext(), barcodeSource.getBarcode(),
				barcodeHeight, barcodeWidth);
	}

	/**
	 * Hands cardBlockedText, the all_view_details string, the one-entry blocked_card list (passed
	 * twice) and one callback bound to this fragment to TextLinkHelper.applyLinks. It is protected
	 * so subclasses can override it.
	 */
	protected void setupAccessibilityText() {
		final ArrayList<Integer> blockedCardText = new ArrayList<>();
		blockedCardText.add(R.string.blocked_card);
		final ArrayList<BlockedCardLinkCallback> callbacks = new ArrayList<>(1);
		callbacks.add(new BlockedCardLinkCallback(this));
		TextLinkHelper.applyLinks(requireContext(), cardBlockedText,
				R.string.all_view_details, blockedCardText, blockedCardText,
				callbacks, true, false, true,
				R.color.white, R.color.white);
	}

	@Override
	public final void showBarcodeImage(final Bitmap result) {
		barcodeImage.setImageBitmap(result);
		cardContainer.setVisibility(View.VISIBLE);

		presenter.onBarcodeImageShown();
		presenter.onCardContainerShown();
	}

	@Override
	public final void showLoadError() {
		// Building the dialog needs the activity and string resources, so a call that arrives
		// after the fragment has left its activity is dropped.
		if (!isAdded()) {
			return;
		}
		final Dialog dialog = new Dialog(getActivity(), R.style.AlertDialogTheme);
		dialog.requestWindowFeature(1);
		dialog.setContentView(R.layout.error_dialog);
		dialog.setCanceledOnTouchOutside(false);

		final TextView titleTextView = dialog.findViewById(R.id.alert_title);
		final TextView detailsTextView = dialog.findViewById(R.id.alert_details);
		final Button dialogCancelError = dialog.findViewById(R.id.button_negative);
		final Button dialogRetryError = dialog.findViewById(R.id.button_ok);

		titleTextView.setText(getString(R.string.default_generic_error_message_title));
		detailsTextView.setText(getString(R.string.no_internet_connection_error_message));

		dialogCancelError.setText(getString(R.string.default_generic_error_message_button));
		dialogCancelError.setAllCaps(false);

		dialogRetryError.setText("Cancel");
		dialogRetryError.setAllCaps(false);
		// button_negative carries the generic error button text and retries; button_ok is labelled
		// Cancel and only dismisses.
		dialogCancelError.setOnClickListener(view -> retryLoad(dialog));
		dialogRetryError.setOnClickListener(view -> dismissDialog(dialog));
		dialog.show();

		// The placeholders are hidden and the background group is shown while the dialog is open,
		// and retryLoad does not show the shimmers again.
		barcodeShimmerGroup.setVisibility(View.GONE);
		textShimmerGroup.setVisibility(View.GONE);
		googlePassShimmerGroup.setVisibility(View.GONE);
		backgroundGroup.setVisibility(View.VISIBLE);
	}

	/**
	 * Reuses the sizes from the last startLoading; called before startLoading, it requests 0x0.
	 */
	public final void retryLoad(final Dialog dialog) {
		presenter.loadBarcode(getContext(), barcodeSource.getBarcode(),
				barcodeHeight, barcodeWidth);
		dialog.dismiss();
	}

	@Override
	public final void showDisabledState() {
		barcodeLayout.setVisibility(View.GONE);
		disabledContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showProgress() {
		// The isAdded check turns a call that arrives after the fragment has left its activity
		// into a no-op.
		if (isAdded()) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void hideProgress() {
		if (isAdded()) {
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void showShimmer() {
		if (isAdded()) {
			barcodeShimmerGroup.setVisibility(View.VISIBLE);
			textShimmerGroup.setVisibility(View.VISIBLE);
			googlePassShimmerGroup.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void hideShimmer() {
		if (isAdded()) {
			barcodeShimmerGroup.setVisibility(View.GONE);
			textShimmerGroup.setVisibility(View.GONE);
			googlePassShimmerGroup.setVisibility(View.GONE);
		}
	}

	@Override
	public final void showContent() {
		rootView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(final View v) {
		// Dispatch is by view id, and only the close icon restores the saved analytics screen.
		if (v.getId() == R.id.close_image_view) {
			AnalyticsHelper.logEvent(getString(R.string.keyCloseIcon), requireContext());
			AnalyticsHelper.setCurrentScreen(analyticsScreenName);
			dismiss();
		} else if (v.getId() == R.id.barcode_constraint_layout) {
			// no-op
		} else if (v.getId() == R.id.google_pass_image_button) {
			final Context mContext = getContext();
			presenter.addToGooglePass(mContext);
		} else if (v.getId() == R.id.button_go_to_rewards) {
			// Dismisses, then navigates to rewards; the shared AppNavigator.instance is created
			// here on first use if it is still null.
			dismiss();
			if (AppNavigator.instance == null) {
				AppNavigator.instance = new AppNavigator();
			}
			AppNavigator.instance.rewardsNavigation.navigate(requireContext(), NavigationMode.NONE);
		}
	}

	@Override
	public void showBarcodeNumber(final String result) {
		barcodeNumber.setVisibility(View.VISIBLE);
		barcodeNumber.setText(result);
	}

	@Override
	public final void openGooglePass(final GooglePassResponse result) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// Hands the pass link to whatever activity handles ACTION_VIEW for that URI; startActivity
		// throws ActivityNotFoundException if none does.
		intent.setData(Uri.parse(result.getLink()));
		requireContext().startActivity(intent);
	}

	@Override
	public final void showBlockedCard() {
		blockedCardContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showGooglePassButton() {
		barcodeText.setVisibility(View.VISIBLE);
		googlePassButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Uses no fragment state and serves as the handler for the error dialog's button_ok.
	 */
	static void dismissDialog(final DialogInterface dialog) {
		dialog.dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Writes back the value captured in onCreate.
		final WindowManager.LayoutParams layout = requireActivity().getWindow().getAttributes();
		layout.screenBrightness = originalBrightness;
		requireActivity().getWindow().setAttributes(layout);
	}

	/**
	 * Called from onCreateView on every view creation, and the result replaces any earlier
	 * presenter.
	 */
	public abstract P createPresenter();
}
