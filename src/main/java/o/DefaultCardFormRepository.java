package o;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(context, "");
    }
}
