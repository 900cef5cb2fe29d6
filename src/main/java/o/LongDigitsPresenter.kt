/*
 * Presenter whose input pattern is a run of at least five digits: "12345" fits the whole pattern,
 * "1234" does not.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import o.EdgeConstants
import java.util.regex.Pattern

open class LongDigitsPresenter<T: EdgeEndpointMarker>(
    context: Context,
    assurance: EdgeConstants.SharedState.Assurance,
    schedulerProvider: BaseSchedulerProvider
) : EdgeConstants.SharedState.Hub<T>(context, assurance, schedulerProvider), EdgeDataMarker {

    private val pattern: Pattern = Pattern.compile("\\d{5,}")

    /**
     * Declared final, so subclasses always enable the check before the parent handles the value.
     */
    final override fun read(value: String) {
        setCheckEnabled(true)
        super.read(value)
    }

    override fun write(): Pattern = pattern

}
