package shared

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A snackbar's action: it closes the snackbar. */
class SnackBarActionListener(private val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        snackbar.dismiss()
    }
}
