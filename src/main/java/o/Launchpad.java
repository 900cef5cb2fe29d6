package o;

import java.util.concurrent.Executor;

/** The flows and navigators the payment step with points opens (created on first use). */
public final class Launchpad {
    public static Launchpad instance;

    public final CardNavigator cardNavigator = new CardNavigator();
    public final HelpNavigator helpNavigator = new HelpNavigator();
    /** Runs the step's background tasks on the io scheduler's threads. */
    public final Executor taskDispatcher = command -> io.reactivex.schedulers.Schedulers.io().scheduleDirect(command);

    public CashbackFlow getCashbackFlow() {
        return new CashbackFlow();
    }
}
