/*
 * Callback contract that combines a session start taking a string and a Context, the delivery of a
 * GetUserDataResponse, and a set of boolean-returning checks; it extends SurveyListItem, so
 * implementers also meet that contract.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;

public interface LoyaltyDataCallback extends SurveyListItem {
    void onSessionStarted(String value, Context context);

    boolean onUserDataReceived(GetUserDataResponse getUserDataResponse);

    void onQueueItemRead();

    boolean onTokenChecked();

    boolean onTokenCheckedAgain();

    boolean onInfoChecked();

    boolean onInfoCheckedAgain();

    boolean onStateChecked();

    boolean onCustomActionChecked();

    boolean onCustomActionCheckedAgain();

    boolean onResultChecked();

    void onStart(Context context);

    boolean onStartResult(GetUserDataResponse getUserDataResponse);
}
