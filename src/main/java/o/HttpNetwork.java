/*
 * A presenter contract that loads details for a string key, requests an update and validates five
 * card strings.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface HttpNetwork extends BasePresenter {
    void loadDetails(String str, HttpHeaders$Companion httpHeaders$Companion);

    void requestUpdate();

    boolean validateCard(String str, String str2, String str3, String str4, String str5);
}
