/*
 * Dialog click listener that passes its stored environment type and the dialog to
 * EdgeEndpoint$EdgeEnvironmentType.handleDialogClick, whichever button was clicked.
 */
package o;

import android.content.DialogInterface;

public final class EdgeDataEntitySerializer implements DialogInterface.OnClickListener {
    private EdgeEndpoint$EdgeEnvironmentType environmentType;

    public EdgeDataEntitySerializer(EdgeEndpoint$EdgeEnvironmentType environmentType) {
        this.environmentType = environmentType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EdgeEndpoint$EdgeEnvironmentType.handleDialogClick(this.environmentType, dialogInterface);
    }
}
