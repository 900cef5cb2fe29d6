/*
 * Renders a list of tiles for one screen, with progress and error views around it. Construction
 * inflates the layout, binds its child views and reads XML attributes, and setting screenName asks
 * the view model to load that screen. Once the view is attached, observeViewModel sets visibility
 * from the view model's loading and tiles data and passes titles on to onTitleChange.
 */
package com.bp.mobile.bpme.cmslibrary.ui.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.mvvm.MvvmCustomLayout
import common.TilesAdapter
import common.TilesBinding
import common.TilesViewModel
import androidx.viewbinding.ViewBindings
import common.ViewModelLocator

/**
 * Custom view component to render rich interactive tiles on the screen.
 * Should be used declaratively in xml or programmatically in Activity or Fragment:
 *
 * ```
 * <...cmslibrary.ui.tiles.TilesLayout android:layout_width="match_parent"
 * android:layout_height="match_parent"
 * android:id="@+id/tilesLayout" />
 *```
 * or
 *```
 *<...cmslibrary.ui.tiles.TilesLayout android:layout_width="match_parent"
 * android:layout_height="match_parent"
 * android:id="@+id/tilesLayout"
 * bind:errorText="@{@string/dynamic_error_message}"
 * bind:screenName="@{@string/dynamic_screen_name}"
 * bind:withError="@{true}"/>
 *```
 *
 * Custom view should be bound in the Activity or Fragment:
 * ```
 * binding.tilesLayout.onTitleChange = { title -> binding.topToolbar.setTitleText(title) }
 * binding.tilesLayout.setTilesLogger { log -> Log.d("App", log) }
 * ```
 */
class TilesLayout(context: Context, attrs: AttributeSet)
  : MvvmCustomLayout<TilesLayoutState, TilesViewModel>(context, attrs) {
  
  var onTitleChange: ((String) -> Unit)? = null
  /**
   * Resolved on first use; the screenName setter, observeViewModel, reloadScreen and the inherited
   * save, restore and release paths all go through it.
   */
  val lazyViewModel: Lazy<TilesViewModel> = ViewModelLocator.lazyViewModel(TilesViewModel::class.java)
  
  private lateinit var views: TilesBinding
  private lateinit var adapter: TilesAdapter
  
  var withError: Boolean = false
  var errorText: String = ""
    set(value) {
      field = value
      // Needs views to be bound already; an empty value leaves the current message text unchanged.
      if (field.isNotEmpty()) views.errorMessage.text = field
    }
  
  var screenName: String = ""
    set(value) {
      field = value
      // An empty name starts no load.
      if (field.isNotEmpty()) lazyViewModel.value.loadScreen(field)
    }
  
  override val viewModel get() = lazyViewModel.value
  
  init {
    bindViews(context, attrs)
  }
  
  private fun bindViews(context: Context, attrs: AttributeSet?) {
    // Tiles layout resource
    val root = LayoutInflater.from(context).inflate(R.layout.tiles_layout, this, false)
    // Inflated with attachToRoot false and then added, so root is the inflated view itself rather
    // than this layout.
    addView(root)
    
    // Returns Nothing so that each elvis fallback below type-checks; the message names the
    // resource of the missing ID.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    
    val error = ViewBindings.findChildViewById(root, R.id.error) as TextView?
      ?: missingView(R.id.error)
    val errorContainer = ViewBindings.findChildViewById(root, R.id.errorContainer) as ConstraintLayout?
      ?: missingView(R.id.errorContainer)
    val errorMessage = ViewBindings.findChildViewById(root, R.id.errorMessage) as TextView?
      ?: missingView(R.id.errorMessage)
    val iconError = ViewBindings.findChildViewById(root, R.id.iconError) as AppCompatImageView?
      ?: missingView(R.id.iconError)
    val progress = ViewBindings.findChildViewById(root, R.id.progress) as ProgressBar?
      ?: missingView(R.id.progress)
    val retry = ViewBindings.findChildViewById(root, R.id.retry) as TextView?
      ?: missingView(R.id.retry)
    val tiles = ViewBindings.findChildViewById(root, R.id.tiles) as RecyclerView?
      ?: missingView(R.id.tiles)
    
    // views must be set before the attributes below are read, because the errorText setter writes
    // into views.errorMessage.
    views = TilesBinding(root as ConstraintLayout, error, errorContainer, errorMessage, iconError, progress,
      retry, tiles)
    views.retry.setOnClickListener(o.TilesLayoutClickListener(this))
    
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TilesLayout, 0, 0)
    // Unset attributes fall back to the R.string.empty resource. This assignment runs the setter,
    // so a non-empty screen name starts loading during construction.
    screenName = resources.getText(typedArray.getResourceId(
      R.styleable.TilesLayout_screenName, R.string.empty)).toString()
    errorText = resources.getText(typedArray.getResourceId(
      R.styleable.TilesLayout_errorText, R.string.empty)).toString()
    // Keeps the current false value when the attribute is absent.
    withError = typedArray.getBoolean(R.styleable.TilesLayout_withError, withError)
    typedArray.recycle()
    
    // Created after screenName is read, so the adapter receives the attribute's value.
    adapter = TilesAdapter(context, screenName)
    views.tiles.layoutManager = LinearLayoutManager(context)
    views.tiles.adapter = adapter
  }
  
  fun setTilesLogger(logger: (String) -> Unit) {
    // The adapter exists once construction finishes, so this can be called right after the view is
    // created.
    adapter.logger = logger
  }
  
  override fun observeViewModel(owner: LifecycleOwner) {
    lazyViewModel.value.apply {
      titleLiveData.observe(owner, Observer { onTitleChange?.invoke(it) })
      // When loading is true, tiles and error are hidden. When it is false, only progress is
      // hidden, and the other views are left to the tiles observer.
      loadingLiveData.observe(owner, Observer { loading ->
        if (loading) {
          views.tiles.visibility = View.GONE
          views.errorContainer.visibility = View.GONE
        }
        views.progress.visibility = if (loading) View.VISIBLE else View.GONE
      })
      tilesLiveData.observe(owner, Observer { list ->
        if (list.isNullOrEmpty()) {
          views.tiles.visibility = View.GONE
          if (withError) {
            views.errorContainer.visibility = View.VISIBLE
            // For this one screen name, a fixed message replaces whatever errorText set.
            if (screenName == "how_to_videos_screen") {
              views.errorMessage.text =
                "Sorry, we are unable to load Acmefuel how-to videos at the moment. Please try again."
            }
          }
        } else {
          views.errorContainer.visibility = View.GONE
          views.tiles.visibility = View.VISIBLE
          adapter.submitList(list)
        }
      })
    }
  }
  
  companion object {
    /**
     * Unlike the screenName setter, this calls loadScreen even when screenName is empty.
     */
    fun reloadScreen(view: TilesLayout) {
      view.lazyViewModel.value.loadScreen(view.screenName)
    }
  }
}
