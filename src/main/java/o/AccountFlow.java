package o;

import app.TransitionType;

/**
 * The account flow that is under way: the screen it stands at and the key it was started for. A
 * dialog shown during the flow pauses it; {@link #resume()} shows its screen again.
 */
public final class AccountFlow {
    private final HostNavigator navigator;
    private final AccountScreens screens;
    private String keyCode;
    private String screenName;

    AccountFlow(HostNavigator navigator, AccountScreens screens) {
        this.navigator = navigator;
        this.screens = screens;
    }

    /** Starts the flow for [keyCode] at the screen named [screenName]. */
    public void start(String keyCode, String screenName, boolean fromDialog) {
        this.keyCode = keyCode;
        this.screenName = screenName;
        navigator.navigate(screens.create(screenName, fromDialog, true, keyCode), true, false, TransitionType.SLIDE_RIGHT);
    }

    /** Goes on with the flow under way, if one is: its screen is shown again. */
    public void resume() {
        if (screenName != null) {
            navigator.navigate(screens.create(screenName, true, false, keyCode), false, true, TransitionType.NONE);
        }
    }
}
