package o

import android.view.View
import app.CustomSnackbar
import kotlin.jvm.functions.Function0

/** A message bar's close icon: runs [onClose], then closes the bar. */
class BannerCloseListener(private val onClose: Function0<Unit>, private val banner: CustomSnackbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        CustomSnackbar.dismissWith({ onClose.invoke() }, banner)
    }
}
