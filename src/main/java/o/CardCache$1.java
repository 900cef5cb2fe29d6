/*
 * Gson type token for BPmeUserInfo that also keeps a reference to the CardCache that created it.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.google.gson.reflect.TypeToken;

final class CardCache$1 extends TypeToken<BPmeUserInfo> {
    private CardCache cardCache;

    CardCache$1(CardCache cardCache) {
        this.cardCache = cardCache;
    }
}
