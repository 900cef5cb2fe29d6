/*
 * View contract for showing a list of DismissAction items, starting and finishing, and showing a
 * message made of one string or three.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;
import java.util.List;

public interface BaseUrlView extends BaseView
{
    void showActions(final List<DismissAction> actions);
    
    void start();
    
    void finish();
    
    void showMessage(final String message);
    
    void showMessage(final String first, final String second, final String third);
}
