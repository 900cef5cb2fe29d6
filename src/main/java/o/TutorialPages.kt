package o

import androidx.fragment.app.Fragment

/** Picks pages out of the page list. */
object Rewards {
    /** Kotlin's listOf, as the pump-unlock presenter calls it for the events it waits for. */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}

/** One tutorial page's fragment (ItemFragment.newInstance, under the name MessagePagerAdapter calls). */
fun ItemFragment.Companion.write(entry: AdobeCallback.Entry?, primaryColor: String?): Fragment =
    newInstance(entry, primaryColor)
