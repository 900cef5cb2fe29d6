/*
 * Ties a subclass's view model to the view's window life. On attach it looks for a LifecycleOwner
 * behind the context and passes it to observeViewModel, and on detach it releases the view model.
 * Saving and restoring wrap the parent's state together with the view model's state.
 */
package com.bp.mobile.bpme.cmslibrary.ui.mvvm

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import common.MvvmState
import common.MvvmView
import common.MvvmViewModel

/**
 * Base class for custom MVVM view components
 */
abstract class MvvmCustomLayout<V : MvvmState, T : MvvmViewModel<V>>(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs), MvvmView<V, T> {
  
  override fun onSaveInstanceState(): Parcelable {
    return MvvmCustomViewStateWrapper(super.onSaveInstanceState(), viewModel.saveState())
  }
  
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    
    // The context must be an Activity or a ContextThemeWrapper; any other context type fails this
    // cast.
    val context = if (context is Activity) context else (context as ContextThemeWrapper).baseContext
    val lifecycleOwner = if (context is LifecycleOwner) context else null
    
    // Without a LifecycleOwner behind the context, nothing is observed.
    lifecycleOwner?.let { observeViewModel(it) }
  }
  
  override fun onRestoreInstanceState(state: Parcelable) {
    if (state is MvvmCustomViewStateWrapper) {
      viewModel.restoreState(state.viewState as V?)
      super.onRestoreInstanceState(state.superState)
    } else super.onRestoreInstanceState(state)
  }
  
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    viewModel.release()
  }
}
