/*
 * Narrows its parent's pattern to exactly nine digits: "123456789" fits, "12345678" does not. The
 * inherited read still enables the check first.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import o.EdgeConstants
import java.util.regex.Pattern

class NineDigitsPresenter(
    context: Context,
    assurance: EdgeConstants.SharedState.Assurance,
    schedulerProvider: BaseSchedulerProvider
): LongDigitsPresenter<EdgeEndpointMarker>(context, assurance, schedulerProvider), EdgeDataMarkerExtended {

    private val pattern: Pattern = Pattern.compile("[0-9]{9}")

    override fun write(): Pattern = pattern

}
