/*
 * Holds twelve ColorValue entries and a light-theme flag, wrapping each one at construction in a
 * holder from ColorStateFactory.create that uses the same ColorCallback effect. Values are read
 * back through read() on each holder, as toString does. So a printed Colors shows whatever each
 * holder returns when it is printed. Only surface is public; the other holders are internal to the
 * module.
 */
package o

class Colors(
    primary: ColorValue,
    primaryVariant: ColorValue,
    secondary: ColorValue,
    secondaryVariant: ColorValue,
    background: ColorValue,
    surface: ColorValue,
    error: ColorValue,
    onPrimary: ColorValue,
    onSecondary: ColorValue,
    onBackground: ColorValue,
    onSurface: ColorValue,
    onError: ColorValue,
    isLight: Boolean) {

    /**
     * The constructor parameters share names with these properties. Inside an initializer the bare
     * name refers to the parameter, so each holder starts from the value passed in.
     */
    internal val primary = ColorStateFactory.create(data = primary, effect = ColorCallback as FontCallback)

    internal val primaryVariant = ColorStateFactory.create(data = primaryVariant, effect = ColorCallback as FontCallback)

    internal val secondary = ColorStateFactory.create(data = secondary, effect = ColorCallback as FontCallback)

    internal val secondaryVariant = ColorStateFactory.create(data = secondaryVariant, effect = ColorCallback as FontCallback)

    internal val background = ColorStateFactory.create(data = background, effect = ColorCallback as FontCallback)

    /**
     * This is the only public holder, so surface is the one value that code outside the module can
     * reach directly.
     */
    val surface = ColorStateFactory.create(data = surface, effect = ColorCallback as FontCallback)

    internal val error = ColorStateFactory.create(data = error, effect = ColorCallback as FontCallback)

    internal val onPrimary = ColorStateFactory.create(data = onPrimary, effect = ColorCallback as FontCallback)

    internal val onSecondary = ColorStateFactory.create(data = onSecondary, effect = ColorCallback as FontCallback)

    internal val onBackground = ColorStateFactory.create(data = onBackground, effect = ColorCallback as FontCallback)

    internal val onSurface = ColorStateFactory.create(data = onSurface, effect = ColorCallback as FontCallback)

    internal val onError = ColorStateFactory.create(data = onError, effect = ColorCallback as FontCallback)

    /**
     * The Boolean flag goes through the same factory and callback as the colors, so it is held and
     * read the same way.
     */
    internal val isLight = ColorStateFactory.create(data = isLight, effect = ColorCallback as FontCallback)

    /**
     * Each read() runs at print time, and this@Colors makes plain that the class's holders are
     * meant, not the constructor parameters.
     */
    override fun toString(): String = "Colors(" +
            "primary=" +
            "${this@Colors.primary.read()}, " +
            "primaryVariant=" +
            "${this@Colors.primaryVariant.read()}, " +
            "secondary=" +
            "${this@Colors.secondary.read()}, " +
            "secondaryVariant=" +
            "${this@Colors.secondaryVariant.read()}, " +
            "background=" +
            "${this@Colors.background.read()}, " +
            "surface=" +
            "${this@Colors.surface.read()}, " +
            "error=" +
            "${this@Colors.error.read()}, " +
            "onPrimary=" +
            "${this@Colors.onPrimary.read()}, " +
            "onSecondary=" +
            "${this@Colors.onSecondary.read()}, " +
            "onBackground=" +
            "${this@Colors.onBackground.read()}, " +
            "onSurface=" +
            "${this@Colors.onSurface.read()}, " +
            "onError=" +
            "${this@Colors.onError.read()}, " +
            "isLight=" +
            "${this@Colors.isLight.read()})"
}
