/*
 * Pins app.ProfilePresenter to UserProfileView and exposes it through the UserProfilePresenter
 * interface.
 */
package o

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

class RequestRetryPolicy(listener: UserProfileRepository, schedulerProvider: BaseSchedulerProvider) :
    app.ProfilePresenter<UserProfileView>(listener, schedulerProvider),UserProfilePresenter
