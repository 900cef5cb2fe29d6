package o

import android.content.Context

/** A screen's contract: what its view and its presenter offer each other. */
interface BaseContract

/** Base of the presenters of one-time-code screens; they work with the screen's [context]. */
abstract class BaseOtpPresenter(protected val context: Context)
