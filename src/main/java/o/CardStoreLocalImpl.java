/*
 * Reuses CardStoreImpl unchanged, typed as CardStoreLocal for EditCardPresenterImpl's constructor.
 */
package o;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class CardStoreLocalImpl extends CardStoreImpl implements CardStoreLocal
{

    public CardStoreLocalImpl(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
    }
}
