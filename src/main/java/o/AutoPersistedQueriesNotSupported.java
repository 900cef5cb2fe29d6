/*
 * A click listener for a list row that captures an error, the row's holder, its position and a
 * handler. On each click it builds an OnContextAvailableListener from the row's context and item,
 * inflates a fixed menu resource into that listener's menu, attaches a CacheMissException carrying
 * the captured values, and then runs the listener's action.
 */
package o;

import android.app.Activity;
import android.view.View;

public final class AutoPersistedQueriesNotSupported implements View.OnClickListener {
    private JsonDataException error;
    private JsonDataException.ViewHolder holder;private int position;private onCreate$lambda_4 handler;

    @Override
    public final void onClick( View it) {

        JsonDataException e = error;
        JsonDataException.ViewHolder holder = this.holder;
        int position= this.position;
        onCreate$lambda_4 lambda = handler;

        OnContextAvailableListener menu = new OnContextAvailableListener(holder.itemView.getContext(), holder.item);
        ((Activity) holder.itemView.getContext()).getMenuInflater().inflate(2131623940, menu.menu);
        menu.item = new CacheMissException(e , position, lambda);
        menu.action.execute();
    }

    public AutoPersistedQueriesNotSupported( JsonDataException error, JsonDataException.ViewHolder holder,  int position, onCreate$lambda_4 handler) {
        this.error = error;
        this.holder = holder;
        this.position = position;
        this.handler = handler;
    }
}
