/*
 * Feeds a RecyclerView with HeaderTile items and picks one of three row layouts for each item,
 * based on which of its header, tile or tileWithImage parts is set. Binding copies text, colours
 * given as strings and click data into the view holders. Rows with an image URL load it as a
 * bitmap through Glide, and a shimmer view is hidden when the load finishes or is cleared and
 * shown when it fails. The adapter keeps one pending image target per ImageView, so every rebind
 * cancels that view's earlier load before it starts a new one or skips it. All clicks go through
 * one shared handler, which sends an event, jumps to a screen and reports it to onItemClick, then
 * opens the click URL either inside the app or through openUri.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The screen value "rewards_screen" switches plain tiles to the full-width layout and to showing
 * only their content text; every other value uses the standard tile.
 */
class TileAdapter(
    private val context: Context,
    private val screen: String,
) : ListAdapter<HeaderTile, RecyclerView.ViewHolder>(DiffCallback()) {

    // Links starting with this scheme are opened inside the app instead of a browser
    private val tag = "exampleapp"

    // The image load currently bound to each image view
    private val imageTargets = HashMap<ImageView, SimpleTarget<Bitmap>>()

    // View types: 0 = header, 1 = tile, 2 = tile with image
    override fun getItemViewType(position: Int): Int {
        val tile = getItem(position)
        // Checks run in this order, so an item that has both a header and a tile is shown as a
        // header.
        return when {
            tile?.header != null -> 0
            tile?.tile != null -> 1
            tile?.tileWithImage != null -> 2
            else -> {
                // An item with none of the three parts gets the default type 0 and so is inflated
                // and bound as a header row.
                super.getItemViewType(position)
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_home_nonmr_header, parent, false)
                HeaderViewHolder(view)
            }
            1 -> {
                // Only plain tiles vary by screen; header and image-tile layouts are the same on
                // every screen.
                val layout = when (screen) {
                    "rewards_screen" ->
                        R.layout.view_home_nonmr_tile_full_width
                    else ->
                        R.layout.view_home_nonmr_tile
                }

                val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                TileViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_home_nonmr_tile_with_image, parent, false)
                TileWithImageViewHolder(view)
            }
            else -> {
                // Only types 0 to 2 are produced by getItemViewType, so any other value is
                // rejected here.
                throw Exception("Unknown view type [$viewType]")
            }
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is HeaderViewHolder -> {
                item?.header?.apply {
                    title?.let {
                        holder.header.text = it
                    }
                }
            }
            is TileViewHolder -> {
                item?.tile?.apply {
                    if (screen == "rewards_screen") {
                        // Escaped line breaks from the data become real ones, so "Earn\\nPoints"
                        // shows on two lines; on this screen the title text is not set.
                        holder.contentText.text = content?.replace("\\n", "\n")
                    } else {
                        holder.titleText.text = title
                        holder.contentText.text = content
                    }

                    background?.let {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException for any other string, which escapes from
                        // binding.
                        holder.background.setBackgroundColor(Color.parseColor(it))
                    }

                    titleColor?.let {
                        // The title colour also tints the arrow, so both always match.
                        val color = Color.parseColor(it)
                        holder.titleText.setTextColor(color)
                        holder.arrow.setColorFilter(color)
                    }

                    contentColor?.let {
                        holder.contentText.setTextColor(Color.parseColor(it))
                    }

                    val imageUrl = imageItem?.url
                    if (imageUrl != null) {
                        // Any earlier load on this view is cancelled inside loadImage before the
                        // new one starts.
                        loadImage(this@TileAdapter, imageUrl, holder.headerImage, holder.shimmer)
                    } else {
                        // A rebound holder with no image URL still clears the load started for its
                        // previous item and hides the shimmer.
                        cancelImage(this@TileAdapter, holder.headerImage)
                        hideShimmer(holder.shimmer)
                    }

                    // A null arrowVisible counts as false, so the arrow is hidden unless the flag
                    // is exactly true.
                    holder.arrow.visibility = if (arrowVisible == true) View.VISIBLE else View.GONE

                    // Each bind sets a new listener, so a recycled view always uses the click data
                    // of the item it shows now.
                    holder.itemView.setOnClickListener {
                        handleTileClick(
                            entryClick,
                            tileScreen,
                            clickUrl,
                            this@TileAdapter,
                            it
                        )
                    }
                }
            }
            is TileWithImageViewHolder -> {
                item?.tileWithImage?.apply {
                    holder.text1.text = text1

                    // With blank text2 the second line is hidden and text1 gets no top padding;
                    // otherwise text1 is pushed down by the small_margin dimension.
                    val paddingTop = if (text2.isNullOrBlank()) {
                        holder.text2.visibility = View.GONE
                        0
                    } else {
                        holder.text2.visibility = View.VISIBLE
                        holder.text2.text = text2
                        context.resources.getDimensionPixelSize(R.dimen.small_margin)
                    }
                    holder.text1.setPadding(0, paddingTop, 0, 0)

                    backgroundColor?.let {
                        holder.background.setBackgroundColor(Color.parseColor(it))
                    }

                    text1Color?.let {
                        val color = Color.parseColor(it)
                        holder.text1.setTextColor(color)
                        // As with plain tiles, the arrow takes the primary text colour.
                        holder.arrow.setColorFilter(color)
                    }

                    text2Color?.let {
                        holder.text2.setTextColor(Color.parseColor(it))
                    }

                    val imageUrl = image?.url
                    if (imageUrl != null) {
                        loadImage(this@TileAdapter, imageUrl, holder.image, holder.shimmer)
                    } else {
                        cancelImage(this@TileAdapter, holder.image)
                        hideShimmer(holder.shimmer)
                    }

                    holder.itemView.setOnClickListener {
                        handleTileClick(clickTileId, clickScreen, clickUrl, this@TileAdapter, it)
                    }
                }
            }
            else -> {
                throw Exception("Unknown view holder type [${holder.javaClass.name}]")
            }
        }
    }

    /**
     * Gets the clickScreen value of a tapped tile, after the jump to that screen has been made.
     */
    var onItemClick: ((String) -> Unit)? = null

    /** The tiles view's logger (TilesLayout.setTilesLogger) is the tile listener: it hears the screen a tile opens. */
    var logger: ((String) -> Unit)?
        get() = onItemClick
        set(value) {
            onItemClick = value
        }

    class DiffCallback : DiffUtil.ItemCallback<HeaderTile>() {
        /**
         * Items count as the same only when they are fully equal.
         */
        override fun areItemsTheSame(oldItem: HeaderTile, newItem: HeaderTile) = oldItem == newItem

        override fun areContentsTheSame(oldItem: HeaderTile, newItem: HeaderTile): Boolean {
            // Contents match when content is equal and at least one of the three title fields
            // compares equal, with null counting as equal to null.
            return oldItem.content == newItem.content &&
                    (oldItem.header?.title == newItem.header?.title ||
                            oldItem.tile?.title == newItem.tile?.title ||
                            oldItem.tileWithImage?.text1 == newItem.tileWithImage?.text1)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.homescreen_tile_header)
    }

    /**
     * Views are looked up once per holder and then reused on every bind.
     */
    inner class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = itemView.findViewById(R.id.tile_title_tv)
        val contentText: TextView = itemView.findViewById(R.id.content_tv)
        val headerImage: ImageView = itemView.findViewById(R.id.header_image)
        val arrow: ImageView = itemView.findViewById(R.id.title_arrow)
        val background: View = itemView.findViewById(R.id.background)
        val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer)
    }

    inner class TileWithImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text1: TextView = itemView.findViewById(R.id.tile_with_image_text1)
        val text2: TextView = itemView.findViewById(R.id.tile_with_image_text2)
        val image: ImageView = itemView.findViewById(R.id.tile_image)
        val arrow: ImageView = itemView.findViewById(R.id.tile_with_image_arrow)
        val background: View = itemView.findViewById(R.id.background)
        val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer)
    }

    companion object {
        /**
         * Sends a finished bitmap into its ImageView and switches the shimmer to match the state
         * of the load.
         */
        private class ImageTarget(
            private val image: ImageView,
            private val adapter: TileAdapter,
            private val shimmer: ShimmerFrameLayout
        ) : SimpleTarget<Bitmap>() {
            public override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                image.setImageBitmap(resource)
                hideShimmer(shimmer)
            }

            public override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // A failed load leaves the shimmer running in place of the image.
                showShimmer(shimmer)
            }

            public override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                // Glide may reuse the cleared bitmap, so the view lets it go.
                image.setImageDrawable(placeholder)
                hideShimmer(shimmer)
            }

            /**
             * Empty on purpose, so starting a load does not change the shimmer state left by
             * binding.
             */
            public override fun onLoadStarted(placeholder: Drawable?) {}
        }

        private fun loadImage(
            adapter: TileAdapter,
            url: String,
            view: ImageView,
            shimmer: ShimmerFrameLayout
        ) {
            // Clearing first stops an earlier URL's bitmap from reaching a view that has been
            // recycled for another item.
            cancelImage(adapter, view)
            val target = ImageTarget(view, adapter, shimmer)
            // Recording the target lets cancelImage find and clear it later.
            adapter.imageTargets[view] = target
            Glide.with(adapter.context)
                .asBitmap()
                .load(url)
                .into(target)
        }

        private fun cancelImage(adapter: TileAdapter, view: ImageView) {
            // remove returns null when the view has no pending target, and in that case nothing is
            // cleared.
            adapter.imageTargets.remove(view)?.let { Glide.with(adapter.context).clear(it) }
        }

        private fun showShimmer(shimmer: ShimmerFrameLayout) {
            // isShimmerStarted ensures the animator is started only once, even when several loads
            // fail.
            if (!shimmer.isShimmerStarted) {
                shimmer.getShimmerAnimator().start()
                shimmer.isShimmerStarted = true
            }
            shimmer.visibility = View.VISIBLE
        }

        private fun hideShimmer(shimmer: ShimmerFrameLayout) {
            // Stops the animation as well as hiding it.
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }

        private fun handleTileClick(
            clickTileId: String?,
            clickScreen: String?,
            clickUrl: String?,
            adapter: TileAdapter,
            view: View
        ) {
            // Steps run in a fixed order: the event, then the screen jump with its callback, then
            // the URL; each step runs only when its value is non-null.
            if (clickTileId != null) {
                EVENTS.sendEvent(clickTileId, adapter.context, true)
            }

            clickScreen?.let {
                JumpPage.logAndJump(it, adapter.context)
                adapter.onItemClick?.invoke(it)
            }

            clickUrl?.let { url ->
                if (url.startsWith(adapter.tag, false)) {
                    DeepLinkHandler.openAttachment(adapter.context, url)
                } else {
                    Uri.parse(url).openUri(view.context)
                    clickScreen?.apply {
                        // For a clickScreen of "offers", the entry "offers_webview_screen" is
                        // removed before the context is added again.
                        JumpPage.remove(this + "_webview_screen")
                        JumpPage.add(adapter.context)
                    }
                }
            }
        }
    }
}
