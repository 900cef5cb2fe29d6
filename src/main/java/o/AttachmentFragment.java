/*
 * Shows a titled web page in a WebView inside a fragment, with toolbar setup and back navigation.
 * newInstance puts the title and url into the argument bundle, onCreate reads them back, and
 * onAttach keeps the hosting context as a ToolbarHost. onViewCreated then passes the title, icons
 * and a back listener to that host, configures the WebView and loads the url. WebPageClient calls
 * showProgressWithBackground and hideProgress on this fragment as pages load, and goBack pops the
 * activity's back stack.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public class AttachmentFragment extends BaseFragment implements BackHandler {
   private String title;
   private String url;
   private ToolbarHost host;

   public AttachmentFragment() {
   }

   public static AttachmentFragment newInstance(String title, String url) {
      Bundle args = new Bundle();
      args.putString("title", title);
      args.putString("url", url);
      AttachmentFragment fragment = new AttachmentFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Arguments exist only when the fragment was built through newInstance; a fragment made with
      // the bare constructor gets null from getArguments() here.
      this.title = this.getArguments().getString("title");
      this.url = this.getArguments().getString("url");
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The hosting activity must implement ToolbarHost, or this cast throws ClassCastException
      // before any view is created.
      this.host = (ToolbarHost)context;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_attachment, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.host.read(this.title, R.drawable.ic_back, R.drawable.gradient_background, new AttachmentBackListener(this), 0);
      WebView webView = (WebView)view.findViewById(R.id.web_view);
      // JavaScript, script-opened windows and DOM storage are enabled together so the loaded page
      // can run its scripts and keep local storage.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.setWebViewClient(new WebPageClient(this));
      webView.loadUrl(this.url);
   }

   @Override
   public final void goBack() {
      FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
      // pops the top entry off the back stack
      fragmentManager.popBackStack();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Hides any indicator still showing when the view goes away mid-load, because onPageFinished
      // would otherwise be the only thing that hides it.
      this.hideProgress();
   }

   @Override
   public BasePresenter getPresenter() {
      return new AttachmentPresenter(this);
   }

   /**
    * Always false, so both shouldOverrideUrlLoading overloads in WebPageClient let the WebView
    * follow every link itself.
    */
   protected static boolean shouldOverrideNavigation() {
      return false;
   }
}
