/*
 * Immutable value for one extraction checkpoint: status, file path, offset into the file, bytes
 * remaining and previous chunk number. It supplies the abstract accessors of ExtractionCheckpoint.
 * Equality reads the other object through those accessors, so it matches any ExtractionCheckpoint
 * with equal values, not only this class.
 */
package o;

final class LDUnsupportedPaymentMethodsResponse extends ExtractionCheckpoint {
    private final int fileExtractionStatus;
    private final String filePath;
    private final long fileOffset;
    private final long remainingBytes;
    private final int previousChunk;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through base-type accessors lets other ExtractionCheckpoint subclasses be
        // equal when all five values agree. A null path matches only a null path.
        if (obj instanceof ExtractionCheckpoint) {
            ExtractionCheckpoint assistant = (ExtractionCheckpoint) obj;
            return this.fileExtractionStatus == assistant.fileExtractionStatus()
                    && (this.filePath == null ? assistant.filePath() == null
                            : this.filePath.equals(assistant.filePath())) && this.fileOffset == assistant.fileOffset() && this.remainingBytes == assistant.remainingBytes()
                    && this.previousChunk == assistant.previousChunk();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        // A null path contributes 0, which keeps hashing consistent with the null handling in
        // equals.
        int pathHash = path == null ? 0 : path.hashCode();
        long offset = this.fileOffset;
        // Each field is XORed into the running value, which is then multiplied by 1000003. Each
        // long is folded by XORing its high and low 32 bits: offset 0x100000001 folds to 0.
        int hash = (((((status ^ 1000003) * 1000003) ^ pathHash) * 1000003) ^ ((int) ((offset >>> 32) ^ offset))) * 1000003;
        long remaining = this.remainingBytes;
        return ((hash ^ ((int) ((remaining >>> 32) ^ remaining))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // The initial capacity is the path length plus 157 for the fixed text and numbers. A null
        // path prints as null and counts as 4 characters.
        return new StringBuilder(String.valueOf(path).length() + 157).append("SliceCheckpoint{fileExtractionStatus=").append(status).append(", filePath=").append(path).append(", fileOffset=").append(offset).append(", remainingBytes=").append(remaining).append(", previousChunk=").append(chunk).append("}").toString();
    }

    /**
     * Values are stored as given, with no range or null checks, so filePath may be null.
     */
    LDUnsupportedPaymentMethodsResponse(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    final long fileOffset() {
        return this.fileOffset;
    }

    @Override
    final int fileExtractionStatus() {
        return this.fileExtractionStatus;
    }

    @Override
    final String filePath() {
        return this.filePath;
    }

    @Override
    final long remainingBytes() {
        return this.remainingBytes;
    }

    @Override
    final int previousChunk() {
        return this.previousChunk;
    }
}
