/*
 * PathSource that returns its stored path from read(). write() returns the cached response when
 * one is set and otherwise parses the path again.
 */
package o;

final class RelativePath extends PathSource {
    private transient BPIDmeVerifyResponse cachedResponse;
    private String path;

    @Override
    public final String read() {
        return this.path;
    }

    @Override
    public final BPIDmeVerifyResponse write() {
        BPIDmeVerifyResponse response = this.cachedResponse;
        return response == null ? ResponseParser.parse(this.path) : response;
    }
}
