/*
 * Resolves attachment thumbnails from a registry, turns an ADB response into app screens, and
 * loads tiles filtered by a key's level. The tile loader fetches tiles from the message store and
 * keeps each primary and secondary variant only when the key's level fits its range. It then drops
 * tiles left without variants or content, and returns a default item when data is missing or the
 * fetch fails.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.AppScreen
import io.reactivex.Single

object DefaultMessageRepository : AttachmentSender {
  override fun thumbnailFor(cacheId: String): MessageAttachmentThumbnail {
    val rs2 = ThumbnailRegistry.find(
      cacheId
    )
    // The cast throws if the registry returns null or a different type.
    return rs2 as MessageAttachmentThumbnail
  }

  class MessageEntry(@JvmField val messageStore: MessageStore) {

    companion object {
      @JvmStatic
      fun appScreens(response: AppScreenModels.AdbResponse): List<AppScreen>? {
        // Only the first entry's screens are read; null names or routes become empty strings, and
        // any missing link yields null.
        return response.media?.entries?.firstOrNull()?.content?.screens
          ?.filterNotNull()
          ?.map { adbItem ->
            AppScreen(
              adbItem.name ?: "",
              adbItem.route ?: "",
            )
          }
      }
    }
  }

  class AddOrUpdateMessagesSorter(private val messages: MessageStore, private val key: String) {
    fun loadTiles(adbUser: String): Single<TileModels.TilesItem> {
      val messages: Single<TileModels.TilesItem> = this.messages.fetchTiles(adbUser)
        .map { mediaDescription ->
          val item = mediaDescription.data?.items?.firstOrNull()
          var data: TileModels.TilesItem? = null

          val rewards = item?.collection
          if (item != null && rewards != null) {
            val deadline = Sender.levelOf(key)
            val newRewards = rewards.tiles.filterNotNull().map { tile ->
              // each variant stays only while the key's level lies within the variant's level range
              val level = tile.primary?.minLevel?.toInt() ?: 0
              // A missing min or max falls back to 0 or 999999, leaving that side of the range
              // effectively open.
              val l2 = tile.primary?.maxLevel?.toInt() ?: 999999
              val l1 = if (Sender.isLevelInRange(deadline, level, l2)) {
                tile.primary
              } else null
              val level2 = tile.secondary?.minLevel?.toInt() ?: 0
              val l3 = tile.secondary?.maxLevel?.toInt() ?: 999999
              val l = if (Sender.isLevelInRange(deadline, level2, l3)) {
                tile.secondary
              } else null

              TileModels.Tile(
                tile.id,
                tile.content,
                l1,
                l,
              )
            }.filter {
              // For example, at level 5 a tile with primary 10..20, no secondary and null content
              // is dropped.
              it.primary != null ||
                it.secondary != null ||
                it.content != null
            }
            data = TileModels.TilesItem(
              TileModels.TilesCollection(newRewards),
              item.name,
            )
          }

          // Used when there is no first item or it has no collection.
          data ?: PollingDefaults.defaultItem() // 设置默认值
        }
        .onErrorReturn { fallbackItem(it) }

      return messages
    }

    companion object {
      @JvmStatic
      fun fallbackItem(throwable: Throwable): TileModels.TilesItem {
        // The throwable is ignored; every error, from the fetch or the mapping, becomes the
        // default item.
        return PollingDefaults.defaultItem()
      }
    }
  }
}
