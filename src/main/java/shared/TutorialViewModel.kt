package shared

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialState
import common.MvvmViewModel
import app.CmsClient
import app.TutorialContainerQuery
import com.bp.mobile.bpme.cmslibrary.exceptions.EmptyTutorialException
import core.AppContextHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.AdobeCallback
import o.LocaleResolver

/** The tutorial pages published for a screen, and the colour they are shown in. */
class Tutorials(val content: Content?, val primaryColor: String?) {
    class Content(val items: List<AdobeCallback.Entry>?)
}

/**
 * Loads a screen's tutorial pages: the screen's tutorial container, fetched from the CMS. An answer
 * without pages, or a failed fetch, gives an empty page list.
 */
class TutorialViewModel : MvvmViewModel<TutorialState> {

    private val tutorialsData = MutableLiveData<Tutorials?>()
    val tutorials: LiveData<Tutorials?> = tutorialsData

    private var screenName: String? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var loading: Job? = null

    fun loadTutorials(screenName: String, screenTag: String) {
        this.screenName = screenName
        loading?.cancel()
        loading = scope.launch {
            val tutorials = try {
                val locale = LocaleResolver.resolve(AppContextHolder.instance!!.provider!!.provideContext())
                val query = TutorialContainerQuery(locale, screenTag, false, screenName)
                val container = CmsClient.apolloClient.query(query).execute().data?.result?.items?.firstOrNull()
                val pages = container?.tutorial?.items?.filterNotNull()
                if (pages.isNullOrEmpty()) {
                    throw EmptyTutorialException("no tutorial pages for $screenName")
                }
                Tutorials(Tutorials.Content(pages), container.primaryColor)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Tutorials(Tutorials.Content(emptyList()), null)
            }
            tutorialsData.postValue(tutorials)
        }
    }

    /** The tutorial view's state carries nothing (cmslibrary's TutorialState): the view loads its pages again. */
    override fun saveState(): TutorialState = TutorialState()

    override fun restoreState(state: TutorialState?) {}

    override fun release() {
        loading?.cancel()
    }
}
