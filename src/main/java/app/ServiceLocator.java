package app;

/**
 * The profile screen's services, created on first use by their callers
 * ({@code if (ServiceLocator.instance == null) ServiceLocator.instance = new ServiceLocator()}).
 */
public final class ServiceLocator {
    public static ServiceLocator instance;

    /** Logs the profile's events. */
    public final ProfileTracker tracker = new ProfileTracker();

    /** Creates the screens the profile opens. */
    public final ProfileScreenFactory screens = new ProfileScreenFactory();
    /** The main screen as the pay-for-fuel screens drive it (toolbar, close action, next screen). */
    public final PayForFuelHost viewModelHolder = new PayForFuelHost();
    /** Whether a session is stored. */
    public final LoginChecker loginChecker = new LoginChecker();
    /** Shows the loyalty screen's next screens (LoyaltyFragment). */
    public final LoyaltyNavigator holder = new LoyaltyNavigator();
    /** The member's tags screen (LoyaltyFragment). */
    public final UserTagsScreenProvider fragmentProvider = new UserTagsScreenProvider();
    /** The stored sign-in session (LoyaltyFragment). */
    public final LoyaltySession session = new LoyaltySession();

    /** The station interactor's services (app/BaseStationInteractor.kt). */
    public final BiometricFeatureState featureState = new BiometricFeatureState();
    public final StationPaymentManager paymentManager = new StationPaymentManager();
    public final StationStoreRepository storeRepository = new StationStoreRepository();
    public final StationRewards userRepository = new StationRewards();
    public final StationRewards rewardsRepository = userRepository;
    public final StationEligibility eligibilityChecker = new StationEligibility();

    /** The station finder's API client (StationFinderFragment creates it on first use). */
    public static StationService stationService;
}
