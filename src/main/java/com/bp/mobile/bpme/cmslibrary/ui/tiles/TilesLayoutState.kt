/*
 * An MvvmState with no fields for TilesLayout. Its parcel form is a single int, written on save
 * and read back before a new instance is returned.
 */
package com.bp.mobile.bpme.cmslibrary.ui.tiles

import android.os.Parcel
import android.os.Parcelable
import common.MvvmState

class TilesLayoutState : MvvmState {
  
  override fun describeContents() = 0
  
  override fun writeToParcel(p0: Parcel, p1: Int) {
    p0.writeInt(1)
  }
  
  companion object CREATOR : Parcelable.Creator<TilesLayoutState> {
    override fun createFromParcel(parcel: Parcel): TilesLayoutState {
      parcel.readInt()
      return TilesLayoutState()
    }
    
    override fun newArray(size: Int): Array<TilesLayoutState?> = arrayOfNulls(size)
  }
}
