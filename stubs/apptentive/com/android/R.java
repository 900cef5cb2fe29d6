// Stand-in (not the app's code): the resource ids of Apptentive's newer Android kit (apptentive.com.android, not
// served by a registry), as the app's code names them; each is the app's resource of that name.
package apptentive.com.android;

public final class R {
    public static final class id {
        public static final int coordinator = com.bp.mobile.bpme.aus.R.id.coordinator;
        public static final int confirm_button = com.bp.mobile.bpme.aus.R.id.confirm_button;
        public static final int cancel_button = com.bp.mobile.bpme.aus.R.id.cancel_button;
    }
}
