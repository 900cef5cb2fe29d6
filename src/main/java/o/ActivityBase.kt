package o

import androidx.appcompat.app.AppCompatActivity

/** The video screens' base class: AppCompat's activity, under the name the app's code gives it. */
typealias ActivityBase = AppCompatActivity
