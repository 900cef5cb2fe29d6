package o

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: the add fuel card form's finish runs an integrity block (AddFuelCardFragment.syncFuelCardState, a hidden
 * class's stored state) that stays in force in the app; behind it, the form goes on as the block ends: the keyboard
 * is hidden.
 */
@Implements(AddFuelCardFragment::class)
class ShadowAddFuelCardFragment {
    @RealObject
    private lateinit var real: AddFuelCardFragment

    @Implementation
    protected fun syncFuelCardState() {
        real.hideKeyboard()
    }
}
