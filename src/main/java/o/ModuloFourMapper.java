/*
 * RxJava mapping function turning a Long into its remainder modulo four as an Integer; e.g. 10
 * gives 2, while -5 gives -1.
 */
package o;

import io.reactivex.functions.Function;

public final class ModuloFourMapper implements Function {
    public static final ModuloFourMapper INSTANCE = new ModuloFourMapper();

    private ModuloFourMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        AnalyticsDatabase_Impl.write((Object) l, "");
        return Integer.valueOf((int) (l.longValue() % 4));
    }
}
