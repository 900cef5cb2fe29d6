/*
 * Handles the binding of a Custom Tabs service. When the binder arrives, it gets a TabsService,
 * wraps it with the component name and context in a TabsClient, and passes that to
 * onSessionConnected. context must be set before the connection completes, or the callback throws
 * IllegalStateException.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class SessionServiceConnection implements ServiceConnection {
    Context context;

    public abstract void onSessionConnected(ComponentName componentName, TabsClient tabsClient);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Context context2 = this.context;
        if (context2 != null) {
            // A null binder leaves service null, and a TabsClient is still created and delivered.
            TabsService service = null;
            if (iBinder != null) {
                // A local interface exists when the service runs in the same process and can be
                // called directly. Otherwise BinderProxy forwards the calls over the binder.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                if (queryLocalInterface != null && (queryLocalInterface instanceof TabsService)) {
                    service = (TabsService) queryLocalInterface;
                } else {
                    service = new TabsService.BinderStub.BinderProxy(iBinder);
                }
            }
            onSessionConnected(componentName, new TabsClient(service, componentName, context2) {
            });
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
