/*
 * Implements EdgeStateCallback by delegating to app singletons for identifier lookup,
 * sensitive-data storage, starting a conversation, session and connectivity checks, input
 * validation and building the registration request.
 */
package o

import android.content.Context
import o.CallbackWrapper
import app.CountryCodeHelper
import app.SessionManager
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RegisterRequest
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection

abstract class EdgeRequest(private val context: Context, private val scheduler: PollingScheduler) :
    EdgeStateCallback {

    override fun getIdentifier(): String {
        return InvocationData.getIdentifier()
    }

    /**
     * True only for a retrofit HttpException with status 409 (conflict). Any other error,
     * including other HTTP codes, gives false.
     */
    override fun write(e: Throwable): Boolean {
        return e is retrofit2.HttpException && e.code() == HttpsURLConnection.HTTP_CONFLICT
    }

    override fun saveData(title: String, subtitle: String) {
        // Creates the SensitiveDataKey singleton on demand before saving the title and subtitle
        // pair.
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = SensitiveDataKey()
        }
        SensitiveDataKey.instance!!.save(context, title, subtitle)
    }

    override fun read(organiser: String, actionSheetContentProvider: () -> Unit, refreshAirlineImg: (() -> Unit)?){
        // Both lambdas are wrapped before being passed on; a null refreshAirlineImg becomes a
        // CallbackWrapper that does nothing when invoked.
        Conversation.start(
            organiser,
            FunctionWrapper(actionSheetContentProvider),
            CallbackWrapper(refreshAirlineImg),
        )
    }

    override fun write(): Boolean {
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        // True only when a user exists and that user reports isActive.
        return SessionManager.instance!!.user != null && SessionManager.instance!!.user!!.isActive()
    }

    override fun isCountryCodeValid(countryCode: String): Boolean {
        // Empty input counts as valid. Otherwise the result of setCountryCode is returned, and the
        // result of getInstance is not used.
        return if (countryCode.isNotEmpty()) {
            CountryCodeHelper.getInstance()
            CountryCodeHelper.setCountryCode(countryCode, 8)
        } else
            true
    }

    override fun isConnected(): Boolean {
        ConnectivityReceiver.getInstance()
        // The result of getInstance is discarded; the answer comes from the static isConnected.
        return ConnectivityReceiver.isConnected()
    }

    override fun read(nationality: String): Boolean {
        // Only letters, digits, apostrophes, dots, hyphens and whitespace are accepted
        return if (nationality.isEmpty()) {
            true
        } else  if(Pattern.compile("^[a-zA-Z0-9\\'\\.\\-\\s'']*$").matcher(nationality.trim { it <= ' ' }).matches()){
            true
        } else {
            false
        }
    }

    override fun write(
        firstName: String,
        lastName: String,
        gender: String,
        issuanceDate: String,
        expiryDate: String
    ): RequestData {
        // reward and travelFundTerms are always sent as true; only the names, gender and the two
        // dates come from the caller.
        val request = RegisterRequest(
            firstName = firstName,
            lastName = lastName,
            reward = true,
            travelFundTerms = true,
            gender = gender,
            issuanceDate = issuanceDate,
            expiryDate = expiryDate
        )
        return RequestData(request)
    }

    /**
     * Like CallbackWrapper, but for a callback that is never null.
     */
    class FunctionWrapper internal constructor(private val callback: () -> Unit): () -> Unit {
        override fun invoke() {
            callback.invoke()
        }
    }

}
