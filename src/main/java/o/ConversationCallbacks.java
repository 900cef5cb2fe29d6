/*
 * Contract for a conversation item: a dismiss action, an RxJava Single that loads a Result, state
 * flags, a title and a car wash item setter.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

import java.util.List;

public interface ConversationCallbacks {
    DismissAction dismissAction();
    Single<Result> loadResult();
    boolean isEnabled();
    String getTitle();
    boolean isSelected();
    boolean isEmpty();
    boolean isVisible();
    void setItems(List<? extends CarWashInfo> list);
}
