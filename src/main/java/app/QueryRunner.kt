/*
 * Runs the repository query for flag and context on the injected coroutine context, creating the
 * shared RepositoryProvider on first use. It then suspends until the Observable yields a single
 * Boolean.
 */
package app

import android.content.Context

import io.reactivex.Observable

import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.withContext

import o.GooglePlayServicesNotAvailableException
import o.isUidGoogleSigned

class QueryRunner(
    private val dependency: GooglePlayServicesNotAvailableException = isUidGoogleSigned.read()
) {
    suspend fun resolve(flag: Boolean, context: Context): Boolean =
        withContext(dependency) {
            // Creates the shared provider on first use
            if (RepositoryProvider.instance == null) {
                RepositoryProvider.instance = RepositoryProvider()
            }
            val observable: Observable<Boolean> = RepositoryProvider.instance.repository.query(flag, context)
            // This fails if the Observable completes without emitting or emits more than one item.
            observable.awaitSingle()
        }
}
