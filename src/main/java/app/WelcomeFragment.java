/*
 * Welcome screen fragment: it inflates the welcome layout, sends clicks on the login button and
 * the shimmer container to one handler, and configures the shimmer effect. On each resume it sets
 * up the toolbar through the shared navigator and tells the WelcomePresenter held in basePresenter
 * that it resumed, then asks it to refresh. The presenter comes from getPresenter and calls back
 * into the view through hideLoginButton and startShimmer. A click opens the login screen when the
 * session allows login and otherwise shows a toast. The shimmer stops on pause, and progress is
 * hidden on stop.
 */
package app;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout;

import o.SecurityManager;

public class WelcomeFragment extends BaseFragment implements WelcomeView, View.OnClickListener {
    /**
     * Assigned in onViewCreated, so onPause, onClick and startShimmer need the view to have been
     * created first.
     */
    ShimmerFrameLayout shimmerView;
    private Button loginButton;
    /**
     * Length of the shimmer animation in milliseconds, applied in onViewCreated.
     */
    private final int shimmerDuration = 700;
    /**
     * Delay in milliseconds before AfterShimmerAction runs after startShimmer; 1000 is longer than
     * the 700 ms shimmerDuration.
     */
    private final int handlerDelay = 1000;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views share this fragment as their click listener, so onClick tells them apart by
        // id.
        this.loginButton = (Button) view.findViewById(R.id.login_button);
        this.shimmerView = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        this.loginButton.setOnClickListener(this);
        this.shimmerView.setOnClickListener(this);
        // Base alpha 1.0, a clockwise 180-degree angle and repeat count 1 set the look; the
        // animation itself starts only in startShimmer.
        this.shimmerView.setBaseAlpha(1.0f);
        this.shimmerView.setAngle(ShimmerFrameLayout.Angle.CW_180);
        this.shimmerView.setRepeatCount(1);
        this.shimmerView.setDuration(this.shimmerDuration);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents components = AppComponents.instance;
        // Runs on every resume, so the toolbar is set again whenever this fragment becomes active;
        // the presenter then gets onResumed and then refresh, in that order.
        components.navigator.setupToolbar(getString(R.string.welcome_title), R.drawable.ic_menu_grey, R.drawable.gradient_background);
        ((WelcomePresenter) basePresenter).onResumed();
        ((WelcomePresenter) basePresenter).refresh();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Stops the shimmer animation while the fragment is not in the foreground.
        this.shimmerView.stopShimmer();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // Any progress indicator still visible is hidden once the fragment stops.
        hideProgress();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Clicks from other ids are ignored; both views start the same login flow.
        if (v.getId() == R.id.login_button || v.getId() == R.id.shimmer_view_container) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            // canLogin decides between opening the login screen and showing the unavailable toast.
            if (AppComponents.instance.session.canLogin(getActivity())) {
                LoginFragment loginFragment = LoginFragment.newInstance(false, false, false, false);
                if (AppComponents.instance == null) {
                    AppComponents.instance = new AppComponents();
                }
                AppComponents.instance.navigator.openScreen(loginFragment, true, false);
                // Returning here keeps the fallback toast below from also being shown.
                return;
            }
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            SessionManager session = AppComponents.instance.session;
            getActivity();
            new SecurityManager(this);
            // Login is not allowed, so a long toast reports that login is unavailable.
            Toast.makeText(getActivity(), getString(R.string.welcome_login_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void hideLoginButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        this.loginButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void startShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
        // The shimmerStarted flag stops the animator from being restarted when the shimmer already
        // runs; it is set here by hand after start.
        if (!shimmerFrameLayout.shimmerStarted) {
            shimmerFrameLayout.getShimmerAnimator().start();
            shimmerFrameLayout.shimmerStarted = true;
        }
        // The delayed action is posted on every call, even when the shimmer was already running;
        // the no-argument Handler uses the calling thread's looper.
        new Handler().postDelayed(new AfterShimmerAction(this), this.handlerDelay);
    }

    @Override // com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
    public BasePresenter getPresenter() {
        // Builds a new WelcomePresenterImpl for the host activity on each call, with this fragment
        // as its view.
        return new WelcomePresenterImpl(getActivity(), this);
    }
}
