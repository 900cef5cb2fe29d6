package o

/**
 * How long the launcher shows the splash before moving on when nobody is signed in.
 */
object SplashTimings {
    const val SPLASH_DELAY_SECONDS = 2L
    const val MILLIS_PER_SECOND = 1000L
}
