package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

/**
 * The mobile number screen's presenter: the user's current number is shown, an Australian mobile
 * number (4 and eight digits, with or without the trunk 0) can be sent a code, and the code screen
 * opens once the code is sent.
 */
class PhoneNumberPresenterImpl(
    private val context: Context,
    private val dataSource: LocalDataSource,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<PhoneNumberView>(), PhoneNumberPresenter {

    override fun initView(view: BaseView) {
        super.initView(view)
        val stored = dataSource.storedPhoneNumber()
        this.view?.setContinueEnabled(false)
        if (stored.startsWith(COUNTRY_CODE)) {
            this.view?.showPhoneNumber("0" + stored.removePrefix(COUNTRY_CODE))
        }
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        view?.setContinueEnabled(isValid(phoneNumber))
    }

    override fun submitPhoneNumber(phoneNumber: String) {
        if (!isValid(phoneNumber)) {
            view?.setContinueEnabled(false)
            return
        }
        view?.setLoading(true)
        subscription.add(dataSource.requestCode(phoneNumber, COUNTRY_CODE)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.setLoading(false)
                view?.onCodeSent(LocalDataSource.nationalNumber(phoneNumber), COUNTRY_CODE)
            }, { error ->
                view?.setLoading(false)
                view?.onConsentRequired(error.message == LocalDataSource.NUMBER_IN_USE)
            }))
    }

    companion object {
        const val COUNTRY_CODE = "+61"
        private val MOBILE = Regex("4\\d{8}")

        @JvmStatic
        fun isValid(phoneNumber: String): Boolean = MOBILE.matches(LocalDataSource.nationalNumber(phoneNumber))
    }
}
