package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: LoyaltyCardsFragment.onResume and onDestroyView begin with integrity blocks that need the hidden
 * runtime, which the app does not have. The test begins behind them: each does what follows its block.
 */
@Implements(value = LoyaltyCardsFragment::class, isInAndroidSdk = false)
class ShadowLoyaltyCardsFragment {

    @RealObject
    lateinit var fragment: LoyaltyCardsFragment

    @Implementation
    fun onResume() {
        ReflectionHelpers.setField(fragment, "mCalled", true)
        ScreenTracker.setCurrentScreen(ScreenTracker.Screen.REWARDS_CARDS)
        (fragment.basePresenter as LoyaltyCardsPresenter).loadCards()
    }

    @Implementation
    fun onDestroyView() {
        MethodHandles.privateLookupIn(LoyaltyCardsFragment::class.java, MethodHandles.lookup())
            .findSpecial(BaseFragment::class.java, "onDestroyView", MethodType.methodType(Void.TYPE), LoyaltyCardsFragment::class.java)
            .invoke(fragment)
        fragment.`_$_clearFindViewByIdCache`()
    }
}
