/*
 * Kotlin no-argument function run on submit. It asks the view to refresh only when the repository
 * says a refresh is needed, and always returns null.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class SubmitCallback implements Function0 {
    private DatabaseService presenter;
    public SubmitCallback(DatabaseService databaseService) {
        this.presenter = databaseService;
    }
    @Override
    public final Object invoke() {
        DatabaseService databaseService = this.presenter;
        if (databaseService.repository.shouldRefresh()) {
            databaseService.view.onRefresh();
        }
        return null;
    }
}
