/*
 * View contract driven by the draft-message presenter. It covers list updates, popups with or
 * without a list, messages, errors, a pass result and finishing.
 */
package o;

import android.content.Context;
import android.view.View;

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.List;

public interface EncryptionFactoryView extends BaseView {
    void finishView();

    void initialize(Context context);

    void refresh();

    void removeItem(DraftMessage draftMessage);

    void showError();

    void showMessage(String msg);

    void showPopup(View view);

    void showPopup(View view, List<DraftMessage> list);

    /**
     * Called after hideProgress by the success callback in EncryptionFactoryNullEncryption.
     */
    void showResult(GooglePassResponse googlePassResponse);
}
