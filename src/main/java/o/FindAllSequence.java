/*
 * Lazily splits an input character sequence into ranges lying between matches that a
 * caller-supplied function finds. Each call to RemoteActionCompatParcelizer returns a fresh
 * MatchIterator, which reads the sequence's fields through the static accessors and computes one
 * range at a time. The match function takes the input and a search index and returns a pair of
 * match start and match length, or null when nothing more matches. Each range ends just before a
 * match, and the last range runs to the end of the input. A positive limit caps how many ranges
 * come out, the last one taking all the remaining input.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

final class FindAllSequence implements getSentTime<getApiPath> {
    private final CharSequence input;
    private final int startIndex;
    /**
     * Zero or negative means no cap; a positive value is the most ranges returned.
     */
    private final int limit;
    /**
     * Given the input and a search index, yields (match start, match length), or null once no
     * further match exists.
     */
    private final Function2<CharSequence, Integer, Pair<Integer, Integer>> nextMatch;

    /**
     * nextState is three-valued: -1 means the next range is not computed yet, 0 means iteration is
     * over, and 1 means nextItem holds a ready range.
     */
    static final class MatchIterator implements Iterator<getApiPath>, onResult {
        private int counter;
        private getApiPath nextItem;
        final FindAllSequence sequence;
        private int nextState;
        /**
         * Start of the range being built, just past the previous match.
         */
        private int currentStartIndex;
        /**
         * Where the next match search begins; -1 once the final range has been produced.
         */
        private int nextSearchIndex;

        MatchIterator(FindAllSequence findAllSequence) {
            this.sequence = findAllSequence;
            this.nextState = -1;
            this.nextSearchIndex = this.currentStartIndex = getExpirationYear.read(FindAllSequence.getNextSearchIndex(findAllSequence), 0, FindAllSequence.getInput(findAllSequence).length());
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            // Computes at most once per item, so repeated hasNext calls without next return the
            // cached state.
            if (this.nextState == -1) {
                calcNext();
            }
            return this.nextState == 1;
        }

        private final void calcNext() {
            int i = 0;
            // A negative search index means the final range was already handed out, so iteration
            // ends here.
            if (this.nextSearchIndex < 0) {
                this.nextState = 0;
                this.nextItem = null;
                return;
            }
            // && binds tighter than ||, so the counter only advances when a limit is set; e.g.
            // with limit 2 the second call reaches 2 >= 2 and emits the rest of the input as the
            // last range.
            if (FindAllSequence.getLimit(this.sequence) > 0 && ++this.counter >= FindAllSequence.getLimit(this.sequence)
                    || this.nextSearchIndex > FindAllSequence.getInput(this.sequence).length()) {
                Object companion = getApiPath.RemoteActionCompatParcelizer;
                CharSequence input = FindAllSequence.getInput(this.sequence);
                AnalyticsDatabase_Impl.write(input, "");
                this.nextItem = new getApiPath(this.currentStartIndex, input.length() - 1);
                this.nextSearchIndex = -1;
            } else {
                // A null result means no more matches, so everything from currentStartIndex on
                // becomes the last range.
                Pair pair = (Pair) FindAllSequence.getNextMatch(this.sequence).invoke(FindAllSequence.getInput(this.sequence), Integer.valueOf(this.nextSearchIndex));
                if (pair == null) {
                    Object companion = getApiPath.RemoteActionCompatParcelizer;
                    CharSequence input = FindAllSequence.getInput(this.sequence);
                    AnalyticsDatabase_Impl.write(input, "");
                    this.nextItem = new getApiPath(this.currentStartIndex, input.length() - 1);
                    this.nextSearchIndex = -1;
                } else {
                    int intValue = ((Number) pair.getFirst()).intValue();
                    int intValue2 = ((Number) pair.getSecond()).intValue();
                    getApiPath range;
                    if (intValue <= Integer.MIN_VALUE) {
                        getApiPath.RemoteActionCompatParcelizer companion = getApiPath.RemoteActionCompatParcelizer;
                        range = ((getApiPath.RemoteActionCompatParcelizer) null).read();
                    } else {
                        // The range ends one before the match start; e.g. input "a,b" with a comma
                        // match at 1 from start 0 gives range 0..0, then start and search move to
                        // 1 + 1 = 2, and the null that follows yields the last range 2..2.
                        range = new getApiPath(this.currentStartIndex, intValue - 1);
                    }
                    this.nextItem = range;
                    this.currentStartIndex = intValue + intValue2;
                    int i3 = this.currentStartIndex;
                    // an empty match must still advance the search position
                    if (intValue2 == 0) {
                        i = 1;
                    }
                    // e.g. a zero-length match at 3 sets start 3 and next search 4, so the search
                    // cannot return the same position forever.
                    this.nextSearchIndex = i3 + i;
                }
            }
            // Each branch reaching this line has stored an item, the rest-of-input range included.
            this.nextState = 1;
        }

        @Override // java.util.Iterator
        public final getApiPath next() {
            if (this.nextState == -1) {
                calcNext();
            }
            // Once the final range has been consumed, next throws as the Iterator contract
            // requires.
            if (this.nextState == 0) {
                throw new NoSuchElementException();
            }
            getApiPath result = this.nextItem;
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(result);
            this.nextItem = null;
            // Resetting to -1 makes the next hasNext or next compute a fresh range.
            this.nextState = -1;
            return result;
        }
    }

    /**
     * The start index and limit are stored as given; the iterator does the bounds handling.
     */
    public FindAllSequence(CharSequence charSequence, int i, int i2, Function2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> function2) {
        AnalyticsDatabase_Impl.write(charSequence, "");
        AnalyticsDatabase_Impl.write(function2, "");
        this.input = charSequence;
        this.startIndex = i;
        this.limit = i2;
        this.nextMatch = (Function2<CharSequence, Integer, Pair<Integer, Integer>>) function2;
    }

    /**
     * Static accessors used by MatchIterator; getNextSearchIndex returns startIndex.
     */
    public static final int getLimit(FindAllSequence findAllSequence) {
        return findAllSequence.limit;
    }

    public static final Function2 getNextMatch(FindAllSequence findAllSequence) {
        return findAllSequence.nextMatch;
    }

    public static final int getNextSearchIndex(FindAllSequence findAllSequence) {
        return findAllSequence.startIndex;
    }

    public static final CharSequence getInput(FindAllSequence findAllSequence) {
        return findAllSequence.input;
    }

    @Override // o.getSentTime
    public final Iterator<getApiPath> RemoteActionCompatParcelizer() {
        return new MatchIterator(this);
    }
}
