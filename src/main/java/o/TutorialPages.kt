package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

/** The pager adapter base of the tutorial pages. */
typealias PagerAdapterBase = FragmentStatePagerAdapter

/** Picks pages out of the page list. */
object Rewards {
    /** The page at [index], or null past the end. */
    @JvmStatic
    fun write(entries: List<AdobeCallback.Entry>, index: Int): AdobeCallback.Entry? = entries.getOrNull(index)
}

/** One tutorial page: its title and description. */
class ItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        text.text = listOfNotNull(title, description).joinToString("\n")
        return text
    }

    private var title: String? = null
    private var description: String? = null

    companion object {
        @JvmStatic
        fun write(entry: AdobeCallback.Entry?, primaryColor: String?): Fragment {
            val fragment = ItemFragment()
            fragment.title = entry?.title
            fragment.description = entry?.description
            return fragment
        }
    }
}
