package app

/** The app's AppCompat activity base (o/ActivityBase.kt), under the name app/ViewCacheActivity.kt gives it. */
typealias ActivityBase = o.ActivityBase
