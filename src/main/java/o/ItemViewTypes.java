package o;

import android.view.View;

/**
 * Returns holders and view types. LayoutItemAdapter inflates each view type as a layout resource id.
 */
public interface ItemViewTypes {
   onConversionDataFail createViewHolder(View view, int viewType);

   int debugViewType();

   int defaultViewType();

   int warnViewType();
}
