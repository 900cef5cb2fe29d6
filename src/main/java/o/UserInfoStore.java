/*
 * Declares the contract for storing and reading the signed-in user's info and related keyed state.
 * Reads are synchronous apart from observeUserInfo, which gives an Observable built from a
 * Context, and update sends a change request as a Completable. Many flags come in pairs: one form
 * for the store as a whole and a For variant taking a key. Credentials come back as a pair of
 * strings.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Calendar;

import kotlin.Pair;

public interface UserInfoStore {

    BPmeUserInfo getUserInfo();

    String formatDate(Calendar date);

    void saveValue(String key, String value, ValueStorageType type);

    boolean hasValue(String key);

    Observable<BPmeUserInfo> observeUserInfo(Context context);

    void clearUserInfo();

    boolean isDefaultValue(String key);

    boolean isFirstLaunch();

    boolean isFirstLaunchFor(String key);

    boolean isEnabled();

    boolean isEnabledFor(String key);

    boolean isActive();

    boolean isActiveFor(String key);

    void reset();

    boolean isResetFor(String key);

    void commit();

    boolean isCommitted(String key);

    boolean isCommittedFor(String key);

    void flush();

    boolean isFlushed();

    boolean isFlushedFor(String key);

    Pair<String, String> getCredentials();

    boolean isSameUser(BPmeUserInfo userInfo);

    boolean isSameUserFor(String key);

    String getToken();

    boolean hasToken(String token);

    Completable update(BPmeUserInfoUpdateRequest request);

    String getId();

    boolean hasId(String key);
}
