/*
 * Contract for getting access tokens by auth code, by parameters or by refresh token, and for
 * saving and revoking them. The refresh call blocks and may throw IOException.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.CodeResponse
import io.reactivex.Single
import java.io.IOException

interface AccessTokenRepository {

    fun getTokensForAuthCodeSingle(stateParam: String): Single<CodeResponse>

    fun getBPmeAccessTokenSingle(params: Map<String, String>): Single<BPmeAccessToken>

    @Throws(IOException::class)
    fun getBPmeAccessTokenForRefreshTokenBlocking(): BPmeAccessToken?

    fun saveToken(accessToken: BPmeAccessToken)

    fun revokeToken()

}
