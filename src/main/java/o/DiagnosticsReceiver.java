/*
 * Each enum constant carries a long value equal to its declaration position, from 0 to 4.
 */
package o;

enum DexStatistic {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);

    final long value;

    DexStatistic(long value) {
        this.value = value;
    }
}
