package o

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

/** The video screens' base class: AppCompat's activity, under the name the app's code gives it. */
typealias ActivityBase = AppCompatActivity

/** ActionBar.setDisplayHomeAsUpEnabled, under the name the video player calls it by. */
fun ActionBar.write(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)

/** ActionBar.show, under the name the video player calls it by. */
fun ActionBar.`MediaBrowserCompat$MediaItem$1`() = show()
