package o

/** The transition enum as the dialogs and screens in package o spell it. */
typealias ScreenTransition = app.TransitionType
