/*
 * Abstract Fragment base that inflates a view binding with the supplied inflater function and
 * optionally records a screen view once the view exists. When the view is destroyed, it drops the
 * binding and cancels each child of the Api element found in the view model's scope context.
 * Subclasses supply the view model and the screen name. getBinding is valid only while the view
 * exists.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public abstract class PayloadSendException<VB extends LayoutBinding, WM extends ScreenViewModel> extends androidx.fragment.app.Fragment {
    /**
     * Gates the screen-tracking call in onViewCreated.
     */
    private boolean screenTrackingEnabled = true;
    private final AnalyticsClient<LayoutInflater, ViewGroup, Boolean, VB>
            bindingInflater;
    private VB binding;

    /**
     * Only non-null between onCreateView and onDestroyView. Outside that window the binding field is
     * null.
     */
    protected final VB getBinding() {
        VB vb = this.binding;
        AnalyticsDatabase_Impl.checkNotNull(vb);
        return vb;
    }

    public abstract WM getViewModel();

    public abstract String getScreenName();

    public PayloadSendException(AnalyticsClient<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingProvider) {
        AnalyticsDatabase_Impl.checkParameterNotNull(viewBindingProvider, "");
        this.bindingInflater = (AnalyticsClient<LayoutInflater, ViewGroup, Boolean, VB>) viewBindingProvider;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        AnalyticsDatabase_Impl.checkParameterNotNull(layoutInflater, "");
        // Inflates with attachToParent set to FALSE, because the fragment framework attaches the
        // returned root view itself.
        VB viewBinding = this.bindingInflater.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        this.binding = viewBinding;
        // Fails fast if the inflater function returned null, before getRoot is called.
        AnalyticsDatabase_Impl.checkNotNull(viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AnalyticsDatabase_Impl.checkParameterNotNull(view, "");
        super.onViewCreated(view, savedInstanceState);
        // Tracking runs after super.onViewCreated and uses requireContext, which throws if the
        // fragment is not attached.
        if (this.screenTrackingEnabled) {
            ScreenTracker tracker = ScreenTracker.INSTANCE;
            String screenName = getScreenName();
            Context context = requireContext();
            AnalyticsDatabase_Impl.checkExpressionNotNull(context, "");
            ScreenTracker.trackScreen(screenName, context);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is already released in onDestroyView, so getBinding does not return the
        // old binding after the view is gone.
        this.binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // The Api element under Api.KEY comes from the view model's scope, which outlives the
        // view. Only its children are cancelled, not the element itself, so work started for this
        // view stops while the scope stays usable for the next view.
        Api api = (Api) FragmentStateAdapter$FragmentMaxLifecycleEnforcer$3.scopeOf((androidx.lifecycle.ViewModel) getViewModel()).getContext().get(Api.KEY);
        if (api != null) {
            ItemSequence<Api> children = api.getChildren();
            if (children != null) {
                Iterator<Api> it = children.iterator();
                while (it.hasNext()) {
                    it.next().cancel(null);
                }
            }
        }
    }
}
