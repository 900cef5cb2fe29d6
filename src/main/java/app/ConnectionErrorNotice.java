/*
 * A notice of the internet-connection-error type that requires a non-null dialog and dismisses
 * that dialog when performed.
 */
package app;

public final class ConnectionErrorNotice extends Notice {
    private DismissibleDialog dialog;

    public ConnectionErrorNotice(DismissibleDialog dialog) {
        super(NoticeType.INTERNET_CONNECTION_ERROR, null);
        NullChecks.checkParameter(dialog, "");
        this.dialog = dialog;
    }

    @Override
    public final void perform() {
        this.dialog.dismiss();
    }
}
