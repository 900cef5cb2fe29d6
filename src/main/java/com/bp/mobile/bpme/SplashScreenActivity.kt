package com.bp.mobile.bpme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ErrorType
import app.SplashErrorConsumer
import com.bp.mobile.bpme.aus.R
import io.reactivex.Completable
import o.AppInfo
import o.ProductionSchedulerProvider
import o.StartupPresenter
import o.StartupView

/**
 * The launcher: shows the splash while StartupPresenter runs the start-up checks (stored session,
 * forced update, new-version message, network and maintenance), then opens app.MainActivity.
 */
class SplashScreenActivity : AppCompatActivity(), StartupView {

    private lateinit var presenter: StartupPresenter
    private lateinit var progress: View

    /** Set once the stored session was loaded (progress hidden without an error). */
    private var sessionLoaded = false
    private var errorShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_launcher)
        progress = requireViewById<View>(R.id.splash_launcher_progress)

        presenter = StartupPresenter(this, this, AppInfo(), ProductionSchedulerProvider.getInstance())
        presenter.initView(this)
        // A failure of the start-up checks shows the generic error instead of ending the app.
        Completable.fromAction {
            presenter.onStart()
            presenter.checkVersionMessage()
        }.subscribe({}, SplashErrorConsumer(this))
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /** Goes on once the session is loaded and no message waits to be dismissed. */
    private fun continueWhenReady() {
        if (sessionLoaded && !errorShown && !presenter.isMessageShown()) {
            presenter.checkNetworkAndMaintenance()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, app.MainActivity::class.java))
        finish()
    }

    override fun finishActivity() {
        finish()
    }

    override fun navigateNext() {
        openMain()
    }

    override fun navigateHome() {
        openMain()
    }

    override fun showMaintenance() {
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_launcher_maintenance_title)
            .setMessage(R.string.splash_launcher_maintenance_message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_launcher_ok) { _, _ -> finish() }
            .show()
    }

    override fun showError(errorType: ErrorType) {
        errorShown = true
        progress.visibility = View.GONE
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_launcher_error_title)
            .setMessage(R.string.splash_launcher_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_launcher_ok) { _, _ -> finish() }
            .show()
    }

    override fun showForceUpdateAlert(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_launcher_update) { _, _ ->
                if (presenter.canOpenStore()) {
                    startActivity(presenter.getStoreIntent())
                }
                finish()
            }
            .show()
    }

    override fun showAlert(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.splash_launcher_ok, null)
            .setOnDismissListener {
                presenter.setMessageShown(false)
                continueWhenReady()
            }
            .show()
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun showProgressOnTop() {
        progress.visibility = View.VISIBLE
    }

    override fun showProgressOnTopWithBackground() {
        progress.visibility = View.VISIBLE
    }

    override fun showProgressWithBackground() {
        progress.visibility = View.VISIBLE
    }

    /**
     * The presenter hides the progress when the session is loaded, and also just before it shows
     * an error; the next step waits for the current message so an error shown in it wins.
     */
    override fun hideProgress() {
        progress.visibility = View.GONE
        progress.post {
            sessionLoaded = true
            continueWhenReady()
        }
    }

    override fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun showSimpleDialogWithDismissOnPositiveButton(title: String, message: String, positiveButtonText: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {

        /** Error consumer of the start-up checks (app.SplashErrorConsumer): shows the generic error. */
        @JvmStatic
        fun handleSplashFailure(activity: SplashScreenActivity) {
            activity.showError(ErrorType.GENERIC_ERROR)
        }
    }
}
