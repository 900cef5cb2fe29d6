/*
 * Decodes animated WebP images from a ByteBuffer or an InputStream into an animated drawable
 * resource, using the platform ImageDecoder. Each nested decoder first answers whether it can
 * handle a source. It does this by running the owner's header parsers and checking for
 * ANIMATED_WEBP, then it decodes through the shared static decode method. Both nested decoders
 * share the owner's parser list, but only the stream path also passes the PointsStore to the
 * header check. decode never returns null: it either wraps an AnimatedImageDrawable or throws
 * IOException.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder
{
    final List<ImageHeaderParser> parsers;
    final PointsStore points;
    
    public AnimatedWebpDecoder(final List<ImageHeaderParser> parsers, final PointsStore points) {
        this.parsers = parsers;
        this.points = points;
    }
    
    /**
     * Builds the header listener from the requested width, height and options. The result is
     * wrapped only when the platform returns an AnimatedImageDrawable. A still image or any other
     * drawable type ends in an IOException whose message includes that drawable.
     */
    static getForecasts<Drawable> decode(final ImageDecoder.Source source, final int width, final int height, final table options) throws IOException {
        final Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, (ImageDecoder.OnHeaderDecodedListener)new getMarketingOfferDescription(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable)decodeDrawable);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Received unexpected drawable type for animated webp, failing: ");
        sb.append(decodeDrawable);
        throw new IOException(sb.toString());
    }
    
    static final class AnimatedDrawableResource implements getForecasts<Drawable>
    {
        private final AnimatedImageDrawable drawable;
        
        AnimatedDrawableResource(final AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }
        
        @Override
        public final Class<Drawable> RemoteActionCompatParcelizer() {
            return (Class)Drawable.class;
        }
        
        @Override
        public final int read() {
            // Multiplication binds before the shift, so this is (width × height × the factor that
            // Address.MediaBrowserCompat$CustomActionResultReceiver gives for ARGB_8888) doubled.
            // For example, a 100×50 drawable with a factor of 4 gives 100*50*4<<1 = 40000.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * Address.MediaBrowserCompat$CustomActionResultReceiver(Bitmap.Config.ARGB_8888) << 1;
        }
        
        @Override
        public final void MediaBrowserCompat$MediaItem$1() {
            // Playback is stopped and every animation callback is cleared, so the drawable stops
            // driving frames once this resource is let go.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
        
        @Override
        public final Object MediaBrowserCompat$CustomActionResultReceiver() {
            return this.drawable;
        }
    }
    
    public static final class ByteBufferDecoder implements writeNullableUTF
    {
        private final AnimatedWebpDecoder owner;
        
        public ByteBufferDecoder(final AnimatedWebpDecoder owner) {
            this.owner = owner;
        }
        
        @Override
        public final getForecasts RemoteActionCompatParcelizer(final Object source, final int width, final int height, final table options) throws IOException {
            // The source is cast straight to ByteBuffer, so any other type fails with
            // ClassCastException before decoding starts.
            return AnimatedWebpDecoder.decode(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
        }
        
        @Override
        public final boolean RemoteActionCompatParcelizer(final Object source, final table options) throws IOException {
            final ByteBuffer byteBuffer = (ByteBuffer) source;
            final List<ImageHeaderParser> parsers = this.owner.parsers;
            ImageHeaderParser.ImageType imageType;
            // A null buffer is treated as UNKNOWN, so the check answers false instead of passing
            // null to the parsers.
            if (byteBuffer == null) {
                imageType = ImageHeaderParser.ImageType.UNKNOWN;
            }
            else {
                imageType = hexToBytes.read(parsers, new hexToBytes$5(byteBuffer));
            }
            return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }
    
    public static final class InputStreamDecoder implements writeNullableUTF
    {
        private final AnimatedWebpDecoder owner;
        
        public InputStreamDecoder(final AnimatedWebpDecoder owner) {
            this.owner = owner;
        }
        
        @Override
        public final getForecasts RemoteActionCompatParcelizer(final Object source, final int width, final int height, final table options) throws IOException {
            // The stream is first passed through
            // AddCreditCardDetails$CREATOR.IconCompatParcelizer, and the platform source is built
            // from what that returns.
            return AnimatedWebpDecoder.decode(ImageDecoder.createSource(AddCreditCardDetails$CREATOR.IconCompatParcelizer((InputStream) source)), width, height, options);
        }
        
        @Override
        public final boolean RemoteActionCompatParcelizer(final Object source, final table options) throws IOException {
            final InputStream inputStream = (InputStream) source;
            final AnimatedWebpDecoder owner = this.owner;
            // Unlike the buffer path, the stream check hands the owner's PointsStore to hexToBytes
            // together with the parsers.
            return hexToBytes.IconCompatParcelizer(owner.parsers, inputStream, owner.points) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }
}
