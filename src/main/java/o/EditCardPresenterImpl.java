/*
 * Concrete edit-card presenter that takes all its behavior from EditCardPresenterBase. It narrows
 * the constructor to an EditCardFragment as the view and a CardStoreLocalImpl as the store, and
 * adds the FuelCardEditPresenter type.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class EditCardPresenterImpl extends EditCardPresenterBase implements FuelCardEditPresenter
{

    public EditCardPresenterImpl(Context context, EditCardFragment editCardFragment, CardStoreLocalImpl cardStoreLocalImpl, BaseSchedulerProvider baseSchedulerProvider) {
        super(context, editCardFragment, cardStoreLocalImpl, baseSchedulerProvider);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(editCardFragment, "");
        Intrinsics.checkNotNullParameter(cardStoreLocalImpl, "");
        Intrinsics.checkNotNullParameter(baseSchedulerProvider, "");
    }
}
