/*
 * A Parcelable pair that holds the layout's own saved state and the view model's saved state, so
 * both travel through one save and restore; either one may be null.
 */
package com.bp.mobile.bpme.cmslibrary.ui.mvvm

import android.os.Parcel
import android.os.Parcelable
import common.MvvmState

/**
 * Wrapper class for view save state
 */
internal data class MvvmCustomViewStateWrapper(
  val superState: Parcelable?,
  val viewState: MvvmState?
) : Parcelable {
  
  override fun describeContents() = 0
  
  override fun writeToParcel(p0: Parcel, p1: Int) {
    // The write order must match the read order in createFromParcel: parent state first, then view
    // state.
    p0.writeParcelable(superState, p1)
    p0.writeParcelable(viewState, p1)
  }
  
  companion object CREATOR : Parcelable.Creator<MvvmCustomViewStateWrapper> {
    override fun createFromParcel(parcel: Parcel) = MvvmCustomViewStateWrapper(
      parcel.readParcelable(MvvmCustomViewStateWrapper::class.java.classLoader),
      parcel.readParcelable(MvvmCustomViewStateWrapper::class.java.classLoader)
    )
    
    override fun newArray(size: Int): Array<MvvmCustomViewStateWrapper?> = arrayOfNulls(size)
  }
}
