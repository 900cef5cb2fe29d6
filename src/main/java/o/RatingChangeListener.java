package o;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Handles ratings made by the user: keeps at least one star selected and remembers
 * the rating until it is submitted.
 */
public final class RatingChangeListener implements SimpleRatingBar.OnRatingBarChangeListener {
    private SimpleRatingBar ratingBar;
    private TextView label;
    private Fragment fragment;

    @Override
    public final void onRatingChanged(SimpleRatingBar bar, float rating, boolean fromUser) {
        SimpleRatingBar ratingBar = this.ratingBar;
        TextView label = this.label;
        Fragment fragment = this.fragment;
        // Only user touches count, and only while read_3 is false.
        if (!ratingBar.read_3 && fromUser) {
            // Keeps at least one star visible. For example, 0.3 shows as 1.0.
            if (Float.compare(rating, 1.0F) < 0) {
                ratingBar.setRating(1.0F);
                rating = 1.0F;
            }
            if (ReferenceCache.instance == null) {
                ReferenceCache.instance = new ReferenceCache();
            }
            // Uses the shown value, so 0.3 stores 1. It is read on pause to submit, and when
            // the section is rebuilt.
            ReferenceCache.instance.lastRating = Math.round(rating);
            label.setText(fragment.getString(R.string.transaction_feedback_text_rated));
        }
    }

    public RatingChangeListener(SimpleRatingBar ratingBar, TextView label, Fragment fragment) {
        this.ratingBar = ratingBar;
        this.label = label;
        this.fragment = fragment;
    }
}
