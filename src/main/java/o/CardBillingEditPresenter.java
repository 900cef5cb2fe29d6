package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Edit card presenter.
 */
public final class CardBillingEditPresenter extends CardEditPresenter implements CardEditPresenterContract {


    /**
     * Instantiates a new Edit additional card data presenter.
     *
     * @param context        the context
     * @param view           the view
     * @param cardDataSource the card data source
     */
    public CardBillingEditPresenter(Context context, EditCardView view, CardFormRepository cardDataSource, BaseSchedulerProvider schedulerProvider) {
        // The cast only changes the static type, since CardFormRepository already extends
        // FuelCardDataSource. The checks below run after the superclass constructor has made the
        // same checks.
        super(context, view, (CardFormDataSource) cardDataSource, schedulerProvider);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(cardDataSource, "");
        Intrinsics.checkNotNullParameter(schedulerProvider, "");
    }
}
