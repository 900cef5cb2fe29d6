/*
 * Runs when the consents update completes and hides progress first. It then shows the empty state
 * if the repository holds nothing, success if ExtensionErrorCallback reports the context
 * available, and failure otherwise.
 */
package o;

import io.reactivex.functions.Action;

public final class ConsentsSavedAction implements Action {
    private DatabaseService presenter;
    public ConsentsSavedAction(DatabaseService databaseService) {
        this.presenter = databaseService;
    }
    @Override
    public final void run() {
        DatabaseService databaseService = this.presenter;
        databaseService.view.hideProgress();
        if (databaseService.repository.isEmpty()) {
            databaseService.view.showEmptyState();
        } else if (ExtensionErrorCallback.isAvailable(databaseService.context)) {
            databaseService.view.onSuccess();
        } else {
            databaseService.view.onFailure();
        }
    }
}
