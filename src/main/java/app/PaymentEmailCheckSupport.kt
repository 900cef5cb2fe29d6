package app

import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Single
import io.reactivex.functions.Function
import o.CrashReporter

/** The steps of app/PaymentEmailCheck.java after a pending PayPal account was added. */

/** The account was added: the wallet's list is read again, so that it holds the account. */
class PayPalRefreshMapper(private val viewModel: CrashReporter, private val context: Context) : Function<Any, Single<Result>> {
    override fun apply(added: Any): Single<Result> = viewModel.reloadPaymentMethods(context)
}

/** Whether the list was read again (its instruments). */
object RefreshResultMapper : Function<Result, Boolean> {
    override fun apply(result: Result): Boolean = result is Payload.PaymentInstruments
}

/** Whatever the PayPal steps gave, the list read's own result goes on. */
class ReturnResultMapper(private val result: Result) : Function<Any, Result> {
    override fun apply(value: Any): Result = result
}
