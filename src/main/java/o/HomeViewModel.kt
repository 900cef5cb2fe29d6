package o

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import app.ApiClient
import app.BannerDefaults
import app.DialogPreferences
import app.UserIdProvider
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import app.ContentImageBannerSource
import app.ContentRepositoryImpl
import app.ImageBannerUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** What the home shows as a whole: loading, its content, or that it is offline. */
enum class HomeViewState { LOADING, CONTENT, OFFLINE }

/** The greeting: its message (`read`, "Good morning") and the user's first name (`IconCompatParcelizer`). */
data class Greeting(@JvmField val read: String, @JvmField val IconCompatParcelizer: String)

/**
 * The Compose home's view model (BaseHomeFragment's HomeViewModel): the greeting of the signed-in user (the session
 * sign-in stored, see SignInSession) and whether the user's e-mail address still waits for its verification (the
 * e-mail verification service answers for the signed-in account).
 */
open class HomeViewModel(application: Application) : AndroidViewModel(application), TrackingSource {

    private val _viewState = MutableLiveData(HomeViewState.LOADING)
    val viewState: LiveData<HomeViewState> = _viewState

    /** True when the home asks for the location permission (the app has no location access yet). */
    private val _locationPermissionRequest = MutableLiveData(false)
    val locationPermissionRequest: LiveData<Boolean> = _locationPermissionRequest

    val eventTracker = HomeEventTracker()

    private val _greeting: MutableState<Greeting> = mutableStateOf(Greeting("", ""))
    val greeting: State<Greeting> = _greeting

    private val _showEmailVerification = mutableStateOf(false)
    val showEmailVerification: State<Boolean> = _showEmailVerification

    /** Set once the verification dialog was shown by this view model: it shows at most once. */
    var emailVerificationDialogShown = false

    /** A banner offer takes the rewards' place under the greeting (none is offered yet). */
    val bannerOfferEnabled: State<Boolean> = mutableStateOf(false)

    private val verification = VerifyAccountRepositoryImpl()

    private val content = ContentRepositoryImpl(application, ApiClient())

    private val banners = ImageBannerUseCase(ContentImageBannerSource(content))

    private var greetingLoad: Disposable? = null

    /** The home's first load: the greeting, and the e-mail verification state. */
    fun initialize() {
        _locationPermissionRequest.value = !IntegrationConfig.isGranted(IntegrationConfig.Permission.Location)
        refresh()
    }

    /** Loads the home's content again. */
    fun refresh() {
        val context: Context = getApplication()
        loadGreeting(context)
        viewModelScope.launch {
            val verified = try {
                withContext(Dispatchers.IO) { verification.isEmailVerified(context) }
            } catch (e: java.io.IOException) {
                _viewState.value = HomeViewState.OFFLINE
                return@launch
            } catch (e: IllegalStateException) {
                // The service refused to say (no live sign-in): nothing is offered.
                _viewState.value = HomeViewState.CONTENT
                return@launch
            }
            _showEmailVerification.value = !verified
            _viewState.value = HomeViewState.CONTENT
        }
    }

    /** Back in front: the home asks for the location again if it still has no access. */
    fun onResumed() {
        if (_locationPermissionRequest.value == true && IntegrationConfig.isGranted(IntegrationConfig.Permission.Location)) {
            _locationPermissionRequest.value = false
        }
    }

    fun onEmailVerificationDialogDismissed() {
        _showEmailVerification.value = false
    }

    /**
     * The greeting of the home's image banner (the CMS's "home_screen" banner, app.ImageBannerUseCase): the message
     * for this hour with the user's first name; the banner's default greetings when the CMS gives none or fails.
     */
    fun loadGreeting(context: Context) {
        val user = context.getAppPreferences().getString(SignInSession.USER_INFO_KEY, null)
            ?.let { Gson().fromJson(it, BPmeUserInfo::class.java) }
        _greeting.value = _greeting.value.copy(IconCompatParcelizer = user?.firstName.orEmpty())
        // A load under way is not started again (the home asks on its first view, its effect and each refresh).
        if (greetingLoad?.isDisposed == false) return
        greetingLoad = banners.getImageBanner(BANNER_KEY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { banner ->
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                _greeting.value = _greeting.value.copy(read = BannerDefaults.greetingAt(banner, hour))
            }
    }

    private val _newFeatureDialog = mutableStateOf<GenericDialogueDetails?>(null)

    /** The CMS's new-feature dialog for this version that the user has not seen yet; null when there is none. */
    val newFeatureDialog: State<GenericDialogueDetails?> = _newFeatureDialog

    private var newFeatureDialogLoaded = false

    private var newFeatureDialogLoad: Disposable? = null

    /** Asks the CMS once per home for the new-feature dialog (getNewFeatureDialog); a failed answer shows none. */
    fun loadNewFeatureDialog() {
        if (newFeatureDialogLoaded) return
        newFeatureDialogLoaded = true
        newFeatureDialogLoad = content.getNewFeatureDialog()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                val dialog = answer.result?.items?.firstOrNull() ?: return@subscribe
                _newFeatureDialog.value = GenericDialogueDetails(dialog.title, dialog.body, dialog.button?.text, dialog.hyperlink)
                // Handed to the home: the user is not offered it again (the repository leaves the names seen out).
                val context: Context = getApplication()
                val shown = DialogPreferences.getShownDialogs(context, NEW_FEATURE_DIALOG_KEY) ?: HashMap()
                shown.getOrPut(UserIdProvider.getUserId(context)) { ArrayList() }.add(dialog.name ?: return@subscribe)
                PrefsHelper.saveObject(context, NEW_FEATURE_DIALOG_KEY, shown)
            }, { android.util.Log.w("HomeViewModel", "new-feature dialog: ${it.message}") })
    }

    /** The new-feature dialog was shown: it is not shown again by this home. */
    fun onNewFeatureDialogShown() {
        _newFeatureDialog.value = null
    }

    private val _cmsTiles = mutableStateOf<List<TilesContainerQuery.Tile>?>(null)

    /** The CMS's tiles for the home (the tiles container published for the home's screen); null until loaded. */
    val cmsTiles: State<List<TilesContainerQuery.Tile>?> = _cmsTiles

    private var cmsTilesLoad: Disposable? = null

    /** Asks the CMS for the home's tiles (getTilesContainer); none published, or a failed answer, shows no tiles. */
    fun loadCmsTiles() {
        if (cmsTilesLoad?.isDisposed == false) return
        cmsTilesLoad = content.getScreen(BANNER_KEY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                _cmsTiles.value = answer.result?.items?.firstOrNull()?.tilesCollection?.tiles.orEmpty()
            }, {
                android.util.Log.w("HomeViewModel", "home tiles: ${it.message}")
                _cmsTiles.value = emptyList()
            })
    }

    override fun onCleared() {
        greetingLoad?.dispose()
        newFeatureDialogLoad?.dispose()
        cmsTilesLoad?.dispose()
    }

    private companion object {
        /** The key (the CMS's screen name) of the home's image banner and of its tiles container. */
        const val BANNER_KEY = "home_screen"

        /** The preferences key of the new-feature dialogs each user has seen (the content repository reads it). */
        const val NEW_FEATURE_DIALOG_KEY = "new_feature_dialog"
    }
}
