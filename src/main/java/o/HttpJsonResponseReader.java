/*
 * A view contract that clears itself, toggles a loading state and shows details with a string.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface HttpJsonResponseReader extends BaseView {
    void clear();

    void setLoading(boolean z);

    void showDetails(HttpHeaders$Companion httpHeaders$Companion, String str);
}
