package o;

import android.content.Context;

/**
 * The type Default card form repository.
 */
public final class DefaultCardFormRepository extends BaseCardFormRepository implements CardFormRepository {

    /**
     * Instantiates a new Default card form repository.
     *
     * @param context the context
     */
    public DefaultCardFormRepository(Context context) {
        // All behaviour comes from BaseCardFormRepository, which already runs the same null check
        // on context.
        super(context);
        Checks.checkNotNull(context, "");
    }
}
