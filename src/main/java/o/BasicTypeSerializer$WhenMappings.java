/*
 * Presenter interface with cancel, confirm and dismiss handlers plus read and write actions.
 */
package o;

public interface BasicTypeSerializer$WhenMappings extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void read();

    void write();
}
