/*
 * Binds a FuelGradeItem to a row: the base class binds the item first, and then the row's image
 * view shows the item's image resource.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import com.bp.mobile.bpme.aus.R;

public final class FuelGradeViewHolder extends BaseItemViewHolder {
    private final ImageView fuelGradeImage;

    public FuelGradeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.iv_fuel_grade);
        // The cast throws if the view with this id is not an ImageView.
        this.fuelGradeImage = (ImageView) findViewById;
    }

    @Override // app.BaseItemViewHolder
    public final void bind(Object obj) {
        // Untyped entry point, so an object that is not a FuelGradeItem throws ClassCastException
        // here.
        FuelGradeItem item = (FuelGradeItem) obj;
        super.bindItem(item);
        this.fuelGradeImage.setImageResource(item.imageRes);
    }

    @Override // app.BaseItemViewHolder
    public final void bindItem(FuelGradeItem item) {
        super.bindItem(item);
        this.fuelGradeImage.setImageResource(item.imageRes);
    }
}
