/*
 * Holder that pairs a payload object with type, id, length and checksum values, all fixed in the
 * constructor.
 */
package o;

public final class shouldSkipDump {
    private final int checksum;
    final Object payload;
    final int length;
    final int id;
    final int type;

    public shouldSkipDump(int type, Object payload, int id, int length, int checksum) {
        this.type = type;
        this.payload = payload;
        this.id = id;
        this.length = length;
        this.checksum = checksum;
    }
}
