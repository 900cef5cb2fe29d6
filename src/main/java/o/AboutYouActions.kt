package o

import android.app.DatePickerDialog
import android.view.MenuItem
import android.widget.DatePicker
import shared.PopupMenuCallbacks
import java.util.Calendar

/** The "about you" step's submit, once online: the form goes to the step's presenter. */
class SubmitClickAction(private val fragment: AboutYouFragment) : () -> Unit {
    override fun invoke() {
        (fragment.basePresenter as AboutYouPresenter).submit(
            fragment.firstNameEdt.text.toString().trim(), fragment.lastNameEdt.text.toString().trim(),
            fragment.personTitleEdt.text.toString().trim(), fragment.dateOfBirthEdt.text.toString().trim(),
            fragment.phoneNumberEdt.text.toString().trim(), fragment.smsConsentCheckBox.isChecked
        )
    }
}

/** The birth date picked: it goes into the form (dd/MM/yyyy) and the picker opens on it next time. */
class BirthDateSetListener(private val fragment: AboutYouFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        fragment.setBirthDate(date)
        fragment.dateOfBirthEdt.setText(String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year))
    }
}

/** The title picked from the title field's menu. */
class PersonTitleMenuListener(private val fragment: AboutYouFragment) : PopupMenuHelper.MenuItemListener {
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        fragment.setPersonTitle(menuItem.title.toString())
        return false
    }
}

/** The popup menus of the app's fields. */
object PopupMenuHelper {
    /** Told which item of a field's menu was picked. */
    interface MenuItemListener : PopupMenuCallbacks.Listener
}

/** Links in a text: [linkTexts] in [textRes], each opening its url of [linkUrls]. */
object ClickableSpanHelper {
    @JvmStatic
    fun applyLinks(context: android.content.Context, textView: android.widget.TextView, textRes: Int, linkTexts: List<Int>, linkUrls: List<Int>) =
        ClickableTextHelper.setClickableText(context, textView, textRes, linkTexts, linkUrls)
}
