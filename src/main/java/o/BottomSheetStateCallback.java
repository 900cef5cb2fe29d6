/*
 * Reacts to a bottom sheet on the details screen by reconfiguring the owning DetailsFragment.
 * IconCompatParcelizer takes a state code from 1 to 6 and, depending on the code, starts or stops
 * presenter updates, shows or hides views, toggles the options menu and expanded mode, and binds
 * the details item; other codes do nothing. write takes a slide offset, fades the header
 * fragment's view, and swaps it with the toolbar shadow at the halfway point.
 */
package o;

import android.content.Intent;
import android.view.View;

final class BottomSheetStateCallback extends com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior.write {
    private DetailsFragment owner;

    BottomSheetStateCallback(DetailsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void IconCompatParcelizer(View view, int n) {
        Boolean trueValue = Boolean.TRUE;
        Boolean falseValue = Boolean.FALSE;
        // The visibility arguments below are Android View constants: 0 is VISIBLE, 4 is INVISIBLE
        // and 8 is GONE.
        switch (n) {
            case 6: {
                DetailsFragment.access$4200(this.owner, trueValue);
                this.owner.contentView.setVisibility(0);
                ((DetailsPresenter) DetailsFragment.activePresenter(this.owner)).startUpdates();
                this.owner.setHasOptionsMenu(true);
                this.owner.setExpandedMode(true);
                // Content is refreshed only while the fragment is attached; expanded mode is
                // forced on for the refresh and afterwards reset to the fragment's own setting.
                if (this.owner.getActivity() != null && this.owner.isAdded()) {
                    DetailsFragment.refreshContent(this.owner);
                }
                this.owner.setExpandedMode(DetailsFragment.isExpandedModeEnabled(this.owner));
                ((DetailsPresenter) DetailsFragment.currentPresenter(this.owner)).bind(DetailsFragment.getDetailsItem(this.owner), this.owner.sourceTag);
                if (AppComponents.instance == null) {
                    AppComponents.instance = new AppComponents();
                }
                // AppComponents is created on first use so that its refresh notifier can be
                // reached.
                AppComponents.instance.refreshNotifier.get().read(null);
                View view2 = DetailsFragment.getHeaderFragment(this.owner).getView();
                if (view2 == null) break;
                // Restores full opacity, since write may have left the header partly faded during
                // the slide.
                view2.setAlpha(1.0f);
                break;
            }
            case 5: {
                this.owner.contentView.setVisibility(0);
                DetailsFragment.access$4200(this.owner, trueValue);
                // Updates start only if the fragment is visible, unlike code 6, which starts them
                // unconditionally.
                if (this.owner.isVisible()) {
                    ((DetailsPresenter) this.owner.basePresenter).startUpdates();
                }
                this.owner.setHasOptionsMenu(true);
                DetailsPresenter presenter = (DetailsPresenter) DetailsFragment.presenter(this.owner);
                new Intent("android.intent.action.VIEW");
                // Availability is true if the first presenter accepts the activity with false or,
                // only when it does not, if the fallback presenter accepts it with true.
                boolean available = presenter.canHandle(this.owner.getActivity(), false);
                if (!available) {
                    DetailsPresenter fallback = (DetailsPresenter) DetailsFragment.fallbackPresenter(this.owner);
                    new Intent("android.intent.action.VIEW");
                    available = fallback.canHandle(this.owner.getActivity(), true);
                }
                // The result chooses between access$4300 and showUnavailableState, and passes the
                // matching Boolean to access$4400.
                if (available) {
                    DetailsFragment.access$4300(this.owner);
                    DetailsFragment.access$4400(this.owner, trueValue);
                } else {
                    DetailsFragment.showUnavailableState(this.owner);
                    DetailsFragment.access$4400(this.owner, falseValue);
                }
                this.owner.setExpandedMode(true);
                DetailsFragment.getOverlayView(this.owner).setVisibility(4);
                view.requestLayout();
                // Returns the sheet content to its top after the layout request.
                view.scrollTo(0, 0);
                ((DetailsPresenter) DetailsFragment.trackingPresenter(this.owner)).bind(DetailsFragment.getDetailsItem(this.owner), this.owner.sourceTag);
                if (AppComponents.instance == null) {
                    AppComponents.instance = new AppComponents();
                }
                AppComponents.instance.refreshNotifier.get().read(null);
                break;
            }
            case 4: {
                DetailsFragment.access$4200(this.owner, falseValue);
                ((DetailsPresenter) DetailsFragment.getPresenter(this.owner)).stopUpdates();
                // Code 4 always shows the unavailable state without checking the presenters.
                this.owner.summaryView.setVisibility(8);
                DetailsFragment.showUnavailableState(this.owner);
                this.owner.setHasOptionsMenu(false);
                this.owner.setExpandedMode(false);
                this.owner.clearSelection();
                break;
            }
            case 3: {
                DetailsFragment.access$4200(this.owner, falseValue);
                this.owner.clearSelection();
                ((DetailsPresenter) DetailsFragment.presenterFor(this.owner)).stopUpdates();
                this.owner.summaryView.setVisibility(8);
                this.owner.contentView.setVisibility(8);
                // Both checks in this branch use basePresenter, first with false and then with
                // true.
                DetailsPresenter presenter = (DetailsPresenter) this.owner.basePresenter;
                new Intent("android.intent.action.VIEW");
                boolean available = presenter.canHandle(this.owner.getActivity(), false);
                if (!available) {
                    DetailsPresenter fallback = (DetailsPresenter) this.owner.basePresenter;
                    new Intent("android.intent.action.VIEW");
                    available = fallback.canHandle(this.owner.getActivity(), true);
                }
                if (available) {
                    DetailsFragment.showAvailableState(this.owner);
                    DetailsFragment.access$4400(this.owner, trueValue);
                } else {
                    DetailsFragment.access$4400(this.owner, falseValue);
                    DetailsFragment.showUnavailableState(this.owner);
                }
                this.owner.setExpandedMode(false);
                this.owner.setHasOptionsMenu(false);
                // Here finishCollapse runs before the overlay is hidden, whereas code 1 hides the
                // overlay first.
                DetailsFragment.finishCollapse(this.owner);
                DetailsFragment.getOverlayView(this.owner).setVisibility(4);
                view.requestLayout();
                break;
            }
            case 2: {
                DetailsFragment.access$4200(this.owner, trueValue);
                DetailsFragment.access$4400(this.owner, falseValue);
                break;
            }
            case 1: {
                ((DetailsPresenter) DetailsFragment.presenterOf(this.owner)).stopUpdates();
                this.owner.summaryView.setVisibility(8);
                this.owner.setHasOptionsMenu(false);
                this.owner.contentView.setVisibility(8);
                DetailsPresenter presenter = (DetailsPresenter) this.owner.basePresenter;
                new Intent("android.intent.action.VIEW");
                boolean available = presenter.canHandle(this.owner.getActivity(), false);
                if (!available) {
                    DetailsPresenter fallback = (DetailsPresenter) this.owner.basePresenter;
                    new Intent("android.intent.action.VIEW");
                    available = fallback.canHandle(this.owner.getActivity(), true);
                }
                if (available) {
                    DetailsFragment.showAvailableState(this.owner);
                    DetailsFragment.access$4400(this.owner, trueValue);
                } else {
                    DetailsFragment.showUnavailableState(this.owner);
                    DetailsFragment.access$4400(this.owner, falseValue);
                }
                this.owner.setExpandedMode(false);
                DetailsFragment.getOverlayView(this.owner).setVisibility(4);
                DetailsFragment.finishCollapse(this.owner);
                break;
            }
        }
    }

    @Override
    public final void write(float f) {
        // Maps the slide offset to an alpha: 0 gives 1.0, 0.25 gives 0.5, 0.5 gives 0, and 0.75
        // gives -0.5.
        f = (.5f - f) * 2.0f;
        View view = DetailsFragment.getHeaderFragment(this.owner).getView();
        if (view == null) {
            return;
        }
        // Alpha changes only within 0 to 1, so offsets past halfway keep the last alpha while the
        // view is hidden below.
        if (f >= 0.0f && f <= 1.0f) {
            view.setAlpha(f);
        }
        // The visibility check makes the hide-and-show-shadow step happen once per crossing rather
        // than on every slide event.
        if (f <= 0.0f && view.getVisibility() == 0) {
            view.setVisibility(8);
            this.owner.showToolbarShadow();
            return;
        }
        // Dropping back below halfway restores the header and hides the shadow, again only on the
        // change from GONE.
        if (f > 0.0f && view.getVisibility() == 8) {
            view.setVisibility(0);
            this.owner.hideToolbarShadow();
        }
    }
}
