/*
 * Completes the fetchRating Single from the lookup response, on the main thread where the response
 * is observed. It emits the parsed rating column, or 0 when the result has no column list. It
 * signals an error when the body is missing, when no rating column is found, or when the request
 * fails.
 */
package o;

import io.reactivex.SingleEmitter;

import java.util.Iterator;

// Emits the stored rating found in the select-recipient response
final class ResponseObserver extends BaseResponseObserver {
    private SingleEmitter emitter;
    private RecipientSource recipientSource;

    ResponseObserver(RecipientSource selectRecipientRequest, String str, SingleEmitter singleEmitter) {
        super(str);
        this.recipientSource = selectRecipientRequest;
        this.emitter = singleEmitter;
    }

    @Override
    public final void onResponse(Object obj) {
        SelectRecipientResponse selectRecipientResponse2 = (SelectRecipientResponse) obj;
        super.onResponse(selectRecipientResponse2);
        if (selectRecipientResponse2.getBody() == null) {
            this.emitter.onError(new RuntimeException("Error parsing API Response"));
            return;
        }
        // A null column list means no rating is stored and yields 0. An empty list instead falls
        // through to the error below.
        if (selectRecipientResponse2.getBody().getResult().getColumns() != null) {
            String str = null;
            Iterator<internal.Column> it = selectRecipientResponse2.getBody().getResult().getColumns().iterator();
            do {
                if (!it.hasNext()) {
                    break;
                }
                internal.Column dataBaseParam = it.next();
                String name = dataBaseParam.getName();
                if (FeedbackConfig.instance == null) {
                    FeedbackConfig.instance = new FeedbackConfig();
                }
                // Column names are compared to the configured rating field ignoring case, and the
                // first match wins.
                if (name.equalsIgnoreCase(FeedbackConfig.instance.ratingField)) {
                    str = dataBaseParam.getValue();
                    break;
                }
            } while (0 == 0);
            if (str != null) {
                emitter.onSuccess(NumberParser.parseInteger(str));
                return;
            }
            this.emitter.onError(new RuntimeException("Error trying to retrieve the feedback."));
            return;
        }
        this.emitter.onSuccess(0);
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        // The original throwable reaches only the base handler; the subscriber gets a new
        // RuntimeException that does not carry it as its cause.
        this.emitter.onError(new RuntimeException("Error trying to retrieve the feedback."));
    }

}
