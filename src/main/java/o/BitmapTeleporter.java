package o;

import org.forgerock.android.auth.FRUser;

public final class BitmapTeleporter implements java.util.Observer {
    public final static BitmapTeleporter INSTANCE = new BitmapTeleporter();

    /**
     * This method is called whenever the observed object is changed. An
     * application calls an observable's {@code notifyObservers} method to have
     * all the object's observers notified of the change.
     *
     * @param o   the observable object.
     * @param arg an argument passed to the {@code notifyObservers} method.
     */
    @Override
    public final void update(java.util.Observable o, Object arg) {
        FRUser.IconCompatParcelizer();
    }

    private BitmapTeleporter() {
    }
}
