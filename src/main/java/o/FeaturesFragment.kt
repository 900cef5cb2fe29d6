/*
 * Base fragment that forces its lazily built scopes as soon as its view is created.
 */
package o

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class FeaturesFragment : Fragment, ConnectionAware {
    /**
     * With layout id 0, Fragment inflates no view unless a subclass overrides onCreateView.
     */
    constructor(): this(0)
    private constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    private val scopes by lazy(FragmentScopeProvider(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Eagerly initialize lazy scopes
        checkNotNull(scopes)
    }
}
