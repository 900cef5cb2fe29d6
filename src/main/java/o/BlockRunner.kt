/*
 * Static helpers that take one or two blocks and run at most one of them, at once on the caller's
 * thread. Each two-block form runs either its first or its second block and never calls the other
 * one. runFirstForResult returns the value of its first block. skip, ignore and discard return
 * without calling their block. @JvmStatic lets Java callers reach each helper directly on
 * BlockRunner.
 */
package o

object BlockRunner {

    @JvmStatic
    public fun runSecond(runFirst: () -> Unit, runSecond: () -> Unit) {
        runSecond.invoke()
    }

    @JvmStatic
    public fun runFirst(runFirst: () -> Unit) {
        runFirst.invoke()
    }

    @JvmStatic
    public fun runFirstPair(runFirstPair: () -> Unit, runFirstPairSecond: () -> Unit) {
        runFirstPair.invoke()
    }

    @JvmStatic
    public fun chooseSecond(runFirst: () -> Unit, runSecond: () -> Unit) {
        runSecond.invoke()
    }

    @JvmStatic
    public fun runNow(runFirst: () -> Unit) {
        runFirst.invoke()
    }

    @JvmStatic
    public fun chooseFirst(runFirstPair: () -> Unit, runFirstPairSecond: () -> Unit) {
        runFirstPair.invoke()
    }

    @JvmStatic
    public fun <T> runFirstForResult(runFirstForResult: () -> T, ignoreThis: () -> T): T {
        return runFirstForResult.invoke()
    }

    /** Runs its block. */
    @JvmStatic
    public fun execute(block: () -> Unit) {
        block.invoke()
    }

    @JvmStatic
    public fun skip(block: () -> Unit) {
    }

    @JvmStatic
    public fun ignore(block: () -> Unit) {
    }

    @JvmStatic
    public fun discard(block: () -> Unit) {
    }
}
