package core

import android.content.Context

/** Gives the application's context and version (BPApplication is the provider). */
interface AppContextProvider {
    fun provideContext(): Context

    fun version(): String

    fun getContext(): Context = provideContext()
}
