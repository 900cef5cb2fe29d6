package o;

import android.content.DialogInterface;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface AddFuelCardView extends BaseView {
    void showDialog(String title, String message, DialogInterface.OnClickListener action);

    void setFinishEnabled(boolean enabled);

    void enableTpin();

    void disableTpin();
}
