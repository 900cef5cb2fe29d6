/*
 * Describes one glyph run at runIndex inside a GlyphRepository. Reading it fills a per-thread
 * GlyphEntry from the repository's entry list, so no new entry is created per lookup.
 */
package app;

public final class TextRunInfo {
    /**
     * One GlyphEntry per thread, reused by every TextRunInfo on that thread.
     */
    private static final ThreadLocal<GlyphEntry> LOCAL = new ThreadLocal<>();
    volatile int cachedValue = 0;
    final GlyphRepository source;
    final int runIndex;

    TextRunInfo(GlyphRepository source, int runIndex) {
        this.source = source;
        this.runIndex = runIndex;
    }

    // Reuses one entry per thread and fills it with the data at runIndex.
    final GlyphEntry lookup() {
        GlyphEntry entry = LOCAL.get();
        if (entry == null) {
            entry = new GlyphEntry();
            LOCAL.set(entry);
        }
        // Overwrites the shared entry, so an entry returned earlier on the same thread now holds
        // this run's data.
        this.source.entryList.readEntry(entry, this.runIndex);
        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString()).append(", id:").append(Integer.toHexString(lookup().id())).append(", codepoints:");
        int count = lookup().codepointCount();
        // Calls lookup again for each codepoint, refilling the shared entry each time before
        // reading position i.
        for (int i = 0; i < count; i++) {
            stringBuilder.append(Integer.toHexString(lookup().codepointAt(i))).append(" ");
        }
        return stringBuilder.toString();
    }
}
