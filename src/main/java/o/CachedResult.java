/*
 * Wraps a ResultSource and answers through it: write returns the source, describe returns its read
 * text, and read builds a new exception from the source's kind via ResultFactory.
 */
package o;

public abstract class CachedResult extends BrowserSwitchException {
    private final ResultSource source;

    public CachedResult(ResultSource source) {
        this.source = source;
    }

    @Override
    public final ResultSource write() {
        return this.source;
    }

    @Override
    public final String describe() {
        return this.source.read();
    }

    @Override
    public final BrowserSwitchException read() {
        BrowserSwitchException result = ResultFactory.fromKind(this.source.getKind());
        return result;
    }
}
