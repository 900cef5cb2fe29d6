/*
 * Lookup scope that can also return the variables for a name and report its sets of function,
 * classifier and variable names. The Companion hands out a shared filter that accepts every name.
 * DefaultImpls supplies a lookUp body that checks its arguments and queries the functions for the
 * name without using the result. Empty is a singleton scope whose three name sets are all empty.
 */
package app;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public interface MemberLookupScope extends LookupScope {
    public static final Companion COMPANION = Companion.INSTANCE;

    Collection<? extends VariableMember> getVariables(ClassNameHolder classNameHolder, ErrorWithResponse errorWithResponse);

    Set<ClassNameHolder> getFunctionNames();

    Set<ClassNameHolder> getClassifierNames();

    Set<ClassNameHolder> getVariableNames();

    @Override // app.LookupScope
    Collection<? extends CardClient> getFunctions(ClassNameHolder classNameHolder, ErrorWithResponse errorWithResponse);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Callers that want every name pass this filter; AllNamesFilter returns true for each name
         * it is given.
         */
        public static Function1<ClassNameHolder, Boolean> getAllNamesFilter() {
            return ALL_NAMES_FILTER;
        }

        private static final Function1<ClassNameHolder, Boolean> ALL_NAMES_FILTER = AllNamesFilter.INSTANCE;

        private Companion() {
        }
    }

    public static final class DefaultImpls {
        public static void lookUp(MemberLookupScope memberLookupScope, ClassNameHolder classNameHolder, ErrorWithResponse errorWithResponse) {
            AnalyticsDatabase_Impl.checkNotNull((Object) classNameHolder, "");
            AnalyticsDatabase_Impl.checkNotNull((Object) errorWithResponse, "");
            // The scope is viewed as a LookupScope so that getFunctions resolves through that
            // interface. The arguments are checked again before the call, and the returned
            // collection is discarded.
            LookupScope lookupScope = memberLookupScope;
            AnalyticsDatabase_Impl.checkNotNull((Object) classNameHolder, "");
            AnalyticsDatabase_Impl.checkNotNull((Object) errorWithResponse, "");
            lookupScope.getFunctions(classNameHolder, errorWithResponse);
        }
    }

    public static final class Empty extends AbstractMemberLookupScope {
        /**
         * Shared instance: its name getters return EmptyCollections.EMPTY_SET, and other lookups
         * come from AbstractMemberLookupScope.
         */
        public static final Empty INSTANCE = new Empty();

        @Override // app.MemberLookupScope
        public final Set<ClassNameHolder> getFunctionNames() {
            return (Set) EmptyCollections.EMPTY_SET;
        }

        private Empty() {
        }

        @Override // app.MemberLookupScope
        public final Set<ClassNameHolder> getClassifierNames() {
            return (Set) EmptyCollections.EMPTY_SET;
        }

        @Override // app.MemberLookupScope
        public final Set<ClassNameHolder> getVariableNames() {
            return (Set) EmptyCollections.EMPTY_SET;
        }
    }
}
