package app

/**
 * The app's landing screen.
 */
class LandingFragment : BaseLandingFragment()
