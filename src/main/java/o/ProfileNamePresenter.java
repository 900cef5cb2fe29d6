/*
 * Drives the profile-name screen: it validates first and last names and enables saving only when
 * both pass. It then runs a three-step save. saveProfile sends the two names through the
 * scheduler's updateName. On success, savePreference stores the third value under the current user
 * id. The preference callback then reloads user data, and the user-data callback ends loading and
 * reports the update. Codes 31 and 35 at the update or preference step go to the scheduler's
 * refreshAndRetry. The static helpers let the callback classes reach the presenter's subscription
 * and shared steps.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.text.StringsKt;

public final class ProfileNamePresenter extends BasePresenterImpl<ProfileNameView> implements NetworkResponseHandler$WaitingEventContext {

    /**
     * Package-visible so the callback classes can pass it to the scheduler and to preference
     * storage.
     */
    final Context context;

    /**
     * The save button needs this flag and nameValid both true; each stays false until its field is
     * first validated.
     */
    private boolean lastNameValid;

    private boolean nameValid;

    /**
     * Package-visible because the callback classes drive loading, errors and updates through it.
     */
    final ProfileNameView view;

    private final NameRules validator;

    @Override
    public void loadLastName() {
        // ServiceLocator.instance is created on first use if still null. Every access in this
        // class repeats that check before reading scheduler or userStore.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        BPmeUserInfo userInfo = ServiceLocator.instance.userStore.getUserInfo(this.context);
        ProfileNameView moduleEventDispatcher = this.view;
        String str = null;
        if (userInfo != null) {
            str = userInfo.getLastName();
        }
        // With no stored user info or no last name, the view gets an empty string and never null.
        if (str == null) {
            str = "";
        }
        moduleEventDispatcher.showLastName(str);
    }

    @Override
    public void validateName(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        // Empty or blank input is rejected here without reaching the validator, so the validator's
        // empty-passes rule never applies. For example, "   " gives false.
        if (str.length() > 0 && !StringsKt.isBlank(str)) {
            this.nameValid = this.validator.isValidName(str);
        } else {
            this.nameValid = false;
        }
        this.view.showNameValid(this.nameValid);
        // lastNameValid keeps its value from the last validateNames call, so editing only the
        // first name can enable saving once the last name has passed.
        this.view.setSaveEnabled(this.nameValid && this.lastNameValid);
    }

    @Override
    public void validateNames(String str, String str2) {
        AnalyticsDatabase_Impl.write(str, "");
        AnalyticsDatabase_Impl.write(str2, "");
        // The first argument is checked as the last name and the second as the first name. Each
        // uses the same blank check as validateName.
        if (str.length() > 0 && !StringsKt.isBlank(str)) {
            this.lastNameValid = this.validator.isValidLastName(str);
        } else {
            this.lastNameValid = false;
        }
        this.view.showLastNameValid(this.lastNameValid);
        if (str2.length() > 0 && !StringsKt.isBlank(str2)) {
            this.nameValid = this.validator.isValidName(str2);
        } else {
            this.nameValid = false;
        }
        this.view.showNameValid(this.nameValid);
        this.view.setSaveEnabled(this.nameValid && this.lastNameValid);
    }

    @Override
    public void saveProfile(final String str, final String str2, final String str3) {
        AnalyticsDatabase_Impl.write(str, "");
        AnalyticsDatabase_Impl.write(str2, "");
        AnalyticsDatabase_Impl.write(str3, "");
        // Loading is shown before the request. Error paths hide it, and on success
        // UserDataCallback hides it at the end of the chain.
        this.view.showLoading(true);
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        final ProfileNamePresenter presenter = this;
        // Only the two names go to updateName; str3 is held by this callback for the preference
        // step.
        ServiceLocator.instance.scheduler.updateName(this.context, getSubscription(), str, str2, new UpdateProfileCallback() {
            @Override
            public void onSuccess(UpdateNameResult result) {
                AnalyticsDatabase_Impl.write(result, "");
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
                String userId = ServiceLocator.instance.userStore.getUserId();
                AnalyticsDatabase_Impl.checkNotNullExpressionValue(userId, "");
                // Starts step two with the stored user id and str3. The preference callback then
                // triggers the user-data reload.
                ProfileNamePresenter.savePreference(presenter, userId, str3);
            }

            @Override
            public void onErrorCode(int code) {
                presenter.view.showLoading(false);
                // Codes 1 and 6 get one error pair. Codes 12 and 30 share another; code 12 fails
                // the first test and stops at the second, jumping straight to that pair. Codes 31
                // and 35 retry, and any other code gets the generic communication error.
                if (code != 1 && code != 6) {
                    if (code != 12) {
                        if (code != 35) {
                            if (code == 30) {
                                presenter.view.showError(2131887966, 2131887964);
                                return;
                            }
                            if (code != 31) {
                                presenter.view.showError(R.string.communication_info_title, R.string.loyalty_info_message);
                                return;
                            }
                        }
                        // Codes 31 and 35 hand a retry of the whole save to the scheduler
                        if (ServiceLocator.instance == null) {
                            ServiceLocator.instance = new ServiceLocator();
                        }
                        // The handler carries all three original arguments, so a retry repeats the
                        // whole save from updateName.
                        ServiceLocator.instance.scheduler.refreshAndRetry(presenter.context, ProfileNamePresenter.subscriptionOf(presenter), new NetworkResponseHandler(presenter, str, str2, str3));
                        return;
                    }
                    presenter.view.showError(2131887966, 2131887964);
                    return;
                }
                presenter.view.showError(2131887969, 2131887968);
            }

            @Override
            public void onFailure(Throwable th) {
                AnalyticsDatabase_Impl.write(th, "");
                // A thrown failure shows the same generic error as an unlisted code.
                ProfileNamePresenter.onProfileError(presenter);
            }
        });
    }

    public ProfileNamePresenter(Context context2, ProfileNameView moduleEventDispatcher, NameRules nameValidator) {
        super();
        AnalyticsDatabase_Impl.write(context2, "");
        AnalyticsDatabase_Impl.write(moduleEventDispatcher, "");
        AnalyticsDatabase_Impl.write(nameValidator, "");
        this.context = context2;
        this.view = moduleEventDispatcher;
        this.validator = nameValidator;
    }

    /**
     * Gives the callback classes access to the presenter's subscription for their scheduler calls.
     */
    public static final CompositeDisposable subscriptionOf(ProfileNamePresenter profileNamePresenter) {
        return profileNamePresenter.getSubscription();
    }

    /**
     * Shared error ending used by an update failure and by a failed user-data reload: loading off,
     * then the generic communication error.
     */
    public static final void onProfileError(ProfileNamePresenter profileNamePresenter) {
        profileNamePresenter.view.showLoading(false);
        profileNamePresenter.view.showError(R.string.communication_info_title, R.string.loyalty_info_message);
    }

    /**
     * str is the user id and str2 the preference value; the callback takes them in the reverse
     * order.
     */
    public static final void savePreference(ProfileNamePresenter profileNamePresenter, String str, String str2) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.scheduler.savePreference(profileNamePresenter.context, profileNamePresenter.getSubscription(), str, str2, (SavePreferenceCallback) new ProfileNamePresenter$PreferenceCallback(str2, profileNamePresenter, str));
    }

    /**
     * The user id is read from the user store when the reload starts, not passed in.
     */
    public static final void refreshUserData(ProfileNamePresenter profileNamePresenter) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ProfileNameService messagePollingScheduler = ServiceLocator.instance.scheduler;
        Context context2 = profileNamePresenter.context;
        CompositeDisposable subscription = profileNamePresenter.getSubscription();
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        messagePollingScheduler.getUserData(context2, subscription, ServiceLocator.instance.userStore.getUserId(), new ProfileNamePresenter$UserDataCallback(profileNamePresenter));
    }
}
