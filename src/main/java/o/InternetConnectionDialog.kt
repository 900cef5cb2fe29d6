/*
 * Shows one shared no-connection alert, and the alert's lifetime is tied to a shared listener set.
 * getInstance creates a companion-held instance, and it has to run before showIfNeeded, which
 * dereferences that instance with !!. Each built dialog wraps the instance in an AppRelease and
 * hands it to DialogShowListener and DialogDismissListener. On dismissal the AppRelease is removed
 * from ProfileViewModelProfileObserver.listeners under a lock.
 */
package o

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.BaseActivity
import com.bp.mobile.bpme.aus.R

open class InternetConnectionDialog : BaseDialogFragment() {
    private var callbacks: Callbacks? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (AppManager.instance == null) {
            AppManager.instance = AppManager()
        }
        // The dialog is built on AppManager's current activity, not on this fragment's own
        // context; if there is no current activity, the !! throws.
        val activity : BaseActivity? = AppManager.instance
            .currentActivity
            ?.get() as BaseActivity?
        val dialog = AlertDialog.Builder(activity!!)
            .setTitle(R.string.call_failed_no_connection)
            .setMessage(R.string.check_network_connect_try_again)
            .setPositiveButton(android.R.string.ok, ScaleDetectorListeners.okListener)
            .create()

        // The same AppRelease object goes to both listeners, so removal on dismiss targets the
        // object the show listener was given.
        val release = AppRelease(instance)
        dialog.setOnShowListener(DialogShowListener(release))
        dialog.setOnDismissListener(DialogDismissListener(release))

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Callbacks {
        // if necessary, insert such method here
    }

    companion object {
        private var instance: InternetConnectionDialog? = null

        private const val tag = "InternetConnectionDialog"

        @JvmStatic
        fun getInstance(): InternetConnectionDialog {
            if (instance == null) {
                instance = InternetConnectionDialog()
            }
            return instance!!
        }

        // Shows the dialog unless it is already added and registered under its tag.
        @JvmStatic
        fun showIfNeeded(fragmentManager: FragmentManager) {
            // Calls show when the instance is not added, or when this manager holds no fragment
            // under the tag. For example, an instance that is added but not found in this manager
            // is still shown.
            if (!instance!!.isAdded || fragmentManager.findFragmentByTag(tag) == null) {
                instance!!.show(fragmentManager, tag)
            }
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        @JvmStatic
        fun addConnectionListener(release: AppRelease) {
            // Adding and notifying happen together under a lock on the observer instance, so a
            // concurrent add or remove cannot run between them.
            synchronized(ProfileViewModelProfileObserver.instance) {
                ProfileViewModelProfileObserver.listeners.add(release)
                ProfileViewModelProfileObserver.instance.onListenersChanged()
            }
        }

        @JvmStatic
        fun removeConnectionListener(release: AppRelease) {
            synchronized(ProfileViewModelProfileObserver.instance) {
                ProfileViewModelProfileObserver.listeners.remove(release)
                ProfileViewModelProfileObserver.instance.onListenersChanged()
            }
        }
    }
}
