/*
 * Exposes views of the payment details layout as Fragment extension properties, each finding its
 * id in the fragment's view on every read. Nothing is cached, and requireView makes a read throw
 * IllegalStateException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.p4f_payment_details_layout

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomRowItem

/**
 * The views of p4f_payment_details_layout under the names Kotlin's Android extensions gave them (that plug-in no
 * longer exists): each is looked up in the fragment's view.
 */
val Fragment.location_row: CustomRowItem get() = requireView().findViewById(R.id.location_row)
/**
 * If the fragment's view lacks this id, the read throws rather than returning null, because the
 * declared type is non-null.
 */
val Fragment.pump_number_row: CustomRowItem get() = requireView().findViewById(R.id.pump_number_row)
val Fragment.fuel_amount_row: CustomRowItem get() = requireView().findViewById(R.id.fuel_amount_row)
/**
 * If this id resolves to a view of another class, the cast fails when the property is read.
 */
val Fragment.close_btn: CustomLoadingButton get() = requireView().findViewById(R.id.close_btn)
val Fragment.payment_selected_amount: TextView get() = requireView().findViewById(R.id.payment_selected_amount)
val Fragment.payment_image_view: ImageView get() = requireView().findViewById(R.id.payment_image_view)
val Fragment.receipt_text_title: TextView get() = requireView().findViewById(R.id.receipt_text_title)
val Fragment.caption_email_text: TextView get() = requireView().findViewById(R.id.caption_email_text)
val Fragment.info_text_view: TextView get() = requireView().findViewById(R.id.info_text_view)
val Fragment.vehicle_information_container: LinearLayout get() = requireView().findViewById(R.id.vehicle_information_container)
