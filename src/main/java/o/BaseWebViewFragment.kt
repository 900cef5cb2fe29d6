package o

import androidx.fragment.app.Fragment

/**
 * The base of the web-view screens' script bridge (`o/ScriptBridge.kt`), written from its one caller, which
 * only extends it: a plain fragment.
 */
open class BaseWebViewFragment : Fragment()
