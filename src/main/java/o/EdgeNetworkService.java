/*
 * View click listener holding a location hint; on each click it runs FragmentChecks.prepare and
 * then calls write on the hint's presenter only when FragmentChecks.write accepts the hint. The
 * hint must be a BaseFragment whose presenter is an EdgeJson$Event$ImplementationDetails, or the
 * casts throw ClassCastException.
 */
package o;

import android.view.View;

public final class EdgeNetworkService implements View.OnClickListener {
    private EdgeJson$Response$EventHandle$LocationHint hint;

    @Override
    public final void onClick(View view) {
        EdgeJson$Response$EventHandle$LocationHint locationHint = this.hint;
        FragmentChecks.prepare();
        if (FragmentChecks.write((com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment) locationHint)) {
            ((EdgeJson$Event$ImplementationDetails) ((com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment) locationHint).basePresenter).write();
        }
    }

    public EdgeNetworkService(EdgeJson$Response$EventHandle$LocationHint locationHint) {
        this.hint = locationHint;
    }
}
