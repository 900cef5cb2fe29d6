/*
 * Presenter contract extending BasePresenter that loads with a context, profile, SSO flag and
 * login identifier, and receives error text through onError.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface IdentityResponseView extends BasePresenter {

    void load(Context context, String profile, boolean isSso, String loginIdentifier);

    void onError(String error);

}
