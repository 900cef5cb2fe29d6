/*
 * Holds no data for the tutorial view; it parcels as a single int so it can be saved and restored
 * like other view states.
 */
package com.bp.mobile.bpme.cmslibrary.ui.tutorial

import android.os.Parcel
import android.os.Parcelable
import shared.MvvmViewState

class TutorialState : MvvmViewState {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Version marker, read back and ignored by createFromParcel
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TutorialState> {
        override fun createFromParcel(parcel: Parcel): TutorialState {
            // Consumes the marker so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return TutorialState()
        }

        override fun newArray(size: Int): Array<TutorialState?> {
            return arrayOfNulls(size)
        }
    }
}
