/*
 * Presenter that loads the signed-in user's data through the shared ProfileManager scheduler and
 * tells the view whether it succeeded or failed. onStart starts the load. Signed-out users are
 * reported as a success at once, without a fetch. stopUpdates cancels the scheduler for signed-in
 * users and otherwise runs a slide-right transition. refreshView shows the repository's current
 * user data.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public final class UserDataPresenter extends BaseViewPresenter<UserDataView> implements UserDataActions {

	private final Context context;
	private final UserRepository repository;

	public UserDataPresenter(Context context, UserRepository repository, BaseSchedulerProvider baseSchedulerProvider) {
		super(repository, baseSchedulerProvider);
		this.context = context;
		this.repository = repository;
	}

	/**
	 * Static bridge that the fetch callback uses to reach the private dispatchResult.
	 */
	public static final void notifyResult(UserDataPresenter presenter, IntegrationConfigItem.Status status) {
		presenter.dispatchResult(status);
	}

	private final void dispatchResult(IntegrationConfigItem.Status status) {
		UserDataView userdataview = null;
		// Statuses other than SUCCESS and ERROR do nothing; a null status throws
		// NullPointerException from the enum switch.
		switch (status) {
			case SUCCESS:
				userdataview = getView();
				// getView may return null, and then the result is dropped without notice.
				if (userdataview != null) {
					userdataview.onSuccess();
				}
				break;
			case ERROR:
				userdataview = getView();
				if (userdataview != null) {
					userdataview.onError();
				}
				break;
		}
	}
	@Override
	public void onStart() {
		loadUserData();
	}
	@Override
	public final void loadUserData() {
		if (repository.isSignedIn()) {
			// Lazily create the shared profile manager
			if (ProfileManager.instance == null) {
				ProfileManager.instance = new ProfileManager();
			}
			// The three callback outcomes become two: onSuccess reports SUCCESS, and onError and
			// onFailure both report ERROR. The response body is not passed to the view.
			ProfileManager.instance.scheduler.fetchUserData(context, getSubscription(), repository.getUserId(), new UserDataCallback() {
				@Override
				public void onSuccess(GetUserDataResponse getuserdataresponse) {
					notifyResult(UserDataPresenter.this, IntegrationConfigItem.Status.SUCCESS);
				}

				@Override
				public void onError() {
					notifyResult(UserDataPresenter.this, IntegrationConfigItem.Status.ERROR);
				}

				@Override
				public void onFailure(Throwable throwable) {
					notifyResult(UserDataPresenter.this, IntegrationConfigItem.Status.ERROR);
				}
			});
		} else {
			// Skipping the fetch here still lets the view move on as if the load succeeded.
			dispatchResult(IntegrationConfigItem.Status.SUCCESS);
		}

	}
	@Override
	public void stopUpdates() {
		if (repository.isSignedIn()) {
			// Each branch creates the shared manager if it is absent, but its scheduler may still
			// be null, so it is checked before use.
			if (ProfileManager.instance == null) {
				ProfileManager.instance = new ProfileManager();
			}
			MessagePollingScheduler messagepollingscheduler = ProfileManager.instance.scheduler;
			if (messagepollingscheduler != null) {
				messagepollingscheduler.cancel();
			}
		} else {
			if (ProfileManager.instance == null) {
				ProfileManager.instance = new ProfileManager();
			}
			MessagePollingScheduler messagepollingscheduler1 = ProfileManager.instance.scheduler;
			if (messagepollingscheduler1 != null) {
				// Signed-out users get a slide-right transition instead of a cancel.
				messagepollingscheduler1.showTransition(context, TransitionDirection.SLIDE_RIGHT);
			}
		}
	}
	@Override
	public void refreshView() {
		UserDataView view = getView();
		if (view != null) {
			// The view receives whatever user data the repository currently holds.
			view.showUserData(repository.getUserData());
		}
	}
}
