package o

import androidx.transition.Slide

/** The enter transition of the terms screen: it slides in from the [gravity] edge (80 = bottom). */
class AndroidLoggerProvider(gravity: Int) : Slide(gravity)
