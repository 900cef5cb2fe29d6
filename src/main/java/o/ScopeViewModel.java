/*
 * Ties a Scope to a ViewModel's lifetime: when the ViewModel is cleared, an attached scope that is
 * not yet closed is handed to ClientSettings$Builder.write wrapped in Scope$1, with an optional
 * DEBUG log, and the reference is then dropped.
 */
package o;

public final class ScopeViewModel extends androidx.lifecycle.ViewModel {
    public Scope scopes;

    @Override
    public final void onCleared() {
        super.onCleared();
        Scope scope = this.scopes;
        // A null or already closed scope skips both the log and the handoff.
        if (scope != null && !scope.closed) {
            BaseGmsClient$ConnectionProgressReportCallbacks baseGmsClient$ConnectionProgressReportCallbacks = scope.container.logger;
            int i = 1;
            String str = "Closing scope " + scope;
            BaseGmsClient$SignOutCallbacks baseGmsClient$SignOutCallbacks = BaseGmsClient$SignOutCallbacks.DEBUG;
            AnalyticsDatabase_Impl.write(baseGmsClient$SignOutCallbacks, "");
            // Only log when the configured level is at or below DEBUG
            if (baseGmsClient$ConnectionProgressReportCallbacks.write.compareTo(baseGmsClient$SignOutCallbacks) > 0) {
                i = 0;
            }
            if (i != 0) {
                baseGmsClient$ConnectionProgressReportCallbacks.read(baseGmsClient$SignOutCallbacks, str);
            }
            ClientSettings$Builder clientSettings$Builder = ClientSettings$Builder.read;
            ClientSettings$Builder.write(scope, new Scope$1(scope));
        }
        // This runs in every case, so a repeated onCleared sees null and does nothing.
        this.scopes = null;
    }
}
