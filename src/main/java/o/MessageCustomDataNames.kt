package o

import android.app.Activity
import java.lang.ref.Reference

/** The current activity, as `o/MessageCustomData.kt` reads it from the app state: the one slot `ActivityHolder` keeps. */
val AppState.activityRef: Reference<Activity>?
    get() = ActivityHolder.instance?.activityRef

/** The no-connection dialog under the name `o/MessageCustomData.kt` asks for: the dialog's shared instance. */
fun InternetConnectionDialog.Companion.newInstance(): InternetConnectionDialog = InternetConnectionDialog.getInstance()
