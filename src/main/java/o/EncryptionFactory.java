/*
 * Presenter contract for a list of DraftMessage items: loading, refreshing, clearing, and handling
 * a click, an edit or a delete of a single item.
 */
package o;

import android.view.View;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

import java.util.List;

public interface EncryptionFactory extends BasePresenter {
    void attachView(View view, List<DraftMessage> list);

    void clear();

    void delete(DraftMessage draftMessage);

    void edit(DraftMessage draftMessage);

    void loadData();

    void onItemClick(DraftMessage draftMessage);

    void refresh();
}
