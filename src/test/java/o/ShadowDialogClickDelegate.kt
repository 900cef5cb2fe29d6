package o

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.android.material.textfield.TextInputEditText
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: DialogClickDelegate.onViewCreated (the BPRU employee form) begins with an integrity block that needs the
 * hidden runtime, which the app does not have. The test begins behind it: the base fragment's presenter, then what
 * follows the block (the presenter's view, the app bar, the watchers and listeners, back).
 */
@Implements(value = DialogClickDelegate::class, isInAndroidSdk = false)
class ShadowDialogClickDelegate {

    @RealObject
    lateinit var fragment: DialogClickDelegate

    @Implementation
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ReflectionHelpers.setField(fragment, "basePresenter", ReflectionHelpers.callInstanceMethod<BasePresenter>(fragment, "getPresenter"))
        val presenter = fragment.basePresenter as EmployeeEnrollPresenter
        presenter.initView(fragment as BaseView)
        val host = ReflectionHelpers.getField<RegistrationHost>(fragment, "screenHandler")
        host.setupToolbar("Acme Rewards Unlocked", R.drawable.ic_close, R.drawable.gradient_background, null, 0)
        val employeeId = view.findViewById<TextInputEditText>(R.id.text_input_bpru_employee_id)
        val lastName = view.findViewById<TextInputEditText>(R.id.text_input_bpru_employee_last_name)
        val idWatcher = EditTextWatcher(employeeId, fragment)
        val lastNameWatcher = EditTextWatcher(lastName, fragment)
        ReflectionHelpers.setField(fragment, "textWatcherEmployeeId", idWatcher)
        ReflectionHelpers.setField(fragment, "textWatcherEmployeeLastName", lastNameWatcher)
        employeeId.onFocusChangeListener = fragment
        lastName.onFocusChangeListener = fragment
        view.findViewById<View>(R.id.btn_bpru_enroll).setOnClickListener(fragment)
        view.findViewById<CompoundButton>(R.id.cb_terms_and_conditions).setOnCheckedChangeListener(fragment)
        view.findViewById<CompoundButton>(R.id.cb_privacy_policy_statement).setOnCheckedChangeListener(fragment)
        employeeId.addTextChangedListener(idWatcher)
        lastName.addTextChangedListener(lastNameWatcher)
    }
}
