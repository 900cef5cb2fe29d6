/*
 * Shows car wash codes as rows of a RecyclerView. onCreateViewHolder inflates one row layout and
 * wraps it in a holder that looks up its four text views once. onBindViewHolder then fills those
 * views from the item at the given position of the public items list, capitalizing the wash
 * description and rewriting the expiry date into day/month/year form. The row count is read from
 * that same list on every call, so the list and the positions RecyclerView asks for must agree.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;

import java.util.ArrayList;

public final class CarWashInfoAdapter extends RecyclerView.Adapter<CarWashInfoAdapter.CarWashViewHolder> {
    /**
     * Public and mutable; both getItemCount and onBindViewHolder read this list, so every bound
     * position must be a valid index into it at bind time.
     */
    public ArrayList<CarWashInfo> items = new ArrayList<>();

    public CarWashInfoAdapter() {
    }

    /**
     * Caches the four text views of one row so each rebind skips the findViewById lookups.
     */
    public static final class CarWashViewHolder extends RecyclerView.ViewHolder {
        TextView codeTextView;
        TextView expiryDateTextView;
        TextView carWashTypeTextView;
        TextView locationTextView;

        public CarWashViewHolder(View view) {
            super(view);
            AnalyticsDatabase_Impl.write(view, "");
            View findViewById = view.findViewById(R.id.location_text_view);
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(findViewById, "");
            this.locationTextView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.code_text_view);
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(findViewById2, "");
            this.codeTextView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.car_wash_type_text_view);
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(findViewById3, "");
            this.carWashTypeTextView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.expiry_date_text_view);
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(findViewById4, "");
            this.expiryDateTextView = (TextView) findViewById4;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(CarWashViewHolder carWashViewHolder, int i) {
        CarWashViewHolder carWashViewHolder2 = carWashViewHolder;
        AnalyticsDatabase_Impl.write(carWashViewHolder2, "");
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(this.items.get(i), "");
        CarWashInfo carWashInfo = (CarWashInfo) this.items.get(i);
        AnalyticsDatabase_Impl.write(carWashInfo, "");
        carWashViewHolder2.locationTextView.setText(carWashInfo.getCarWashLocation());
        carWashViewHolder2.codeTextView.setText(carWashInfo.getCarWashCode());
        carWashViewHolder2.carWashTypeTextView.setText(component21.capitalizeWords(carWashInfo.getCarWashDescription()));
        // The first pattern matches the text that java.util.Date.toString produces, and the second
        // pattern gives a two-digit day, a two-digit month and a four-digit year.
        carWashViewHolder2.expiryDateTextView.setText(validateProfile.reformatDate(carWashInfo.getCarWashExpirationDate(), "EEE MMM dd HH:mm:ss zzz yyyy", "dd/MM/yyyy"));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final CarWashViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AnalyticsDatabase_Impl.write(viewGroup, "");
        // attachToRoot is false because RecyclerView attaches rows itself, while the parent still
        // supplies layout params for the inflated root.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_wash_code, viewGroup, false);
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(inflate, "");
        return new CarWashViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Size at call time; an empty list shows no rows.
        return this.items.size();
    }
}
