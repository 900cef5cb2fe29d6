package com.bp.mobile.bpme.registrationlibrary.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour of the app's resources (ContextCompat), under the name the PIN field calls it by. */
final class RecyclerView$ViewHolder {
    private RecyclerView$ViewHolder() {
    }

    static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
