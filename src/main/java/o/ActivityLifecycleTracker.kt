package o

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

object ActivityLifecycleTracker: Application.ActivityLifecycleCallbacks {
    private val activityStack = LinkedHashSet<EquatableWeakReference<Activity>>()

    override fun onActivityPaused(activity: Activity) {
        AdobeUtils().onLifeCyclePause()
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        AdobeUtils().onLifeCycleResume()
    }

    override fun onActivityStarted(activity: Activity) {
        activityStack.add(EquatableWeakReference(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        activityStack.remove(EquatableWeakReference(activity))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The shared current-activity slot lets go of an activity that is gone.
        val holder = ActivityHolder.instance
        if (holder != null && holder.activityRef?.get() === activity) {
            holder.activityRef = null
        }
    }

    // The one shared current-activity reference (ActivityHolder) follows the created/resumed activity.
    private fun setCurrentActivity(activity: Activity) {
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = ActivityHolder()
        }
        ActivityHolder.instance!!.activityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    // Most recently started activity that is still alive and not of one of the given classes.
    @JvmStatic
    fun findActivityExcluding(vararg excludedClasses: Class<out Activity>): Activity? =
        activityStack
            .reversed()
            .firstNotNullOfOrNull {
                it.get()?.takeUnless { activity ->
                    activity::class.java in excludedClasses
                }
            }

    // Weak reference that compares equal to another one holding the same referent,
    // so a stopped activity can be removed from the set.
    internal class EquatableWeakReference<T>(referent: T): WeakReference<T>(referent) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val referent = get() ?: return false
            return referent == (other as? EquatableWeakReference<*>)?.get()
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
