/*
 * Contract a screen implements so presenting code can switch it between loading, content, error,
 * empty and other states, show messages, toasts and fragments, and toggle a button. Several show
 * calls come in immediate and delayed pairs, such as rating, queue, description, metadata, result
 * and home.
 */
package o;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface ContentView extends BaseView {

    void setLoading(boolean enabled);

    void setRefreshing(boolean enabled);

    void showContent();

    /**
     * One overload takes an int resource id, the other literal text.
     */
    void showError(int resId);

    void showError(String error);

    void showToast(String message);

    void hideLoading();

    void showRating();

    void showRatingDelayed();

    void showQueue();

    void showQueueDelayed();

    void showBinderRequest();

    void showDescription();

    void showDescriptionDelayed();

    void showMetadata();

    void showMetadataDelayed();

   void showDetails();

    void showResult();

    void showResultDelayed();

    void showEmpty();

    void showWarning(String message);

    void setButtonEnabled(boolean flag);

    void hideContent();

    void showHome();

    void showSearch();

    void showTitle(String title);

    void showHomeDelayed();

    void showFragment(Fragment fragment, FragmentOptions hint);

    void clearInput();

    void showMessage(String message);
}
