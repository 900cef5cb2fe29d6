/*
 * Ignores the argument to apply and calls ResultChain.write with DEFAULT, the stored stage's write
 * field and a Stage method reference.
 */
package o;

public final class SearchResultMapper implements AsyncMapper {
    public final ResultChain.Stage source;

    public SearchResultMapper(ResultChain.Stage stage) {
        this.source = stage;
    }

    @Override
    public final PendingResult apply(Object obj) {
        return ResultChain.write(ResultChain.Stage.DEFAULT, this.source.write, ResultChain.Stage::access$3300);
    }
}
