package o

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments. Those that look their views up through a cache (o/GenericDialogFragment.kt,
 * o/VerifyAccountDialog.kt) override the two lookups; by default a view is looked up in the dialog's view each time.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    open fun clearFindViewByIdCache() {}
}
