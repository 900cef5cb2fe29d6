package o

import androidx.compose.material3.ButtonColors

/*
 * Names of package o that app/GreenButtonKt.java and app/ViewInitializer.java (Java written as the Compose compiler
 * lowers composables) call; the other names are in app/GreenButtonNames.kt.
 */

/** A button's colours (material3's ButtonColors). */
data class ReactiveGuide(val colors: ButtonColors)
