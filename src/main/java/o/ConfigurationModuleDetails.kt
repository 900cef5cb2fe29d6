package o

/** What the login page's WebViewClient (ConfigurationListenerSharedState) reports to the sign-in. */
interface ConfigurationModuleDetails {

    /** The page redirected to the app's callback; [code] is null when the sign-in was refused. */
    fun onAuthorizationCode(code: String?)

    fun onError(error: ConfigurationSharedStateIdentity)
}
