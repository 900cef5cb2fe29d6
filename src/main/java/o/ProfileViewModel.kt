/*
 * Groups process-wide static helpers: a small error-rule observer, an in-memory string value, and
 * URL helpers that find Custom Tabs browsers, pass a URL to the host's URI handler, or open it
 * with a fallback dialog.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import java.util.ArrayList

public object ProfileViewModel {

    /**
     * Holds error displays registered from outside in titles, plus rules that link one error type
     * to another.
     */
    object ProfileObserver {

        @JvmField
        val titles = hashSetOf<ErrorDisplay>()
        private val observed = mutableListOf<ErrorRule>()

        /**
         * The single built-in rule pairs the transaction error with the internet connection error.
         */
        init {
            observed.add(
                Device(
                    ErrorType.TRANSACTION_ERROR,
                    ErrorType.INTERNET_CONNECTION_ERROR
                )
            )
        }

        // When a rule's source error is present, its target error is triggered
        fun notifyObservers() {
            // Rules of other types are skipped; nothing happens unless both the source and the
            // target displays are registered.
            for (name in observed) {
                if (name is Device){
                    findTitle(name.source)?.let {
                        findTitle(name.target)?.trigger()
                    }
                }
            }
        }

        /**
         * Linear scan; if several displays share a key, the hash set's iteration order decides
         * which one is returned.
         */
        private fun findTitle(name: ErrorType): ErrorDisplay? {
            for (title in titles) {
                if (title.key == name) return title
            }
            return null
        }
    }

    @JvmStatic
    fun setStoredValue(value: String?) {
        ProfileViewModel.storedValue = value
    }

    @JvmStatic
    fun getStoredValue() = ProfileViewModel.storedValue

    // Browsers that also offer a Custom Tabs service
    @JvmStatic
    fun queryCustomTabsApps(context: Context): ArrayList<ResolveInfo> {
        val pm = context.packageManager
        // An http URI with an empty host matches installed browsers; each is kept only if its
        // package also resolves the Custom Tabs service action, so the list is empty when none
        // does.
        val activityIntent = Intent()
        activityIntent.setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)

            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        return packagesSupportingCustomTabs
    }

    // Hands the URL to the current host's URI handler, if there is one
    @JvmStatic
    fun notifyUrl(urlValue: String) {
        if (UiRegistry.instance == null) {
            UiRegistry.instance = UiRegistry()
        }
        // The URL is dropped silently when there is no live host, the host is not a
        // BaseCommunicationApi, or it has no URI handler.
        UiRegistry.instance.hostReference?.get()?.let {
            if( it is BaseCommunicationApi){
                it.getUriHandler()?.let {
                    barcode ->
                    barcode.handleUri(Uri.parse(urlValue), null, null)
                }
            }
        }
    }

    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri.toString())
        // Checking for a matching activity first avoids the exception startActivity throws when
        // there is none; the dialog is shown instead.
        val canOpenUri = context.packageManager.queryIntentActivities(intent, 0)
        if (canOpenUri.isNotEmpty()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            AlertDialog.Builder(context).setTitle(R.string.update_browser)
                .setMessage(R.string.error_404)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /**
     * Held only in memory, so it is null again after the process restarts.
     */
    private var storedValue: String? = null
}
