/*
 * Abstract source of day, hour, month, millisecond and nanosecond readings. One shared INSTANCE is
 * built at class load by chaining DefaultTimeSource's builder setters and then calling build.
 */
package app;

abstract class TimeSource {
    abstract int getDay();

    abstract int getHour();

    abstract int getMonth();

    abstract long getMillis();

    abstract long getNanos();

    static final TimeSource INSTANCE = new DefaultTimeSource.Builder().setYear()
            .setDay().setNanos().setHour().setMonth()
            .build();

    /**
     * Each setter returns a Builder so calls chain in any order, and build ends the chain.
     */
    abstract static class Builder {
        abstract Builder setDay();
        abstract Builder setMonth();
        abstract Builder setYear();
        abstract Builder setHour();
        abstract TimeSource build();
        abstract Builder setNanos();
    }
}
