package app;

/** The BPRU enrolment form's services (app/RewardsEnrollmentPresenter.kt), created on first use through {@link #instance}. */
public final class ApiRepository {
    public static ApiRepository instance;

    public final BpruConsentService consentService = new BpruConsentService();

    public final BpruEnrollmentService enrollmentService = new BpruEnrollmentService();
}
