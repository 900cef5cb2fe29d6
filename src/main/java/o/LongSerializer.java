/*
 * Declares the screen callbacks a presenter can drive on top of BaseView: progress, loading and
 * content visibility, titles and subtitles, dialogs, messages, warnings, amounts, events and
 * several list kinds. Many methods are overloaded by argument type, so a call with an int resource
 * id and one with a String reach different implementations.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface LongSerializer extends BaseView {
    void finishScreen();

    void hideContent();

    void hideProgressBar();

    void navigateBack();

    void refreshList();

    void setButtonEnabled(boolean enabled);

    void setLoading(boolean loading);

    void setSubtitle(String subtitle);

    void setTitle(int titleRes);

    void setTitle(String title);

    void showAmount(float amount, String label);

    void showCards();

    void showContent();

    void showDetails(int code, String title, String message);

    void showDialog();

    void showDialog(int messageRes);

    void showDialog(onGlobalLayout layout);

    void showDialog(String message);

    /**
     * Differs from the other showDialog overloads only by its boolean parameter, so calls passing
     * true or false resolve here.
     */
    void showDialog(boolean visible);

    void showEmptyState();

    void showEvent(EventData event, String label);

    void showLoyaltyCards();

    void showMessage(int messageRes);

    void showMessage(String message);

    void showOffers();

    void showPrompt();

    void showProgressBar();

    void showRetry();

    void showTokens();

    void showWarning(String message);

    void showMessage(String title, String message);

    void clearList();
}
