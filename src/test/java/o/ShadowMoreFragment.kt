package o

import com.bp.mobile.bpme.aus.R
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: MoreFragment.onResume begins with an integrity block that needs the hidden runtime, which
 * the app does not have. The test begins behind it: onResume does all that follows the block, line for line
 * (Fragment.onResume, the bottom navigation, the app bar, the presenter's onClickResume, and the pending link
 * handed to the row that opens it).
 */
@Implements(value = MoreFragment::class, isInAndroidSdk = false)
class ShadowMoreFragment {

    @RealObject
    lateinit var fragment: MoreFragment<*>

    @Implementation
    fun onResume() {
        ReflectionHelpers.setField(fragment, "mCalled", true)
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        val navigationWrapper = AppConfig.instance!!.navigationWrapperI
        navigationWrapper.showBottomNavigation(true)
        navigationWrapper.updateBottomNavigation(R.id.navigation_more)
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.setAppBar(fragment.getString(2131887335), R.drawable.ic_menu_grey, 0)
        fragment.basePresenter.onClickResume()
        PageSectionsAnalyticsTracker.logSectionScreenView(PageSectionsAnalyticsTracker.Section.MORE_SECTION_SCREEN)
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.ADD_CARD, AddCardClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.STATION_FINDER, StationFinderClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.CHATBOT, ChatbotClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.ACCOUNT, AccountClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.PROMO_CODE_AFTER_REGISTER, PromoCodeClickHandler(fragment))
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.REWARDS_CARDS, RewardsCardsClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.CLOSEST_STATION, ClosestStationClickHandler)
        )
    }
}
