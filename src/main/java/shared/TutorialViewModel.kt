package shared

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.MvvmState
import common.MvvmViewModel
import o.AdobeCallback

/** The tutorial pages published for a screen, and the colour they are shown in. */
class Tutorials(val content: Content?, val primaryColor: String?) {
    class Content(val items: List<AdobeCallback.Entry>?)
}

/** The saved state of a tutorial view: the screen whose tutorials it shows. */
class TutorialState(val screenName: String?) : MvvmState {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenName)
    }

    companion object CREATOR : Parcelable.Creator<TutorialState> {
        override fun createFromParcel(source: Parcel) = TutorialState(source.readString())

        override fun newArray(size: Int): Array<TutorialState?> = arrayOfNulls(size)
    }
}

/**
 * Loads a screen's tutorial pages. The pages are published through the CMS, whose client is not
 * part of the build yet, so no tutorials arrive for now.
 */
class TutorialViewModel : MvvmViewModel<TutorialState> {

    private val tutorialsData = MutableLiveData<Tutorials?>()
    val tutorials: LiveData<Tutorials?> = tutorialsData

    private var screenName: String? = null

    fun loadTutorials(screenName: String, screenTag: String) {
        this.screenName = screenName
    }

    override fun saveState(): TutorialState = TutorialState(screenName)

    override fun restoreState(state: TutorialState?) {
        screenName = state?.screenName
    }

    override fun release() {
    }
}
