/*
 * Decodes an InputStream into a Bitmap result by handing it to the setEndDate downsampler. decode
 * wraps the input in a setMarketingOfferList built with the bitmap pool, unless it already is one.
 * It then takes a pooled AdditionalData from a shared queue and passes both to ReaderCallbacks,
 * which the downsampler calls during decoding. The AdditionalData is cleared and requeued in a
 * finally block, so this also happens when decoding throws.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class QantasBalanceObject implements writeNullableUTF {
  private final setBpPoints bitmapPool;
  private final setEndDate downsampler;

  public QantasBalanceObject(setEndDate downsampler, setBpPoints bitmapPool) {
    this.downsampler = downsampler;
    this.bitmapPool = bitmapPool;
  }

  private getForecasts<Bitmap> decode(InputStream inputStream, int width, int height, table options)
      throws IOException {
    // Records whether this call created the wrapper; only a wrapper made here is released in the
    // finally block, so one supplied by the caller stays usable afterwards.
    boolean ownsStream;
    setMarketingOfferList recyclableBufferedInputStream;
    if (inputStream instanceof setMarketingOfferList) {
      recyclableBufferedInputStream = (setMarketingOfferList) inputStream;
      ownsStream = false;
    } else {
      recyclableBufferedInputStream =
          new setMarketingOfferList(inputStream, this.bitmapPool);
      ownsStream = true;
    }
    // Takes an AdditionalData for this stream from the shared pool; its IOException field is what
    // ReaderCallbacks checks and rethrows.
    AdditionalData obtain = AdditionalData.IconCompatParcelizer(recyclableBufferedInputStream);
    Address$1 parserAdapter = new Address$1(obtain);
    ReaderCallbacks readerCallbacks = new ReaderCallbacks(recyclableBufferedInputStream, obtain);
    try {
      setEndDate downsampler = this.downsampler;
      return downsampler.MediaBrowserCompat$CustomActionResultReceiver(
          new setOrder.write(parserAdapter, downsampler.MediaBrowserCompat$MediaItem$1, downsampler.RemoteActionCompatParcelizer),
          width,
          height,
          options,
          readerCallbacks);
    } finally {
      // Reset the wrapper and return it to the shared pool
      obtain.read = null;
      // Both fields are cleared before requeueing, so the next user of this pooled object does not
      // inherit this call's exception or references.
      obtain.MediaBrowserCompat$CustomActionResultReceiver = null;
      Queue<AdditionalData> queue = AdditionalData.IconCompatParcelizer;
      // The queue is a static field shared by every decoder, so offers are serialized on its
      // monitor.
      synchronized (queue) {
        queue.offer(obtain);
      }
      if (ownsStream) {
        recyclableBufferedInputStream.IconCompatParcelizer();
      }
    }
  }

  @Override // o.writeNullableUTF
  public final getForecasts RemoteActionCompatParcelizer(
      Object source, int width, int height, table options) throws IOException {
    return decode((InputStream) source, width, height, options);
  }

  @Override // o.writeNullableUTF
  public final boolean RemoteActionCompatParcelizer(
      Object source, table options) throws IOException {
    // Ignores source and options; whether this decoder handles the input is decided entirely by
    // the static check on setEndDate.
    return setEndDate.MediaBrowserCompat$CustomActionResultReceiver();
  }

  /**
   * Callbacks the downsampler invokes while decoding, bound to the one stream and AdditionalData
   * of a single decode call.
   */
  static final class ReaderCallbacks implements setEndDate.read {
    private final AdditionalData exceptionStream;
    private final setMarketingOfferList stream;

    ReaderCallbacks(
      setMarketingOfferList recyclableBufferedInputStream,
      AdditionalData exceptionCatchingInputStream) {
      this.stream = recyclableBufferedInputStream;
      this.exceptionStream = exceptionCatchingInputStream;
    }

    @Override // o.setEndDate.read
    public final void RemoteActionCompatParcelizer(getForecastObject bitmapRecycler, Bitmap bitmap)
        throws IOException {
      // If reading stored an exception, any partly decoded bitmap goes to bitmapRecycler before
      // the exception is thrown, so a failed decode does not keep hold of it.
      IOException exception = this.exceptionStream.read;
      if (exception != null) {
        if (bitmap != null) {
          bitmapRecycler.write(bitmap);
        }
        throw exception;
      }
    }

    @Override // o.setEndDate.read
    public final void IconCompatParcelizer() {
      setMarketingOfferList recyclableBufferedInputStream = this.stream;
      // Extend the stream's limit to its whole buffer
      synchronized (recyclableBufferedInputStream) {
        // Done while holding the stream's monitor, so the limit change is not interleaved with
        // other code synchronized on the same stream.
        recyclableBufferedInputStream.read = recyclableBufferedInputStream.MediaBrowserCompat$CustomActionResultReceiver.length;
      }
    }
  }
}
