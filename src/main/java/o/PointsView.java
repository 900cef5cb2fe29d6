/*
 * Screen contract, on top of BaseView, for loading, empty, retry and success states, message and
 * title text, a dialog shown and dismissed, and closing.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface PointsView
  extends BaseView
{
  public abstract void dismissDialog();
  
  public abstract void showRetry();
  
  public abstract void showMessage(String paramString);
  
  public abstract void hideLoading();
  
  public abstract void showDialog();
  
  public abstract void close();
  
  public abstract void showTitle(String paramString);
  
  public abstract void showLoading();
  
  public abstract void showEmptyState();
  
  public abstract void showSuccess();
}
