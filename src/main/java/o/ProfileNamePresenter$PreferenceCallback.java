/*
 * Handles the result of the preference save that follows a successful name update. Every outcome
 * except a retry code moves on to reloading user data through refreshUserData. On success it
 * writes a true preference flag when the saved value equals the Qantas flag value. On failure or
 * an unhandled code it instead marks the preference save as failed in ProfileState for that same
 * value. Codes 31 and 35 hide loading and schedule a retry in place of the reload.
 */
package o;

public final class ProfileNamePresenter$PreferenceCallback implements SavePreferenceCallback {

    private String brand;

    private ProfileNamePresenter presenter;

    private String password;

    @Override
    public void onSuccess(ListItemType listItemType) {
        AnalyticsDatabase_Impl.write(listItemType, "");
        // Success leaves loading visible; the user-data callback reached through refreshUserData
        // is what hides it.
        if (AnalyticsDatabase_Impl.areEqual((Object) this.brand, (Object) PreferenceFlag.QANTAS_FLAG.value)) {
            PreferenceStore.putBoolean(this.presenter.context, "is_user_preference_qantas", true);
        }
        ProfileNamePresenter.refreshUserData(this.presenter);
    }

    @Override
    public void onErrorCode(int reg) {
        // Loading is hidden before the code check, so the retry path also turns it off.
        this.presenter.view.showLoading(false);
        if (reg != 31) {
            if (reg != 35) {
                if (AnalyticsDatabase_Impl.areEqual((Object) this.brand, (Object) PreferenceFlag.QANTAS_FLAG.value)) {
                    ProfileState.INSTANCE.setPreferenceSaveFailed(true);
                }
                ProfileNamePresenter.refreshUserData(this.presenter);
                return;
            }
        }
        // Codes 31 and 35 hand a retry to the scheduler
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        // The retry object gets the user id and the preference value, the same pair that
        // savePreference was called with.
        ServiceLocator.instance.scheduler.refreshAndRetry(this.presenter.context, ProfileNamePresenter.subscriptionOf(this.presenter), new NetworkConnectionUtil(this.presenter, this.password, this.brand));
    }

    @Override
    public void onFailure(Throwable th) {
        AnalyticsDatabase_Impl.write(th, "");
        this.presenter.view.showLoading(false);
        if (AnalyticsDatabase_Impl.areEqual((Object) this.brand, (Object) PreferenceFlag.QANTAS_FLAG.value)) {
            ProfileState.INSTANCE.setPreferenceSaveFailed(true);
        }
        ProfileNamePresenter.refreshUserData(this.presenter);
    }

    /**
     * The arguments are the preference value, then the presenter, then the user id, matching how
     * savePreference builds this callback. Swapping the strings would compare the user id against
     * the flag value.
     */
    ProfileNamePresenter$PreferenceCallback(String str, ProfileNamePresenter profileNamePresenter, String str2) {
        this.brand = str;
        this.presenter = profileNamePresenter;
        this.password = str2;
    }
}
