/*
 * Shows a bundled HTML page in a WebView, passing the card's Secure3DData to it as URL query
 * parameters and exposing a bridge object to the page's JavaScript as "android". newInstance puts
 * the data and the additional-data flag in the arguments. It keeps the bridge both in a field and
 * as the target fragment, so the bridge can be recovered when the framework recreates the
 * fragment. The host activity supplies the toolbar, whose button pops the page. While the view
 * exists, the window carries FLAG_SECURE, which onResume sets and onDestroyView clears, each also
 * mirrored through ScreenSecurityManager.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.walletlibrary.model.Secure3DData;

public class CardinalWebFragment extends Fragment {
    /**
     * The object injected into the page. It is set by newInstance, or taken from the target
     * fragment in onCreate after recreation.
     */
    private Object jsBridge;
    private ToolbarHost host;
    private WebView webView;
    /**
     * onCreate assigns this in both branches, so the unboxing in onCreateView's if always finds a
     * value.
     */
    private Boolean withAdditionalData;
    private Secure3DData secure3dData;

    /** The page for [data]'s card; its bridge "android" is [bridge] (the screen that waits for the page's answer). */
    public static CardinalWebFragment newInstance(Secure3DData data, boolean withAdditionalData, Object bridge) {
        CardinalWebFragment fragment = new CardinalWebFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("secure3DData", data);
        arguments.putBoolean("isWithAdditionalData", withAdditionalData);
        fragment.setArguments(arguments);
        fragment.jsBridge = bridge;
        // The bridge is cast to Fragment here, so newInstance needs a Fragment as its bridge; any
        // other type throws ClassCastException.
        fragment.setTargetFragment((Fragment) bridge, 0);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the flag falls back to false.
        if (this.getArguments() != null) {
            this.withAdditionalData = this.getArguments().getBoolean("isWithAdditionalData");
        } else {
            this.withAdditionalData = false;
        }
        this.secure3dData = (Secure3DData)this.getArguments().getParcelable("secure3DData");
        // Recreated by the framework, the page's bridge is the screen it was shown for, which the framework restores.
        if (this.jsBridge == null) {
            this.jsBridge = this.getTargetFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarHost, or attaching throws ClassCastException.
        this.host = (ToolbarHost)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is secured each time the page resumes; onDestroyView clears the same flag.
        this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // ScreenSecurityManager's shared instance is created lazily here or in onDestroyView,
        // whichever runs first.
        if (ScreenSecurityManager.instance == null) {
            ScreenSecurityManager.instance = new ScreenSecurityManager();
        }
        ScreenSecurityManager.instance.flagHolder.applySecureFlag();
    }

    @Override
    @JavascriptInterface
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attachment, container, false);
        // The toolbar button gets a CancelClickListener, which pops the back stack.
        this.host.setupToolbar(this.getString(R.string.cardinal_web_title), R.drawable.ic_back, R.drawable.gradient_background, new CancelClickListener(this), 0);
        this.webView = view.findViewById(R.id.web_view);
        // Builds the query string for the asset URL. When the flag is false, it ends at
        // "&isWithAdditionalData=false"; when it is true, the encoded personal details follow.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?");
        stringBuilder.append("cardinalToken=");
        stringBuilder.append(this.secure3dData.cardinalToken);
        stringBuilder.append("&mCorrelationId=");
        stringBuilder.append(this.secure3dData.correlationId);
        stringBuilder.append("&mCardNumber=");
        // Every run of whitespace is removed, so a card number of "1234 5678" is sent as 12345678.
        stringBuilder.append(this.secure3dData.cardNumber.replaceAll("\\s+", ""));
        stringBuilder.append("&mExpirationYear=");
        // The literal 20 is written before the stored year, so a two-digit year of 30 is sent as
        // 2030.
        stringBuilder.append("20");
        stringBuilder.append(this.secure3dData.expirationYear);
        stringBuilder.append("&mExpirationMonth=");
        stringBuilder.append(this.secure3dData.expirationMonth);
        stringBuilder.append("&mCurrencyCode=");
        stringBuilder.append("GBP");
        stringBuilder.append("&isWithAdditionalData=");
        stringBuilder.append(this.withAdditionalData);
        // Personal details are added only when the flag is true. Each one is passed through
        // Uri.encode, so spaces and characters such as & or = cannot split the query.
        if (this.withAdditionalData) {
            stringBuilder.append("&FirstName=");
            stringBuilder.append(Uri.encode(this.secure3dData.firstName));
            stringBuilder.append("&LastName=");
            stringBuilder.append(Uri.encode(this.secure3dData.lastName));
            stringBuilder.append("&Address=");
            stringBuilder.append(Uri.encode(this.secure3dData.address));
            stringBuilder.append("&City=");
            stringBuilder.append(Uri.encode(this.secure3dData.city));
            stringBuilder.append("&PostalCode=");
            stringBuilder.append(Uri.encode(this.secure3dData.postalCode));
            stringBuilder.append("&Phone=");
            stringBuilder.append(Uri.encode(this.secure3dData.phone));
            stringBuilder.append("&CountryCode=");
            stringBuilder.append(Uri.encode(this.secure3dData.countryCode));
            stringBuilder.append("&Email=");
            stringBuilder.append(Uri.encode(this.secure3dData.email));
        }
        String params = stringBuilder.toString();
        this.webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = this.webView.getSettings();
        // JavaScript must be on, or neither the page's scripts nor the "android" bridge run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        // Loads the bundled asset with the built query appended.
        webView.loadUrl("file:///android_asset/setup_cardinal_prod.html" + params);
        CardinalWebFragment me = this;
        // Setting an empty WebViewClient makes the WebView load navigations itself instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient() {});
        // Exposes jsBridge to the page's JavaScript as the global name android.
        webView.addJavascriptInterface(this.jsBridge, "android");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the FLAG_SECURE that onResume set, before the view is torn down.
        this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        if (ScreenSecurityManager.instance == null) {
            ScreenSecurityManager.instance = new ScreenSecurityManager();
        }
        ScreenSecurityManager.instance.flagHolder.clearSecureFlag();
        super.onDestroyView();
    }
}
