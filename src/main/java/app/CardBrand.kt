/*
 * Maps each card brand constant to a fixed display label and a drawable resource for its icon, so
 * a screen can show a brand's name and logo from the enum value alone.
 */
package app

import androidx.annotation.DrawableRes
import com.bp.mobile.bpme.aus.R

enum class CardBrand(
    val label: String,
    @get:DrawableRes val iconRes: Int,
) {
    CITI(
        label = "Citi",
        iconRes = R.drawable.ic_citi
    ),
    SCORECARD(
        label = "Scorecard",
        iconRes = R.drawable.ic_scorecard_icon,
    ),
    BBT(
        label = "Bb&t",
        iconRes = R.drawable.ic_bbt
    ),
    COMMERCE(
        label = "Commerce",
        iconRes = R.drawable.ic_commerce
    ),
    AMPLIFI(
        label = "Amplifi",
        iconRes = R.drawable.ic_amplifi
    );
}
