/*
 * Configures a ViewPager2 in one call. It sets horizontal paging, the adapter, an offset page
 * transformer, a margin decoration on its inner RecyclerView and a page change callback.
 */
package o

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerSetup {
    companion object {
        fun setUpViewPager(
            appContext: Context,
            viewPager: ViewPager2,
            adapter: PageAdapter,
            pageOffset: Float,
            pageMarginResource: Int,
            pageChangeCallback: ViewPager2.OnPageChangeCallback
        ) {
            viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            viewPager.setAdapter(adapter)
            // Keeps two pages on each side of the current page laid out, so neighbouring pages
            // exist while the transformer offsets them.
            viewPager.setOffscreenPageLimit(2)

            viewPager.setPageTransformer(OffsetPageTransformer(pageOffset))

            // Item decoration for the page margin
            val pageMargin: RecyclerView.ItemDecoration = MarginItemDecoration(appContext, pageMarginResource)
            // ViewPager2 lays out its pages in this RecyclerView, so the margin decoration is
            // added there.
            viewPager.mRecyclerView.addItemDecoration(pageMargin)

            // Register the page change callback
            viewPager.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer.add(pageChangeCallback)
        }
    }
}
