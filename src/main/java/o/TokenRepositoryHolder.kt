/*
 * Gives Java callers a static accessor that returns CipAccessTokenRepository typed as
 * AccessTokenRepository.
 */
package o

import com.bp.mobile.bpme.registrationlibrary.data.accesstoken.CipAccessTokenRepository

object TokenRepositoryHolder {

    @JvmStatic
    fun tokenRepository(): AccessTokenRepository {
        return CipAccessTokenRepository
    }

}
