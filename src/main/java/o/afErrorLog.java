package o;

import android.view.View;

public final class afErrorLog implements View.OnClickListener {
   private afInfoLog adapter;

   @Override
   public final void onClick(View view) {
      // The view tag must be a String or null; any other type fails the cast.
      this.adapter.listener.onTagClick((String)view.getTag());
   }

   public afErrorLog(afInfoLog adapter) {
      this.adapter = adapter;
   }
}
