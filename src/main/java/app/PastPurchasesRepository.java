package app;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import o.PaymentApiCalls;

/**
 * The account's receipts as the past purchases load them (app/PastPurchasesPresenterImpl.kt): the rows loaded so far
 * ([pages], a null where a page is loading) and each requested page's answer on [resultSubject]. Created lazily by its
 * callers.
 */
public final class PastPurchasesRepository {
    public static PastPurchasesRepository instance;

    public final List<ReceiptDetailsResponse> pages = new ArrayList<>();
    public final PublishSubject<PurchasesResult> resultSubject = PublishSubject.create();

    /** Asks the payments backend for [limit] receipts from [offset]; a page that came is added to the rows. */
    public void requestPurchases(int limit, int offset) {
        PaymentApiCalls.getReceipts(limit, offset).subscribeOn(Schedulers.io()).subscribe(result -> {
            if (result instanceof Payload.ReceiptsDetails) {
                List<ReceiptDetailsResponse> receipts = ((Payload.ReceiptsDetails) result).getResponse();
                synchronized (pages) {
                    pages.addAll(receipts);
                }
                resultSubject.onNext(new PurchasesResult(receipts));
            } else {
                resultSubject.onNext(new PurchasesResult(null));
            }
        }, error -> resultSubject.onNext(new PurchasesResult(null)));
    }
}
