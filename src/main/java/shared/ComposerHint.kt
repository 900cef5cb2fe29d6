package shared

/** The transition hint of BaseCommunicationApi.attachFragment: the app's transition enum. */
typealias ComposerHint = app.TransitionType
