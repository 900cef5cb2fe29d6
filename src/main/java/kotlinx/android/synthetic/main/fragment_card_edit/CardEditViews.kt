/*
 * Gives a fragment typed access to the card edit layout's fields, labels and buttons through
 * extension properties. Every read calls requireView and searches the view tree again; nothing is
 * cached. A read made before the fragment's view exists, or after it is destroyed, throws
 * IllegalStateException rather than giving null.
 */
package kotlinx.android.synthetic.main.fragment_card_edit

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of fragment_card_edit under the names Kotlin's Android extensions gave them (that plug-in no longer
 * exists): each is looked up in the fragment's view.
 */
val Fragment.tpin_edit_text: EditText get() = requireView().findViewById(R.id.tpin_edit_text)
/**
 * The declared type sets findViewById's type argument. If the view with this id is of another
 * class, the cast fails when the property is read.
 */
val Fragment.expiry_date_edit_text: EditText get() = requireView().findViewById(R.id.expiry_date_edit_text)
val Fragment.fuel_card_delete_text_view: TextView get() = requireView().findViewById(R.id.fuel_card_delete_text_view)
val Fragment.save_button: Button get() = requireView().findViewById(R.id.save_button)
val Fragment.continue_button: Button get() = requireView().findViewById(R.id.continue_button)
val Fragment.fuel_card_set_as_primary: TextView get() = requireView().findViewById(R.id.fuel_card_set_as_primary)
val Fragment.card_number_text_view: TextView get() = requireView().findViewById(R.id.card_number_text_view)
val Fragment.nickname_edit_text: EditText get() = requireView().findViewById(R.id.nickname_edit_text)
val Fragment.nickname_label: TextInputLayout get() = requireView().findViewById(R.id.nickname_label)
val Fragment.fuel_card_number_label: TextView get() = requireView().findViewById(R.id.fuel_card_number_label)
val Fragment.fuel_card_tpin_label: TextView get() = requireView().findViewById(R.id.fuel_card_tpin_label)
val Fragment.tpin_input_layout: TextInputLayout get() = requireView().findViewById(R.id.tpin_input_layout)
