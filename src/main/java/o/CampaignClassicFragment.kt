package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.PromoCodeGenerator
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.PromoCodeService
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeRegistration.PromoCodeRegistrationRequest
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeResponse.PromoCodeResponse
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeValidate.PromoCodeValidateRequest
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import io.reactivex.Single

/** The promo code screen's presenter (BaseAccountFragment's): applies a code to the account the screen was opened for. */
interface AccountFragmentView : BasePresenter {
    fun applyPromoCode(userId: String, email: String, code: String)
}

/** What the promo code screen shows. */
interface PromoCodeView : BaseView {
    fun setApplying(applying: Boolean)

    /** The code was taken: the promo engine's [message] (what the code gives). */
    fun showPromoCodeApplied(message: String?)

    /** The code was refused: the promo engine's [message] for it (null: the call failed). */
    fun showPromoCodeError(message: String?)
}

/**
 * The promo code screen, as BaseAccountFragment.newInstance builds it: after registration, or from the More tab's
 * promo code link for the signed-in user. Apply checks the code at the promo engine (promoCode/validate) and adds it to
 * the account (promoCode/registration); skip, or continue once it is taken, goes on with the flow.
 */
class CampaignClassicFragment : BaseAccountFragment<AccountFragmentView>(), PromoCodeView {

    override fun getPresenter(): AccountFragmentView =
        PromoCodePresenter(PromoCodeGenerator.getPromoCodeService(requireContext()), SchedulerProvider.getInstance())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_promo_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        val arguments = requireArguments()
        val field = view.findViewById<TextInputEditText>(R.id.promo_code_edit_text)
        field.setText(arguments.getString("autofill_promo_code"))
        view.findViewById<Button>(R.id.apply_promo_code).setOnClickListener {
            view.findViewById<TextInputLayout>(R.id.promo_code_layout).error = null
            doIfHasInternetConnectivity {
                basePresenter.applyPromoCode(
                    arguments.getString("salesforce_id_key").orEmpty(),
                    arguments.getString("email_address_key").orEmpty(),
                    field.text.toString().trim()
                )
            }
        }
        view.findViewById<TextView>(R.id.continue_without_pc).setOnClickListener { goOn() }
    }

    /** After registration, the registration's next step; otherwise back where the screen was opened from. */
    private fun goOn() {
        if (requireArguments().getBoolean("is_register_flow")) {
            (activity as? app.HostActivity)?.showFragment(
                RegistrationStepFragment.createFragment(), false, true, app.TransitionType.SLIDE_RIGHT
            )
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun setApplying(applying: Boolean) {
        val view = view ?: return
        view.findViewById<ProgressBar>(R.id.promo_code_progress).visibility = if (applying) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.apply_promo_code).isEnabled = !applying
    }

    override fun showPromoCodeApplied(message: String?) {
        val view = view ?: return
        view.findViewById<TextInputLayout>(R.id.promo_code_layout).visibility = View.GONE
        view.findViewById<Button>(R.id.apply_promo_code).visibility = View.GONE
        view.findViewById<TextView>(R.id.promo_code_message).apply {
            text = message
            visibility = View.VISIBLE
        }
        view.findViewById<TextView>(R.id.continue_without_pc).setText(R.string.promo_code_done)
    }

    override fun showPromoCodeError(message: String?) {
        view?.findViewById<TextInputLayout>(R.id.promo_code_layout)?.error = message ?: getString(R.string.promo_code_error)
    }
}

/** Checks the code, then adds it to the account; the promo engine's answer (taken or refused) goes to the view. */
class PromoCodePresenter(
    private val service: PromoCodeService,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<PromoCodeView>(), AccountFragmentView {

    override fun applyPromoCode(userId: String, email: String, code: String) {
        view?.setApplying(true)
        subscription.add(
            service.validatePromoCode(PromoCodeValidateRequest(code))
                .flatMap {
                    if (!it.isSuccessful) Single.just(it)
                    else service.addPromoCodeToRegistration(PromoCodeRegistrationRequest(userId, email, code))
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ answer ->
                    view?.setApplying(false)
                    if (answer.isSuccessful) {
                        view?.showPromoCodeApplied(answer.body()?.message)
                    } else {
                        val refusal = answer.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, PromoCodeResponse::class.java) }.getOrNull() }
                        view?.showPromoCodeError(refusal?.error?.message)
                    }
                }, {
                    view?.setApplying(false)
                    view?.showPromoCodeError(null)
                })
        )
    }
}

/** BaseAccountFragment's report that its screen shows (as it names Message.Attachment): the screen's link is handled. */
fun Message.Attachment.track(screen: Message.Attachment.Screen) = PageSectionsAnalyticsTracker.logSectionScreenView(screen)
