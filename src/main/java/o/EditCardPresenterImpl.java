package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

/**
 * All logic is inherited. The constructor only fixes the view to EditCardFragment and the store to
 * CardStoreLocalImpl.
 */
public final class EditCardPresenterImpl extends EditCardPresenterBase implements FuelCardEditPresenter
{

    public EditCardPresenterImpl(Context context, EditCardFragment editCardFragment, CardStoreLocalImpl cardStoreLocalImpl, BaseSchedulerProvider baseSchedulerProvider) {
        super(context, editCardFragment, cardStoreLocalImpl, baseSchedulerProvider);
        ArgChecks.checkParam(context, "");
        ArgChecks.checkParam(editCardFragment, "");
        ArgChecks.checkParam(cardStoreLocalImpl, "");
        ArgChecks.checkParam(baseSchedulerProvider, "");
    }
}
