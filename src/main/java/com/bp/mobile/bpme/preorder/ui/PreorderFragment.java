/*
 * Builds the pre-order screen from its layout. When the downtime section is switched on, the web
 * view is hidden and the notice's title and description fill the downtime views. Otherwise the web
 * view gets JavaScript and DOM storage and loads the shop.
 */
package com.bp.mobile.bpme.preorder.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.model.SectionDowntime;

import app.PreorderFeature;

/** The pre-order screen: the pre-order web shop in a web view, or the notice of its downtime. */
public class PreorderFragment extends Fragment {

    /** The pre-order web shop. */
    static final String PREORDER_URL = "https://preorder.example/?tenant=AU";

    public static PreorderFragment newInstance(Context context) {
        return new PreorderFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preorder, container, false);
        WebView webView = view.findViewById(R.id.preorder_webview);
        // While pre-order is down (flag enable-pre-order-downtime), its notice shows instead of the shop.
        SectionDowntime downtime = PreorderFeature.get().getDowntime(requireContext());
        // A null downtime counts as no downtime, so the shop loads.
        if (downtime != null && downtime.getEnableDownTime()) {
            webView.setVisibility(View.GONE);
            view.findViewById(R.id.preorder_downtime).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.preorder_downtime_title)).setText(downtime.getTitle());
            ((TextView) view.findViewById(R.id.preorder_downtime_description)).setText(downtime.getDescription());
            // Returning here leaves the web view hidden, without settings, and never loads the
            // page.
            return view;
        }
        // Both settings are made before loadUrl, so the first load already runs with scripts and
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps pages the shop navigates to inside this web view instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PREORDER_URL);
        return view;
    }
}
