package core

import android.app.Application
import com.bp.mobile.bpme.commonlibrary.BaseLibrary
import com.bp.mobile.bpme.commonlibrary.CommonLibrary
import com.bp.mobile.bpme.commonlibrary.core.module.LibraryModule
import com.bp.mobile.bpme.feedbacklibrary.FeedbackLibrary
import com.bp.mobile.bpme.homescreenlibrary.HomeScreenLibrary
import com.bp.mobile.bpme.onboardinglibrary.OnboardingLibrary
import com.bp.mobile.bpme.payforfuellibrary.PayForFuelLibrary
import com.bp.mobile.bpme.preorder.PreorderLibrary
import com.bp.mobile.bpme.registrationlibrary.RegistrationLibrary
import com.bp.mobile.bpme.rivendelllibrary.RivendellLibrary

/**
 * Creates the app's feature libraries and starts each: onCreate registers it with the ComponentRegistry;
 * a library module that is available is attached to the application; an enabled library is loaded.
 */
object ApplicationInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        val libraries: List<BaseLibrary> = listOf(
            CommonLibrary(),
            OnboardingLibrary(),
            RegistrationLibrary(),
            PayForFuelLibrary(),
            HomeScreenLibrary(),
            PreorderLibrary(),
            FeedbackLibrary(),
            RivendellLibrary()
        )
        for (library in libraries) {
            library.onCreate()
            if (library is LibraryModule && library.isAvailable) {
                library.attachContext(application)
            }
            if (library.isEnabled) {
                library.onLoad(application)
            }
        }
    }
}
