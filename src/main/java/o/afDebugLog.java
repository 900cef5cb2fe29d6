package o;

import android.view.View;

/**
 * Returns holders and view types. afInfoLog inflates each view type as a layout resource id.
 */
public interface afDebugLog {
   onConversionDataFail createViewHolder(View view, int viewType);

   int debugViewType();

   int defaultViewType();

   int warnViewType();
}
