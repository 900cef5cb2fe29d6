package o

import app.SchedulerProvider

/**
 * The updated terms screen (DeepLinkService): shown after the sign-in when the ID token names newer terms or
 * privacy versions than the user accepted (UpdatedTermsCheck).
 */
class UpdatedTermsConditionsFragment : DeepLinkService<UpdatedTermsConditionsPresenter>() {

    override fun getPresenter(): UpdatedTermsConditionsPresenter =
        UpdatedTermsConditionsPresenterImpl(requireContext(), this, ConsentRequestHandler(), SchedulerProvider.getInstance())
}
