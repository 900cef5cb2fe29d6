/*
 * RecyclerView adapter that shows exactly two rows, both with one layout: the first is bound from
 * firstItem and the second from secondItem. Each ItemViewHolder finds an image and a title view
 * and sets them from the ListItem's resource ids. It falls back to no image or empty text when an
 * id is null. Binding a title also passes the title view and the adapter's shared
 * CompositeDisposable to TextViewBinder.bind, storing the result in selected.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

public final class ListExtensionsKt extends RecyclerView.Adapter {
    public ListItem thirdItem;
    public ListItem firstItem;
    public final CompositeDisposable disposables;
    public ListItem secondItem;
    /**
     * Overwritten on every title bind, so it holds the result from whichever row was bound last.
     */
    public UnlockingPumpResponse$ProcessedPreAuthPaymentResults selected;

    public ListExtensionsKt(CompositeDisposable compositeDisposable) {
        AnalyticsDatabase_Impl.write(compositeDisposable, "");
        this.disposables = compositeDisposable;
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row uses the same layout resource
        return 2131558642;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AnalyticsDatabase_Impl.write((Object) viewGroup, "");
        // The value from getItemViewType arrives here as i and is used directly as the layout
        // resource to inflate; attachToRoot is false because RecyclerView attaches the row view
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        AnalyticsDatabase_Impl.checkValueNotNull((Object) inflate, "");
        return new ItemViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // Fixed count, so only positions 0 and 1 exist, matching the two branches in
        // onBindViewHolder.
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        AnalyticsDatabase_Impl.write((Object) itemViewHolder, "");
        ListItem item = null;
        // Position 0 binds firstItem and position 1 binds secondItem; any other position returns
        // without binding.
        if (i != 0) {
            if (i == 1) {
                ListItem second = this.secondItem;
                if (second == null) {
                    AnalyticsDatabase_Impl.throwUninitialized("");
                } else {
                    item = second;
                }
                itemViewHolder.bind(item);
                return;
            }
            return;
        }
        ListItem first = this.firstItem;
        if (first == null) {
            AnalyticsDatabase_Impl.throwUninitialized("");
        } else {
            item = first;
        }
        itemViewHolder.bind(item);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private ListExtensionsKt outer;
        private final View rootView;
        private final TextView title;

        public ItemViewHolder(View view) {
            super(view);
            AnalyticsDatabase_Impl.write((Object) view, "");
            // Kept so bind can reach the adapter's disposables and selected field.
            this.outer = ListExtensionsKt.this;
            this.rootView = view;
            View findViewById = view.findViewById(R.id.image);
            AnalyticsDatabase_Impl.checkValueNotNull((Object) findViewById, "");
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.title);
            AnalyticsDatabase_Impl.checkValueNotNull((Object) findViewById2, "");
            this.title = (TextView) findViewById2;
        }

        public final void bind(ListItem item) {
            Unit unit;
            AnalyticsDatabase_Impl.write((Object) item, "");
            // imageRes is nullable; a null value falls through to setImageResource(0), which
            // clears any image a recycled row still shows.
            Integer num = item.imageRes;
            if (num != null) {
                int intValue = num.intValue();
                this.image.setImageResource(intValue);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                this.image.setImageResource(0);
            }
            Unit unit2 = null;
            Integer num2 = item.titleRes;
            if (num2 != null) {
                ListExtensionsKt listExtensionsKt = this.outer;
                int intValue2 = num2.intValue();
                this.title.setText(intValue2);
                // Runs only when a title resource is present; the binding is tied to the adapter's
                // CompositeDisposable, and its result replaces selected.
                ListExtensionsKt.setSelected(listExtensionsKt, TextViewBinder.bind(this.title, ListExtensionsKt.getDisposables(listExtensionsKt)));
                unit2 = Unit.INSTANCE;
            }
            if (unit2 == null) {
                // Empty text so a recycled holder does not keep the title of the row it showed
                // before.
                this.title.setText((CharSequence) "");
            }
        }
    }

    /**
     * Static setter that ItemViewHolder.bind uses to replace the adapter's selected value.
     */
    public static final void setSelected(ListExtensionsKt listExtensionsKt, UnlockingPumpResponse$ProcessedPreAuthPaymentResults results) {
        listExtensionsKt.selected = results;
    }

    public static final CompositeDisposable getDisposables(ListExtensionsKt listExtensionsKt) {
        return listExtensionsKt.disposables;
    }
}
