/*
 * Receives the user-data reload that closes a profile save. Success hides loading, records the
 * refresh in ProfileState and tells the view the profile was updated. Error and failure both go to
 * the presenter's shared error display, which also hides loading.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;

public final class ProfileNamePresenter$UserDataCallback implements GetUserDataCallback {

    private ProfileNamePresenter presenter;

    @Override
    public void onSuccess(GetUserDataResponse getUserDataResponse) {
        AnalyticsDatabase_Impl.write(getUserDataResponse, "");
        this.presenter.view.showLoading(false);
        ProfileState.INSTANCE.setUserDataRefreshed(true);
        this.presenter.view.onProfileUpdated();
    }

    @Override
    public void onError() {
        ProfileNamePresenter.onProfileError(this.presenter);
    }

    @Override
    public void onFailure(Throwable th) {
        AnalyticsDatabase_Impl.write(th, "");
        ProfileNamePresenter.onProfileError(this.presenter);
    }

    ProfileNamePresenter$UserDataCallback(ProfileNamePresenter profileNamePresenter) {
        this.presenter = profileNamePresenter;
    }
}
