package com.bp.mobile.bpme.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.BaseNavigationActivity
import app.DeepLinkRouter
import app.MainActivity
import app.PasswordlessRequests
import com.bp.mobile.bpme.SplashScreenActivity
import o.ActivityHolder
import o.Message

/**
 * Receives the app's links: custom-scheme links (bpme://HOST), app links
 * (https://app.links.example/...), Firebase dynamic links and Google Assistant requests
 * (?pumpNumber=N). It hands the link to the app (Message.Attachment.handleIntent for the
 * custom-scheme screen, the Assistant and the referral code; DeepLinkRouter keeps the link itself),
 * then brings the main screen to the front, or starts the app from its launcher when no main screen
 * runs. The main screen opens the link's screen once it shows (DeepLinkRouter.route).
 */
class DeepLinkForwardingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate: from then on the shared current activity is this one.
        val running = ActivityHolder.instance?.activityRef?.get()
        super.onCreate(savedInstanceState)
        Message.Attachment.handleIntent(intent)
        // The passwordless e-mail's link comes back as the sign-in's redirect (oauth2callback) with its code.
        PasswordlessRequests.onCallback(intent?.data)
        DeepLinkRouter.keep(intent?.data)
        startActivity(nextIntent(running))
        finish()
    }

    private fun nextIntent(running: Activity?): Intent {
        return if (running is BaseNavigationActivity && !running.isFinishing) {
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            Intent(this, SplashScreenActivity::class.java)
        }
    }
}
