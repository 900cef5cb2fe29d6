/*
 * Presenter for a survey cancel-confirmation screen. It picks the first view state from the
 * repository's survey flags, then polls user data through the scheduler of the shared
 * ProfileUpdater. Each poll result can clear the banner, refresh status, start a submit task or
 * show an error state. The status helpers use an expiry flag from SurveyTimestamps and a token
 * stored under a string key to choose a numeric status for the view. Two methods subscribe to the
 * repository's status subject on the io scheduler, observe it on the ui scheduler, and add the
 * disposable to the shared subscription.
 */
package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import io.reactivex.Observable
import java.util.Objects.requireNonNull

class SurveyCancelConfirmationDisplay(
    context: Context,
    interactor: Interactor,
    schedulerProvider: BaseSchedulerProvider,
    coordinator: Coordinator = DefaultCoordinator()
) : BasePresenter(context, interactor, schedulerProvider, coordinator), SurveyCancelConfirmationContract {
    companion object {
        fun noOp() {
        }
    }

    /**
     * A completed survey shows content and refreshes without polling. Every other case shows
     * loading first and then starts polling, whether or not there are answers.
     */
    override fun initialize() {
        when {
            repository.isSurveyComplete() -> {
                view?.showContent()
                view?.dismissLoading()
                view?.refresh()
            }
            else -> {
                view?.showLoading()
                when {
                    repository.hasAnswers() -> {
                        when {
                            // Review mode is checked before draft, so when both are true only the
                            // review branch runs.
                            repository.isReviewMode() -> {
                                view?.clearBanner()
                                refreshStatus()
                            }
                            repository.isDraft() -> {
                                resumeDraft()
                            }
                        }
                        // The view refreshes after answers are found, even when the survey is
                        // neither in review nor a draft.
                        view?.refresh()
                    }
                    else -> view?.showEmpty()
                }
                loadUserData()
            }
        }
    }

    /**
     * Schedules polling with the interval from the updater's polling config. Each response, the
     * end of polling and any failure are handled by the three callbacks below.
     */
    private fun loadUserData() {
        // The shared profile updater is created on first use
        if (ProfileUpdater.instance == null) {
            ProfileUpdater.instance = ProfileUpdater()
        }
        val scheduler = ProfileUpdater.instance.scheduler
        if (ProfileUpdater.instance == null) {
            ProfileUpdater.instance = ProfileUpdater()
        }
        scheduler.schedule(context, subscription, ProfileUpdater.instance.pollingConfig.interval(), object : UserDataCallback {
            override fun onUserData(response: GetUserDataResponse) {
                when {
                    // Eligibility is tested before pending, so an eligible response never reaches
                    // onPendingUserData.
                    repository.isEligible(response) -> {
                        view?.clearBanner()
                        refreshStatus()
                    }
                    repository.hasPending(response) -> {
                        onPendingUserData()
                    }
                }
                view?.refresh()
            }
            // When polling ends, a submittable survey starts a SurveySubmitTask that holds this
            // presenter. Otherwise the error state is shown.
            override fun onFinished() {
                when {
                    repository.canSubmit() -> {
                        if (ProfileUpdater.instance == null) {
                            ProfileUpdater.instance = ProfileUpdater()
                        }
                        ProfileUpdater.instance.scheduler.start(context, subscription, SurveySubmitTask(this@SurveyCancelConfirmationDisplay))
                    }
                    else -> showErrorState()
                }
            }
            override fun onUserDataError(throwable: Throwable) {
                showErrorState()
            }
        })
    }

    /**
     * The two checks are independent, so one call can both show the banner and switch to the
     * submitted state. The banner appears only while the repository is not loading. The submitted
     * state appears only when there are no answers.
     */
    override fun showErrorState() {
        when {
            !repository.isLoading() -> {
                if (ErrorBanner.instance == null) {
                    ErrorBanner.instance = ErrorBanner()
                }
                ErrorBanner.instance.show(context, "ComarchErrorBanner")
                view?.showBanner()
            }
        }
        when {
            !repository.hasAnswers() -> {
                view?.dismissLoading()
                view?.showSubmitted()
                view?.refresh()
            }
        }
    }

    /**
     * Does nothing unless the updater's scheduler reports that it is running.
     */
    private fun refreshStatus() {
        if (ProfileUpdater.instance == null) {
            ProfileUpdater.instance = ProfileUpdater()
        }
        val scheduler = ProfileUpdater.instance.scheduler
        when {
            scheduler.isRunning(context) -> {
                when {
                    SurveyTimestamps.isExpired() -> {
                        // Resets the expired flag to false before handling it, so a later call
                        // takes the other branch unless the flag is set again.
                        SurveyTimestamps.setExpired(false)
                        handleInboundStatus()
                    }
                    else -> updateQantasStatus()
                }
            }
        }
    }

    /**
     * Completed only invalidates the menu. InProgress and Expired show their message and then
     * update the stored status. Cancelled updates the status without a message. Any other value is
     * ignored.
     */
    private fun handleInboundStatus() {
        when (SurveyTimestamps.currentStatus()) {
            SurveyStatus.Completed -> {
                view?.invalidateMenu()
            }
            SurveyStatus.InProgress -> {
                view?.showMessage(R.string.survey_offer_error_title, R.string.survey_offer_error_message)
                updateQantasStatus()
            }
            SurveyStatus.Expired -> {
                view?.showMessage(R.string.survey_expired_title, R.string.survey_expired_message)
                updateQantasStatus()
            }
            SurveyStatus.Cancelled -> updateQantasStatus()
            else -> {
            }
        }
    }

    /**
     * Acts only when the repository says a banner should be shown. With no stored token, it resets
     * a saved preference flag (if one exists) and clears the repository's copy. It then sets
     * status 1 when the survey is unanswered, or 3 when it is answered.
     */
    private fun updateQantasStatus() {
        when {
            repository.shouldShowBanner() -> {
                when {
                    getString(context, "qantas_burn_token").isNullOrEmpty() -> {
                        when {
                            contains(context, "is_user_preference_qantas") -> {
                                putBoolean(context,
                                    "is_user_preference_qantas", false)
                                repository.clearQantasPreference()
                            }
                        }
                        when {
                            !repository.isAnswered() -> view?.setStatus(1)
                            repository.isAnswered() -> view?.setStatus(3)
                        }
                    }
                    // With a token present, a hidden or locked survey gets status 1. Otherwise
                    // status 3 is set only when pending, and the view status stays unchanged when
                    // it is not pending.
                    !getString(context, "qantas_burn_token").isNullOrEmpty() -> {
                        when {
                            !repository.isHidden() && !repository.isLocked() -> {
                                when {
                                    repository.isPending() -> view?.setStatus(3)
                                }
                            }
                            else -> view?.setStatus(1)
                        }
                    }
                }
            }
        }
    }

    override fun onStoreLoaded(surveyId: String?, response: StoreResponse) {
        // The base handling runs first. The id is saved only when it is neither null nor empty.
        super.onStoreLoaded(surveyId, response)
        when {
            !surveyId.isNullOrEmpty() -> {
                repository.save(surveyId, context)
            }
        }
    }

    override fun restoreContext(context: Context) {
        repository.restore(context)
    }

    /**
     * Shows the questions only when the emitted optional holds false and the stored survey id
     * matches surveyGroup(). A match is either the id itself or its last decimal digit, so id 27
     * matches group 7 through 27 % 10 = 7. An empty optional, or true, changes nothing.
     */
    override fun submitSurvey() {
        // Status stream subscribed on the io scheduler and observed on the ui scheduler
        val observable = RewardsSource.observe(
            SubscribeOnObservable(
                repository.statusSubject(),
                requireNonNull(
                    schedulerProvider.ioScheduler(),
                    "scheduler is null"
                )
            )
        )
        val uiScheduler = schedulerProvider.uiScheduler()
        val bufferSize = Observable.bufferSize()
        // A null ui scheduler throws a NullPointerException with this message before the
        // observe-on wrapper is built. The default buffer size must also be positive.
        requireNonNull(uiScheduler, "scheduler is null")
        RxChecks.verifyPositive(bufferSize, "bufferSize")
        val disposable = RewardsSource.observe(ObserveOnObservable(observable, uiScheduler, false, bufferSize))
            .subscribe({ option ->
                when {
                    option.isPresent -> {
                        when {
                            !option.get() -> {
                                val surveyId = repository.getSurveyId(context)
                                when {
                                    surveyId == surveyGroup() || surveyId % 10 == surveyGroup() -> {
                                        view?.showQuestions()
                                    }
                                }
                            }
                        }
                    }
                }
            }, ConfirmationErrors.handler, AppSchedulers.io, AppSchedulers.ui())

        // The subscription keeps the disposable so it can be disposed together with the
        // presenter's other subscriptions.
        subscription.add(disposable)
    }

    /**
     * Uses the same io-to-ui pipeline as submitSurvey, wrapped in SafeRunner.runSafely. False
     * shows retry, true shows review, and an empty optional does nothing.
     */
    override fun checkReviewStatus() {
        SafeRunner.runSafely {
            val observable = RewardsSource.observe(
                SubscribeOnObservable(
                    repository.statusSubject(),
                    requireNonNull(
                        schedulerProvider.ioScheduler(),
                        "scheduler is null"
                    )
                )
            )
            val uiScheduler = schedulerProvider.uiScheduler()
            val bufferSize = Observable.bufferSize()
            requireNonNull(uiScheduler, "scheduler is null")
            RxChecks.verifyPositive(bufferSize, "bufferSize")
            val disposable = RewardsSource.observe(ObserveOnObservable(observable, uiScheduler, false, bufferSize))
                .subscribe({
                    it.ifPresent {
                        when {
                            !it -> view?.showRetry()
                            else -> view?.showReview()
                        }
                    }
                }, { throwable ->
                    BasePresenter.Logger.log()
                    throwable.message
                }, AppSchedulers.io, AppSchedulers.ui())
            // Keeps this disposable in the same shared subscription as the submit stream.
            subscription.add(disposable)
        }
    }

    /**
     * The repository's dismissal handling runs inside SafeRunner.runSafely, like
     * checkReviewStatus.
     */
    override fun dismissCancelConfirmation() {
        SafeRunner.runSafely {
            repository.onCancelDismissed()
        }
    }
}
