package o

import androidx.compose.material3.ButtonColors

/*
 * Names of package o that app/GreenButtonKt.java and app/ViewInitializer.java (Java written as the Compose compiler
 * lowers composables) call; the other names are in app/GreenButtonNames.kt.
 */

/** A three-argument function (Kotlin's Function3), as the lowered composable lambdas implement it. */
interface AnalyticsClient<P1, P2, P3, R> {
    fun RemoteActionCompatParcelizer(p1: P1, p2: P2, p3: P3): R
}

/** A button's colours (material3's ButtonColors). */
data class ReactiveGuide(val colors: ButtonColors)
