/*
 * Holds the collaborators that StationTitleProvider reads and passes in, keeping two of them as
 * LazyValue wrappers instead of read values; the constructor only stores its arguments and does no
 * other work.
 */
package o;

import android.os.Handler;
import android.os.Looper;

final class AssetPackManagerImpl {
    /**
     * Shared by every instance: one logger tagged with a fixed name.
     */
    static final TaggedLogger logger = new TaggedLogger("AssetPackManager");
    final LazyValue data;
    final PackContext context;
    final PackContext$lambda_1 lambdaValue;
    /**
     * Bound to the main looper when the object is built, so anything posted through it runs on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PackServiceConnection input;
    private final PackSessionStore response;
    private final PackStateRegistry min;
    private final LoyaltyCardRemovalRequest request;
    private final LinkedCard card;
    final LazyValue writeData;
    private final PackExtractor state;

    AssetPackManagerImpl(PackContext context, LazyValue data, PackContext$lambda_1 lambdaValue, PackServiceConnection input, PackStateRegistry min, LoyaltyCardRemovalRequest request, LinkedCard card, LazyValue writeData, PackExtractor state, PackSessionStore response) {
        this.context = context;
        this.data = data;
        this.lambdaValue = lambdaValue;
        this.input = input;
        this.min = min;
        this.request = request;
        this.card = card;
        this.writeData = writeData;
        this.state = state;
        this.response = response;
    }
}
