package com.bp.mobile.bpme.preorder.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;

/** The pre-order screen (J34): the pre-order web shop in a web view. */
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
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PREORDER_URL);
        return view;
    }
}
