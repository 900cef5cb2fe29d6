package o;

import android.webkit.WebViewClient;
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptInterface;

/**
 * A web page screen's presenter as the coffee club page (o/CoffeeSubscriptionFragment.kt) reads it: it loads the
 * page's content, and gives the page's client, its bridge object and the name the page knows the bridge by
 * (the build's JavascriptPresenterImpl has the last three).
 */
public interface Configurable {
  void loadContent();

  WebViewClient getWebViewClient();

  JavascriptInterface getJavascriptInterface();

  String getJavascriptName();
}
