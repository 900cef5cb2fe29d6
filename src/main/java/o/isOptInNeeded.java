/*
 * Adapts a writeNullableUTF that yields Bitmap results into one that yields BitmapDrawable
 * results. The two-argument method only asks the wrapped decoder. The four-argument method decodes
 * through the wrapped decoder and wraps a non-null result in setStartDate with the stored
 * Resources, while a null result is passed through as null.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.util.Objects;

public final class isOptInNeeded<DataType> implements writeNullableUTF<DataType, BitmapDrawable> {
    private final Resources write;
    private final writeNullableUTF<DataType, Bitmap> read;

    public isOptInNeeded(Resources resources, writeNullableUTF<DataType, Bitmap> decoder) {
        // A null argument fails here with a NullPointerException rather than later, when decoding.
        this.write = (Resources)(Objects.requireNonNull(resources, "Argument must not be null"));
        this.read = (writeNullableUTF)(Objects.requireNonNull(decoder, "Argument must not be null"));
    }

    @Override
    public final boolean RemoteActionCompatParcelizer(DataType source, table options) throws IOException {
        return this.read.RemoteActionCompatParcelizer(source, options);
    }

    @Override
    public final getForecasts<BitmapDrawable> RemoteActionCompatParcelizer(DataType source, int width, int height, table options) throws IOException {
        getForecasts<Bitmap> resource = this.read.RemoteActionCompatParcelizer(source, width, height, options);
        Resources res = this.write;
        return resource == null ? null : new setStartDate(res, resource);
    }
}
