package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface EdgeEndpoint : BaseView {

    fun setLoading(loading: Boolean)
    fun setNumberValid(b : Boolean)
    fun setPrefixValid(b: Boolean)
    fun setSubmitEnabled(b: Boolean)
    fun setError(b: Boolean)
    fun showNetworkError()
    /**
     * assigned is true only after registration. The verification-code path passes false and empty
     * strings.
     */
    fun showResult(prefix: String, number: String, assigned: Boolean, regIdentifier: String, firstName: String, lastName: String, email: String)

}
