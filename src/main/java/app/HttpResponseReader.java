/*
 * Presenter contract: attaches to a Fragment with a ResponseView, then handles selection,
 * validation, submission, cancel, refresh and the storing or clearing of values.
 */
package app;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import o.DeleteAccountCallback;

public interface HttpResponseReader extends BasePresenter {
    void attachTo(Fragment fragment, ResponseView view);

    void clearStoredValues();

    void select(String value);

    void setSelectedId(String id);

    void validate();

    DeleteAccountCallback getResultCallback();

    void loadDetails();

    void onCancel();

    void storeValue(String first, String second);

    void refresh();

    void resetState();

    void submit();
}
