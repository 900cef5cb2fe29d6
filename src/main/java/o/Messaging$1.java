/*
 * Runnable that, when run, hands the captured context to onContextReady on the held
 * MatcherNotContains$3's outer object, so that call can be posted and run later.
 */
package o;

import android.content.Context;

public final class Messaging$1 implements Runnable {
    private Context context;
    private MatcherNotContains$3 owner;

    public Messaging$1(MatcherNotContains$3 matcherNotContains$3, Context context) {
        this.owner = matcherNotContains$3;

        this.context = context;
    }

    @Override
    public final void run() {
        this.owner.outer.onContextReady(this.context);
    }
}
