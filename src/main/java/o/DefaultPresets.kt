/*
 * Exposes fixed default models, each built once when the object is first accessed; the banner
 * reuses the greetings list, so both hold the same entries in MessageType declaration order.
 */
package o

/**
 * Default data: greetings built from [MessageType], menu items from the [MCoroutine] entries
 * whose name contains "bpmeau", the other lists empty.
 */
object DefaultPresets {

    /**
     * Each entry's colorValue becomes textColor, and its message is turned into a String.
     */
    val greetings = MessageType.values()
        .map {
            ImageBannerQuery.GreetingMessage(
                message = it.message.toString(),
                backgroundColor = it.backgroundColor,
                textColor = it.colorValue
            )
        }

    /**
     * The banner has no image or text style and a white overlay.
     */
    val banner = ImageBannerQuery.ImageBanner(
        backgroundImage = "",
        overlayColor = "#FFFFFF",
        textStyle = null,
        options = ImageBannerQuery.Options(greetings)
    )

    val tiles = TileQuery.Tiles(
        data = TileQuery.TileData(
            items = emptyList()
        ),
        countLabel = ""
    )

    val firstSearch = MenuQuery.Menu(
        menuItems = MenuQuery.MenuItems(
            items = emptyList()
        ),
        selectedCountText = ""
    )

    /**
     * Matching ignores case, and kept entries stay in MCoroutine declaration order.
     */
    val secondSearch = MenuQuery.Menu(
        menuItems = MenuQuery.MenuItems(
            items = MCoroutine.values()
                .filter { it.name.contains("bpmeau", ignoreCase = true) }
                .map {
                    // Every item starts at 0 with a cap of 999999; imageColor and outlineData stay
                    // empty.
                    MenuQuery.MenuItem(
                        imageColor = "",
                        imageLabel = it.imageLabel.toString(),
                        title = it.title.toString(),
                        tooltip = MenuQuery.Tooltip(it.tooltip.toString()),
                        lastRequestSuccess = 0,
                        maxRequestSuccess = 999999,
                        outlineData = ""
                    )
                }
        ),
        selectedCountText = ""
    )
}
