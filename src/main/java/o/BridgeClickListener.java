/*
 * On a click, posts an AttachBridgeTask to the configured WebView's queue, passing it the config's
 * bridge callback and that WebView.
 */
package o;

import android.view.View;
import android.webkit.WebView;

public final class BridgeClickListener implements View.OnClickListener {
   private WebConfig config;

   public BridgeClickListener(WebConfig config) {
      this.config = config;
   }

   @Override
   public void onClick(View view) {
      WebConfig config = this.config;
      ClickCallback bridge = config.bridge;
      WebView webView = config.webView;
      webView.post(new AttachBridgeTask(bridge, webView));
   }
}
