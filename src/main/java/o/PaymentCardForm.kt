package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

/**
 * The card form o/PaymentFragment.kt (a third add-card form beside o/CardEntryScreen.kt; nothing creates it): its view
 * is the add-card form's, its presenter the add-card presenter with the card entry's rules (o/CardRepositoryImpl.kt),
 * given the billing data source (o/DefaultCardFormRepository.java) as its screen creates it. Written from its calls.
 */
interface PaymentView : AddCardView

class PaymentPresenter(
    context: Context,
    view: PaymentView,
    val billing: CardFormDataSource,
    schedulerProvider: BaseSchedulerProvider
) : AddCardPresenter(context, CardRepositoryImpl(context), schedulerProvider) {
    init {
        initView(view)
    }
}
