/*
 * A singleton one-argument function that runs checkNotNull on its ClassNameHolder and then returns
 * true for it, serving as the accept-all name filter exposed by MemberLookupScope.Companion.
 */
package app;

import kotlin.jvm.functions.Function1;

final class AllNamesFilter extends LambdaBase implements Function1<ClassNameHolder, Boolean> {
    public static final AllNamesFilter INSTANCE = new AllNamesFilter();

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(ClassNameHolder classNameHolder) {
        AnalyticsDatabase_Impl.checkNotNull((Object) classNameHolder, "");
        return Boolean.TRUE;
    }

    AllNamesFilter() {
        super(1);
    }
}
