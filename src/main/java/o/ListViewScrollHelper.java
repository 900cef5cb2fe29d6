/*
 * Scrolls a ListView by a pixel amount and tests whether it can scroll further. From API 19 it
 * uses the platform methods, and on older releases it emulates them from child view positions.
 */
package o;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/*
Compat util for ListView and Scroll capabilities.
 */
public final class ListViewScrollHelper {
    public static void scrollListBy(ListView listView, int y) {
        if (Build.VERSION.SDK_INT >= 19) {
            Api19Impl.scrollListBy(listView, y);
            return;
        }

        int firstPos = listView.getFirstVisiblePosition();
        if (firstPos == AdapterView.INVALID_POSITION) {
            return;
        }

        final View firstView = listView.getChildAt(0);
        if (firstView == null) {
            return;
        }
        // Moving the first child's top by -y shifts the content. For example, a top of 10 with y
        // of 40 gives a newTop of -30, so the content moves up 40 pixels.
        int newTop = firstView.getTop() - y;
        listView.setSelectionFromTop(firstPos, newTop);
    }

    public static boolean canScrollList(ListView listView, int direction) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19Impl.canScrollList(listView, direction);
        }
        final int childCount = listView.getChildCount();
        if (childCount == 0) {
            return false;
        }

        final int firstPosition = listView.getFirstVisiblePosition();
        if (direction > 0) {
            final int lastBottom = listView.getChildAt(childCount - 1).getBottom();
            // Scrolling down is possible if items lie after the visible ones, or if the last child
            // reaches past the bottom padding edge. For example, first 15, 5 children and count 20
            // gives 20 < 20, which is false, so only the bottom edge decides.
            return firstPosition + childCount < listView.getCount() ||
                    lastBottom > listView.getHeight() - listView.getListPaddingBottom();
        } else {
            final int firstTop = listView.getChildAt(0).getTop();
            // A zero or negative direction checks upward: either items exist above the first
            // visible one, or the first child's top sits above the top padding.
            return firstPosition > 0 || firstTop < listView.getListPaddingTop();
        }
    }

    static class Api19Impl {

        static void scrollListBy(ListView listView, int y) {
            listView.scrollListBy(y);
        }


        static boolean canScrollList(ListView listView, int direction) {
            return listView.canScrollList(direction);
        }
    }
}
