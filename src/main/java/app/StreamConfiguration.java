/*
 * Classifies a camera stream by image format and by size bucket, and decides whether one
 * configuration is covered by another. The factory picks the format from the int code, then
 * compares the size's area with the VGA, preview and record areas in that order.
 */
package app;

public abstract class StreamConfiguration {

    public enum Format {
        PRIV,
        YUV,
        JPEG,
        RAW
    }

    public enum Quality {
        VGA(0),
        PREVIEW(1),
        RECORD(2),
        MAXIMUM(3),
        NOT_SUPPORT(4);
        
        private static final Quality[] VALUES = {VGA, PREVIEW, RECORD, MAXIMUM, NOT_SUPPORT};
        final int rank;

        private Quality(int i) {
            this.rank = i;
        }
    }

    public static StreamConfiguration create(int i, android.util.Size size, SurfaceSizes surfaceSizes) {
        Format formatOf = formatOf(i);
        Quality quality = Quality.NOT_SUPPORT;
        int area = SizeUtil.getArea(size);
        // Bounds are inclusive: if the VGA size were 640x480, an area of exactly 307200 would
        // still count as VGA. Anything larger than the record area becomes MAXIMUM.
        if (area <= SizeUtil.getArea(surfaceSizes.getVgaSize())) {
            return new StreamConfigurationImpl(formatOf, Quality.VGA);
        }
        return area <= SizeUtil.getArea(surfaceSizes.getPreviewSize()) ? new StreamConfigurationImpl(formatOf, Quality.PREVIEW) : area <= SizeUtil.getArea(surfaceSizes.getRecordSize()) ? new StreamConfigurationImpl(formatOf, Quality.RECORD) : new StreamConfigurationImpl(formatOf, Quality.MAXIMUM);
    }

    public static Format formatOf(int i) {
        // Only 35, 256 and 32 are recognised; any other code falls through to PRIV.
        return i == 35 ? Format.YUV : i == 256 ? Format.JPEG : i == 32 ? Format.RAW : Format.PRIV;
    }

    public abstract Format format();

    public abstract Quality quality();

    StreamConfiguration() {
    }

    public final boolean isCompatibleWith(StreamConfiguration streamConfiguration) {
        Format format = streamConfiguration.format();
        // The other configuration fits when its rank is no higher and the formats match. For
        // example, a PREVIEW JPEG (rank 1) fits a RECORD JPEG (rank 2), but not the reverse.
        return streamConfiguration.quality().rank <= quality().rank && format == format();
    }
}
