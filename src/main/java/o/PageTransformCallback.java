/*
 * Drives a ViewPager2 PageTransformer from scroll callbacks, giving each attached page its offset
 * from the current scroll position. Nothing happens until the public transformer field is set.
 * Selection and scroll-state changes are ignored.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformCallback extends ViewPager2.OnPageChangeCallback {
    private final LinearLayoutManager layoutManager;
    public ViewPager2.PageTransformer transformer;

    public PageTransformCallback(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.transformer == null) {
            return;
        }
        // Negated so that pages move left, toward negative offsets, as the scroll moves forward.
        float offset = -positionOffset;
        for (int index = 0; index < this.layoutManager.getChildCount(); index++) {
            View childAt = this.layoutManager.getChildAt(index);
            if (childAt != null) {
                // With position 2 and positionOffset 0.25, the page at adapter position 3 gets 3 -
                // 2 - 0.25 = 0.75, and the page at position 2 gets -0.25.
                this.transformer.transformPage(childAt, (this.layoutManager.getPosition(childAt) - position) + offset);
            } else {
                // A null child here means the layout manager's child count and its children
                // disagree, so transforming stops with both numbers in the message.
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", Integer.valueOf(index), Integer.valueOf(this.layoutManager.getChildCount())));
            }
        }
    }
}
