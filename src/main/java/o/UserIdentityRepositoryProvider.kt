package o

import com.bp.mobile.bpme.registrationlibrary.data.useridentity.CipUserIdentityRepository

/**
 * Provides the [CipUserIdentityRepository] instance as a [UserIdentityRepository].
 */
object UserIdentityRepositoryProvider {

    @JvmStatic
    fun getRepository(): UserIdentityRepository {
        return CipUserIdentityRepository as UserIdentityRepository
    }
}
