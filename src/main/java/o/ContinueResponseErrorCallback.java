/*
 * Consumer that reacts to an EnrollmentPresenter value by its type. A ResponseError only hides the
 * progress indicator. Any other value resets the view through setState() and leaves progress as it
 * is.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import io.reactivex.functions.Consumer;

public final class ContinueResponseErrorCallback implements Consumer {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;

        if (any instanceof ResponseError) {
            ResponseError error = (ResponseError) any;
            it.view.hideProgress();
        } else {
            it.view.setState();
        }
    }

    public ContinueResponseErrorCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }
}
