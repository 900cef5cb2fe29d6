/*
 * Extends the base view contract with one parameterless callback that refreshes the view.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface BaseEventView extends BaseView {
  void updateView();
}
