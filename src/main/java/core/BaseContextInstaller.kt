package core

import android.app.Application

/** Installs extra code into the base context (multidex-style); all classes load from one path here, so there is nothing to add. */
object BaseContextInstaller {
    @JvmStatic
    fun install(application: Application) {
    }
}
