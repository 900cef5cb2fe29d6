/*
 * Declares a user-info contract: an observable stream of user info, a string-to-pair parse, and
 * login and validity checks.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;

import io.reactivex.Observable;
import kotlin.Pair;

public interface HttpClientStack$HttpPatch {
    Observable<BPmeUserInfo> observeUserInfo();

    Pair<String, String> parseEntry(String str);

    boolean isLoggedIn();

    boolean isValid(BPmeUserInfo bPmeUserInfo);
}
