package app;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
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
    private final PublishSubject<PurchasesResult> answers = PublishSubject.create();
    private final List<PurchasesResult> undelivered = new ArrayList<>();

    /**
     * Each page's answer. The presenter asks for a page first and listens after, so an answer that came while nobody
     * listened goes to the next listener.
     */
    public final Observable<PurchasesResult> resultSubject = Observable.defer(() -> {
        List<PurchasesResult> waiting;
        synchronized (undelivered) {
            waiting = new ArrayList<>(undelivered);
            undelivered.clear();
        }
        return answers.startWith(waiting);
    });

    private void deliver(PurchasesResult result) {
        synchronized (undelivered) {
            if (answers.hasObservers()) answers.onNext(result);
            else undelivered.add(result);
        }
    }

    /** Asks the payments backend for [limit] receipts from [offset]; a page that came is added to the rows. */
    public void requestPurchases(int limit, int offset) {
        PaymentApiCalls.getReceipts(limit, offset).subscribeOn(Schedulers.io()).subscribe(result -> {
            if (result instanceof Payload.ReceiptsDetails) {
                List<ReceiptDetailsResponse> receipts = ((Payload.ReceiptsDetails) result).getResponse();
                synchronized (pages) {
                    pages.addAll(receipts);
                }
                deliver(new PurchasesResult(receipts));
            } else {
                deliver(new PurchasesResult(null));
            }
        }, error -> deliver(new PurchasesResult(null)));
    }
}
