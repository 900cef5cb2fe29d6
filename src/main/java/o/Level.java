/*
 * Click listener that passes its stored Encryption to Encryption.handleClick, ignoring which view
 * was clicked.
 */
package o;

import android.view.View;

public final class Level implements View.OnClickListener {
    private Encryption input;

    public Level(Encryption input) {
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        Encryption.handleClick(input);
    }
}
