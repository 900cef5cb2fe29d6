package o;

import android.view.View;

import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority;

/** A renderer's view with its priority (TransactionSummaryRenderer), as the generators' manager collects it. */
public final class MessageCenterActivity$$ExternalSyntheticLambda10 extends GeneratedView {
    public MessageCenterActivity$$ExternalSyntheticLambda10(ViewPriority priority, View view) {
        super(priority, view);
    }
}
