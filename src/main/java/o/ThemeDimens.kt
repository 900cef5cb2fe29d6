/*
 * Shared theme values: the primary color role for indicators, a 4 dp button radius and a 48 dp
 * icon size.
 */
package o

object ThemeDimens {
    @JvmStatic
    val indicatorColor = ColorRole.Primary

    @JvmStatic
    val buttonRadius = 4.dp

    @JvmStatic
    val iconSize = 48.dp
}
