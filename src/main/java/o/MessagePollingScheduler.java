/*
 * Declares one broad service contract covering profile editing and closing, enrolment and
 * verification, message-center conversations and attachments, image picking, status and user-data
 * requests, plus many plain getters and flags. Results come back in two styles. Some methods
 * return an RxJava Single, Observable or Completable for the caller to subscribe to. Others return
 * void and take the caller's CompositeDisposable, usually with a callback, Runnable or model
 * object that receives the outcome. Several operations come in overloads with and without a
 * Context, such as start, sync and release.
 */
package o;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.BpruCustomerEnrollmentResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public interface MessagePollingScheduler {
    void editProfile(Context context, CompositeDisposable compositeDisposable, String first, String second,
            ProfileEditCallback callback);

    void loadEnrolment(Context context);

    Single<ProfileCloseEvent> fetchProfile(Context context, String value);

    void closeWith(Context context, String first, String second, CompositeDisposable compositeDisposable,
            CloseCallback callback);

    /**
     * Overloaded with the no-argument start that follows; nothing in the interface says which one
     * a caller must use or in what order.
     */
    void start(Context context);

    void start();

    void refresh();

    void attach(Context context, CompositeDisposable compositeDisposable, AttachCallback callback);

    /**
     * Mixes both styles: it returns a Single and also takes the caller's CompositeDisposable.
     */
    Single<ObserverResult> observe(Context context, CompositeDisposable compositeDisposable, String value);

    void subscribe(Context context, CompositeDisposable compositeDisposable, String value);

    Observable<ImageResult> pickImage(Context context, ImageSelector imageSelector);

    void clearCache();

    void reportError(Context context, CompositeDisposable compositeDisposable, String value,
            ErrorMessageCallback callback);

    void deleteAttachment(Context context, String value, CompositeDisposable compositeDisposable,
            DeleteAttachmentCallback callback);

    void cancel(Context context, CompositeDisposable compositeDisposable, String value, CancelCallback callback);

    void closeConversation(Context context, String first, String second, CompositeDisposable compositeDisposable,
            CloseCallback callback);

    Single<BpruCustomerEnrollmentResponse> enroll(Context context, String first, String second, Map<String, String> map);

    Single<QffVerificationResponse> verify(Map<String, String> map);

    void close(Context context, CompositeDisposable compositeDisposable, CloseCallback callback);

    void cancelAttachment(Context context, CompositeDisposable compositeDisposable, String first, String second,
            CancelAttachmentCallback callback);

    void request(Context context, String first, String second, CompositeDisposable compositeDisposable,
            ExtensionsKt extensions);

    /**
     * The boxed Double allows null as well as a number, unlike the primitive double that getAmount
     * returns; how null is handled is left to the implementation.
     */
    void track(Context context, Double value, CompositeDisposable compositeDisposable, MessageCenterEvents events);

    void startConversation(Context context, CompositeDisposable compositeDisposable, String first, String second,
            MessageCenterModel messageCenterModel);

    void subscribeStatus(Context context, CompositeDisposable compositeDisposable, String value,
            StatusCallback callback);

    void reset();

    /**
     * Has the same parameter shape as execute further down, so implementations alone distinguish
     * the two.
     */
    void post(Context context, CompositeDisposable compositeDisposable, Runnable runnable);

    /**
     * Shares its signature with openComposer; both take a ComposerHint and return nothing.
     */
    void navigate(Context context, ComposerHint composerHint);

    void openComposer(Context context, ComposerHint composerHint);

    void sync(Context context);

    /**
     * Accepts the same RivendellEnrolmentEvent type that getEnrolmentEvents streams, so events
     * from that stream can be passed back here.
     */
    boolean handleEnrolment(RivendellEnrolmentEvent rivendellEnrolmentEvent);

    void release(Context context);

    void sync();

    void release();

    String getToken(Context context);

    /**
     * Returns a Single and also takes a CancelCallback, so a caller may get the outcome both ways.
     */
    Single<GetUserDataResponse> fetchUserData(Context context, CompositeDisposable compositeDisposable, String value,
            CancelCallback callback);

    EventStream<RivendellEnrolmentEvent> getEnrolmentEvents();

    boolean isEnabled();

    Observable<String> observeUpdates(Context context);

    double getAmount();

    int getCount();

    boolean isSupported(Context context);

    DialogFragment createDialog();

    boolean isAllowed(Context context);

    int getIndex();

    boolean isConfigured(Context context);

    String getId();

    Fragment createFragment();

    int getSize();

    RewardsSectionDowntime getRewardsSectionDowntime();

    String getName();

    String getTitle();

    boolean isActive();

    boolean isAvailable();

    boolean isVisible();

    boolean isReady();

    boolean isLoaded();

    boolean isRegistered();

    boolean isEnrolled();

    String getLabel();

    String getMessage();

    /**
     * The boxed Boolean lets callers pass null as well as true or false.
     */
    void update(Boolean value);

    boolean isLoggedIn();

    void stop();

    Completable submit(Context context, String value);

    void pause();

    void execute(Context context, CompositeDisposable compositeDisposable, Runnable runnable);

    void resume();
}
