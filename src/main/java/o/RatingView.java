/*
 * Declares the screen operations a rating view offers on top of BaseView. These cover showing and
 * hiding loading, progress, errors and messages, dismissing, refreshing, enabling, and showing
 * sections such as the header, toolbar, tabs, rating, review and summary.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface RatingView extends BaseView {
    void hideError();

    void hideLoading();

    void hideMessage();

    void dismiss();

    /**
     * A boolean overload of dismiss; the interface leaves the flag's effect to the implementation.
     */
    void dismiss(boolean flag);

    void hideProgress();

    void refresh();

    void refresh(boolean flag);

    void setEnabled(boolean enabled);

    void showAction();

    void showActions();

    void showBadge();

    void showContent();

    void showDetails();

    /**
     * The overload with GenericDialogueDetails shows details from a supplied model instead of from
     * the view's own state.
     */
    void showDetails(GenericDialogueDetails genericDialogueDetails);

    void showDialog();

    void showDialogs();

    void showEmptyState();

    /**
     * An error can be shown with a message alone or with a separate title.
     */
    void showError(String message);

    void showError(String title, String message);

    void showFooter();

    void showHeader();

    void showIcon();

    void showItem();

    void showItems();

    void showLayout();

    void showLoading();

    /**
     * A message can be given as an int id, an id plus text, or a title plus text.
     */
    void showMessage(int messageId);

    void showMessage(int messageId, String message);

    void showMessage(String title, String message);

    void showMenu();

    void showPager();

    void showProgress();

    void showRating();

    void showResults();

    void showReview();

    void showState();

    void showSubtitle();

    void showSummary();

    void showTabs();

    void showTheme();

    void showTitle();

    void showToolbar();
}
