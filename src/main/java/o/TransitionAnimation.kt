package o

/** How a screen enters: the app's transition set (app.TransitionType), as the files of this package name it. */
typealias TransitionAnimation = app.TransitionType
