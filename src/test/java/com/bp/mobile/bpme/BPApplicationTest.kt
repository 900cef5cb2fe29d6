package com.bp.mobile.bpme

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry
import com.bp.mobile.bpme.commonlibrary.feature.flags.FeatureFlags
import com.google.firebase.FirebaseApp
import core.AppContextHolder
import core.ForegroundTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BPApplicationTest {

    /** Each test starts the app, and with it the container, anew. */
    @After
    fun stopContainer() = stopKoin()

    @Test
    fun applicationStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BPApplication)

        // attachBaseContext: the context holder and the Koin container hold the application
        assertSame(app, AppContextHolder.instance!!.provider)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Application>())
        assertSame(app, koin.get<Context>())

        // onCreate: notification channel, the eight libraries, the process lifecycle observer
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel("default-notification-channel")
        assertEquals("Pump transactions", channel.name)
        // (the registry is process-wide: earlier tests' starts registered theirs before this one)
        val started = ComponentRegistry.getInstance().libraries.takeLast(8)
        val names = started.map { it.javaClass.simpleName }
        assertEquals(
            listOf("CommonLibrary", "OnboardingLibrary", "RegistrationLibrary", "PayForFuelLibrary",
                "HomeScreenLibrary", "PreorderLibrary", "FeedbackLibrary", "RivendellLibrary"),
            names
        )
        assertEquals(6, ComponentRegistry.getInstance().menuActionHandlers.count { handler -> started.any { it === handler } })
        assertTrue(FeatureFlags.getInstance().isCarWashEnabled) // PayForFuelLibrary.onLoad ran
        assertEquals(1, FirebaseApp.getApps(app).size)
        // the application observes the process lifecycle (Robolectric runs no manifest provider, so the test moves
        // ProcessLifecycleOwner itself): start and stop mark the app in the foreground and the background
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.STARTED
        assertTrue(ForegroundTracker.isInForeground)
        process.currentState = Lifecycle.State.CREATED
        assertFalse(ForegroundTracker.isInForeground)
    }
}
