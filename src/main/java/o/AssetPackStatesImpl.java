/*
 * Pairs a total byte count with a map of per-pack states and gives them back through read() and
 * write(). equals accepts any PackStates and compares those two accessors, and hashCode mixes the
 * same two values, so equal objects hash alike.
 */
package o;

import java.util.Map;

final class AssetPackStatesImpl extends PackStates {
    private final Map packStates;
    private final long totalBytes;

    /**
     * The map is stored as given, with no copy and no null check. Later changes the caller makes
     * to it show through write(), equals and hashCode.
     */
    AssetPackStatesImpl(final long totalBytes, final Map packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackStates)) {
            return false;
        }
        final PackStates other = (PackStates)o;
        if (this.totalBytes != other.read() || !this.packStates.equals(other.write())) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final long totalBytes = this.totalBytes;
        // Folds the long into an int by XOR-ing its halves, XORs in 0xF4243, multiplies by 1000003
        // and then XORs in the map's hash.
        return (((int)(totalBytes ^ totalBytes >>> 32) ^ 0xF4243) * 1000003 ^ this.packStates.hashCode());
    }

    @Override
    public final long read() {
        return this.totalBytes;
    }

    @Override
    public final String toString() {
        final long totalBytes = this.totalBytes;
        final String string = "AssetPackStates{totalBytes=" + totalBytes + ", packStates=";
        final String packStatesText = this.packStates.toString();
        final StringBuilder sb = new StringBuilder(packStatesText.length() + 61);
        sb.append(string);
        sb.append(packStatesText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final Map<String, IDTokenPayload> write() {
        return this.packStates;
    }
}
