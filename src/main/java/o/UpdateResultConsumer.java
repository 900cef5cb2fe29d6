/*
 * Success callback for the update call, turning a Result into user feedback. A FuelCardUpdated
 * result hides progress, then shows the success dialog or a failure dialog depending on the
 * response's success code. An HttpError hides progress and passes a server error code, or null, to
 * showUpdateError. Any other Result type produces no call.
 */
package o;

import io.reactivex.functions.Consumer;
import com.bp.mobile.bpme.mbasslibrary.model.ErrorDetails;
import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse;
import com.bp.mobile.bpme.mbasslibrary.model.Payload.FuelCardUpdated;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError.HttpError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardResponse;

import java.util.List;

public final class UpdateResultConsumer implements Consumer {
    private FuelCardUpdatePresenterImpl presenter;

    public UpdateResultConsumer(FuelCardUpdatePresenterImpl fuelCardPresenterImpl) {
        this.presenter = fuelCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        FuelCardUpdatePresenterImpl fuelCardPresenterImpl = this.presenter;
        Result result = (Result) obj;
        if (result instanceof FuelCardUpdated) {
            UpdateFuelCardResponse response = ((FuelCardUpdated) result).getResponse();
            fuelCardPresenterImpl.view.hideProgress();
            if (response.isSuccessCodeValid()) {
                fuelCardPresenterImpl.view.showMessageDialog("Success", "Your fuel card details have been updated.");
                return;
            }
            fuelCardPresenterImpl.view.showErrorDialog("Update Failed", "There was a problem updating your fuel card. Please try again later.");
            return;
        }
        if (result instanceof HttpError) {
            HttpError httpError = (HttpError) result;
            fuelCardPresenterImpl.view.hideProgress();
            // A missing error response and an empty error list both fall back to
            // showUpdateError(null), which shows the generic message.
            if (httpError.getErrorResponse() != null) {
                ErrorResponse errorResponse = httpError.getErrorResponse();
                int size = errorResponse.getErrors().size();
                if (size > 0) {
                    // Report the code of the last error
                    List<ErrorDetails> errors = errorResponse.getErrors();
                    // With three errors, size - 1 = 2 selects the third entry's code.
                    fuelCardPresenterImpl.showUpdateError(errors.get(size - 1).getCode());
                    return;
                }
                fuelCardPresenterImpl.showUpdateError((String) null);
                return;
            }
            fuelCardPresenterImpl.showUpdateError((String) null);
        }
    }
}
