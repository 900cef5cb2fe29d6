package o;

/**
 * The shared services of the screens in package o, created on first use by their callers
 * ({@code if (ServiceLocator.instance == null) ServiceLocator.instance = new ServiceLocator()}).
 */
public final class ServiceLocator {
    public static ServiceLocator instance;

    /** Shows screens in the current host activity. */
    public final HostNavigator navigator = new HostNavigator();

    /** Creates the account flow's screens by name. */
    public final AccountScreens screens = new AccountScreens();

    /** The account flow (its screens, one after another) that a dialog may pause and resume. */
    public final AccountFlow accountFlow = new AccountFlow(screens);

    /** The home screen's services: rewards, receipts, region, account and the pay-for-fuel flow. */
    public final RewardsManager rewardsManager = new RewardsManager();
    public final ReceiptManager receiptManager = new ReceiptManager();
    public final RegionService regionService = new RegionService();
    public final AccountManager accountManager = new AccountManager();
    public final FuelPaymentFlow fuelPaymentFlow = new FuelPaymentFlow();

    /** The help centre's app bar, chatbot link and flag-following rows (o/HelpFragment.kt). */
    public final ToolbarHelper toolbarHelper = new ToolbarHelper();
    public final TitleHolder titleHolder = new TitleHolder();
    public final ChatbotLinkProvider linkOpener = new ChatbotLinkProvider();
    public final HelpRefresher refresher = new HelpRefresher();

    /** The Scan & Go web app's address list, the signed-in user's profile and the app's version. */
    public final RemoteUrls messageSerializer = new RemoteUrls();
    public final UserProfiles profileRepository = new UserProfiles();
    public final AppVersion versionProvider = new AppVersion();

    /** The rating section of a transaction's screens (o/FeedbackSectionGenerator.java): its events, the feedback
     * service, the user's e-mail and the activity shown now. */
    public final RatingAnalytics analytics = new RatingAnalytics();
    public final FeedbackRepository feedbackRepository = new FeedbackRepository();
    public final UserEmails userRepository = new UserEmails();
    /** The name edit's user and services (o/ProfileNamePresenter.java). */
    public final app.UserStore userStore = new app.UserStore();
    public final ProfileNameService scheduler = new ProfileNameService();
    public java.lang.ref.Reference<android.app.Activity> currentActivity;

    /** Linking a rewards card (o/CardLinkPresenter.kt) and the messages it shows. */
    public final CardLinkApi api = new CardLinkApi();
    public final Alerts alerts = new Alerts();

    /** The host of the feature screen (o/RulesEngine.java's notifyHost), when one listens. */
    public java.lang.ref.Reference<HostCallback> hostReference;

    /** Starting a challenge of the carousel (o/LifecycleConstants.kt) at the loyalty service. */
    public final ChallengeQueueManager queueManager = new ChallengeQueueManager();

    /** The fuel card form with a receipt e-mail (o/AddFuelCardReceiptFragment.kt): its app bar and next screen. */
    public final FuelCardFlowHost communicationApi = new FuelCardFlowHost();

    /** The feedback service's answers, as the feedback presenter (o/MessagePayload.kt) waits for one. */
    public final FeedbackRequests repository = new FeedbackRequests();

    /** The UK card link presenter (o/ProfilePresenter.java): the loyalty card service (none in the tree, so empty),
     * the stored rewards card and its messages. */
    public LoyaltyCardRepository cardRepository;
    public final LoyaltyCardSession userSession = new LoyaltyCardSession();
    public final MessageDialogs dialogs = MessageDialogs.INSTANCE;

    /** The profile's rewards presenter (o/ProfileRewardsPresenter.java): its loyalty calls and the member's card. */
    public final ProfileRewardsService service = new ProfileRewardsService();
    public final app.CardSession storage = new app.CardSession();

    public static ServiceLocator getInstance() {
        return get();
    }

    public static ServiceLocator get() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
