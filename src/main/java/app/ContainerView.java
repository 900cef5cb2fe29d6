/*
 * View contract for a container screen: toggle a loading state, show a fragment with a transition
 * type, or clear.
 */
package app;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface ContainerView extends BaseView {
    void setLoading(boolean loading);
    void showFragment(Fragment fragment, TransitionType animationType);
    void clear();
}
