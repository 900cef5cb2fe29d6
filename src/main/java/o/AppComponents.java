package o;

/**
 * The app's shared components for the screens in package o, created on first use by their callers
 * ({@code if (AppComponents.instance == null) AppComponents.instance = new AppComponents()}).
 */
public final class AppComponents {
    public static AppComponents instance;

    /** The app's dialogs. */
    public final AppDialogs dialogs = new AppDialogs();

    /** The signed-in account, as the screens read it. */
    public final SignedInAccount accountManager = new SignedInAccount();

    /** The main screen's navigation (screens shown, the app bar). */
    public final NavigationWrapper navigator = new NavigationWrapper();
    /** The main screen's app bar and bottom navigation, as the screens set and style them. */
    public final ToolbarController toolbarController = new ToolbarController();

    /** Where the home screen's tiles lead (screens of other areas). */
    public final PaymentNavigator paymentNavigator = new PaymentNavigator();
    /** Pay for fuel from the Compose home's tile. */
    public final HomePayForFuelManager payForFuelManager = new HomePayForFuelManager();
    public final MapsNavigator mapsNavigator = new MapsNavigator();
    public final PreOrderNavigator preOrderNavigator = new PreOrderNavigator();
    public final ScanAndGoNavigator scanAndGoNavigator = new ScanAndGoNavigator();
    public final ProfileNavigator profileNavigator = new ProfileNavigator();

    /** The Scan & Go screen's app bar and loading, session token and purchases. */
    public final MainScreenController mainScreen = new MainScreenController();
    public final ScanAndGoSession session = new ScanAndGoSession();
    public final ReceiptsSource transactionRepository = new ReceiptsRepository();

    /** The feedback service (o/FeedbackFeatureManager.java): ratings, the feedback form, the "do it better" prompt. */
    public final FeedbackFeature feedbackManager = FeedbackFeatures.get();

    /** The app's settings (its context), as the digital pass service's factory reads them. */
    public final ComponentSettings settings = new ComponentSettings();

    /** The shared current activity (the main activity sets it), or null while none is held. */
    public java.lang.ref.Reference<android.app.Activity> activityRef;

    /** Asks the user to turn on location. */
    public LocationPrompt locationAlertHandler() {
        return new LocationPrompt();
    }

    /** The receipt's rating view and its close action (o/ReceiptDetailsContract.kt). */
    public final RatingProvider ratingProvider = new RatingProvider();

    /** The app bar's banner and the receipt e-mail's resend, as the receipt e-mail's "check your inbox" screen uses them. */
    public final AppBarBanner banner = new AppBarBanner();
    public final ReceiptEmailResendTask task = new ReceiptEmailResendTask();

    public ReceiptActions receiptActions() {
        return new ReceiptActions();
    }

    /** The app bar, as the receipt names it. */
    public ToolbarController getToolbar() {
        return toolbarController;
    }

    /** The offers the offers screen loaded; null until it has. */
    public java.util.List<?> offers;

    /** The rewards screens, through the app's links' navigator (FeatureRegistry). */
    public RewardsNavigator getRewardsNavigator() {
        return HomeNavigationKt.homeFeatureRegistry().getRewardsNavigator();
    }

    public static AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    /** The shared current activity, or null while none is held. */
    public java.lang.ref.Reference<android.app.Activity> getActivityReference() {
        return ActivityHolder.instance == null ? null : ActivityHolder.instance.getActivityRef();
    }
}
