/*
 * Adds enrollment calls to the add-card operations: starting an enrollment with or without a
 * ContinuePaymentAccountEnrollment, continuing one, building one from a verification token and
 * data, and parsing one from an error body.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.ContinuePaymentAccountEnrollment;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

public interface EnrollmentApi extends AddCardApi {
    Single<Result> enroll();

    Single<Result> enroll(ContinuePaymentAccountEnrollment enrollment);

    ContinuePaymentAccountEnrollment parseEnrollment(String errorBody);

    Single<Result> continueEnrollment(ContinuePaymentAccountEnrollment request);

    ContinuePaymentAccountEnrollment createEnrollment(String verificationToken, String verificationData);
}
