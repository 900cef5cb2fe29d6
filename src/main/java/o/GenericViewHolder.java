/*
 * Base view holder for RecyclerView rows; each subclass fills its views from one item in bind.
 */
package o;

import android.view.View;

public abstract class GenericViewHolder<T> extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public abstract void bind(T t);

    GenericViewHolder(View view) {
        super(view);
    }
}
