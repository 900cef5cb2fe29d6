package o

import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse

object DefaultEngageCodePoint : ActionCallback {
    /**
     * Resolved once, when this object is first initialized.
     */
    private val actionModel = TextModalViewModel.ActionModel

    @JvmStatic
    fun onSiteDetails(response: SiteDetailsResponse) {
        // Reads the shared instance twice; the values are not used.
        ViewHolderFactory.instance
        ViewHolderFactory.instance
    }
}
