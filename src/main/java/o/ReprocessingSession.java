/*
 * Prepares camera2 reprocessing of PRIVATE-format images. The constructor checks whether the
 * camera lists capability 4 and records one input size per input format. configure first drains
 * queued images and tears down the previous reader surface and ImageWriter. Unless the session is
 * released, it then adds a PRIVATE reader surface, an InputConfiguration and a callback that
 * creates an ImageWriter on the session's input surface, but only if a PRIVATE input size exists
 * and JPEG output is valid for PRIVATE input. acquireLatestImage takes handles from imageQueue,
 * and queueImage succeeds only after that session has configured and the writer exists.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

final class ReprocessingSession implements ReprocessingController {
   private DeferrableSurface deferrableSurface;
   private CaptureResultCallback surfaceConfig;
   private AppCompatTextView imageReaderHolder;
   ImageWriter imageWriter;
   private boolean released = false;
   private boolean reprocessing = false;
   private boolean supportsReprocessing = false;
   private final CameraProperties characteristics;
   private final Map<Integer, Size> inputSizes;
   final ImageRingBuffer imageQueue;

   ReprocessingSession(CameraProperties properties) {
      this.characteristics = properties;
      int[] capabilities = properties.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
      boolean found = false;
      boolean supported = false;
      if(capabilities != null) {
         int count = capabilities.length;
         int index = 0;

         while(true) {
            // found is never set, so supported stays false unless a match breaks out; for
            // capabilities [0, 4] the second pass hits 4 and sets it true.
            supported = found;
            if(index >= count) {
               break;
            }

            // 4: private reprocessing capability
            if(capabilities[index] == 4) {
               supported = true;
               break;
            }

            ++index;
         }
      }

      this.supportsReprocessing = supported;
      StreamConfigurationMap configMap = properties.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
      Map<Integer, Size> sizesByFormat;
      // With no configuration map or no input formats the map stays empty, and configure then
      // skips all reprocessing setup.
      if(configMap != null && configMap.getInputFormats() != null) {
         HashMap<Integer, Size> largestSizes = new HashMap<>();
         int[] formats = configMap.getInputFormats();
         int formatCount = formats.length;

         for(int i = 0; i < formatCount; ++i) {
            int format = formats[i];
            Size[] sizes = configMap.getInputSizes(format);
            if(sizes != null) {
               // Only the first size after sorting with SizeComparator(true) is kept for each
               // format.
               Arrays.sort(sizes, new SizeComparator(true));
               largestSizes.put(format, sizes[0]);
            }
         }

         sizesByFormat = largestSizes;
      } else {
         sizesByFormat = new HashMap<>();
      }

      this.inputSizes = sizesByFormat;
      this.imageQueue = new ImageRingBuffer(ImageHandle::close);
   }

   @Override
   public final void setReleased(boolean released) {
      this.released = released;
   }

   @Override
   public final boolean isReleased() {
      return this.released;
   }

   @Override
   public final void setReprocessing(boolean reprocessing) {
      this.reprocessing = reprocessing;
   }

   @Override
   public final boolean isReprocessing() {
      return this.reprocessing;
   }

   @Override
   public final void configure(SessionSettings.Builder builder) {
      // Each remaining handle is taken from the queue and closed, so no frame from an earlier
      // configuration survives into the new one.
      while(!this.imageQueue.isEmpty()) {
         ((ImageHandle)this.imageQueue.write()).close();
      }

      DeferrableSurface surface = this.deferrableSurface;
      // The old holder's callback is hooked to the surface's future before the references are
      // dropped, so the reader is handled only after that future completes.
      if(surface != null) {
         AppCompatTextView reader = this.imageReaderHolder;
         if(reader != null) {
            FutureUtils.wrap(surface.MediaMetadataCompat$1).addListener(reader::MediaDescriptionCompat$1, CallbackExecutor.write());
            this.imageReaderHolder = null;
         }

         surface.MediaBrowserCompat$CustomActionResultReceiver();
         this.deferrableSurface = null;
      }

      ImageWriter writer = this.imageWriter;
      // Nulling the writer makes queueImage return false until a new session reaches onConfigured.
      if(writer != null) {
         writer.close();
         this.imageWriter = null;
      }

      // A released session only tears down; nothing new is added to the builder.
      if(!this.released) {
         // 34: ImageFormat.PRIVATE
         if(this.supportsReprocessing && !this.inputSizes.isEmpty() && this.inputSizes.containsKey(34)) {
            boolean found = false;
            StreamConfigurationMap configMap = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            boolean canOutputJpeg;
            if(configMap != null) {
               int[] outputFormats = configMap.getValidOutputFormatsForInput(34);
               canOutputJpeg = found;
               if(outputFormats != null) {
                  int count = outputFormats.length;
                  int index = 0;

                  while(true) {
                     canOutputJpeg = found;
                     if(index >= count) {
                        break;
                     }

                     // 256: ImageFormat.JPEG
                     if(outputFormats[index] == 256) {
                        canOutputJpeg = true;
                        break;
                     }

                     ++index;
                  }
               }
            } else {
               canOutputJpeg = false;
            }

            if(canOutputJpeg) {
               Size size = this.inputSizes.get(34);
               // The reader is sized from the PRIVATE input size recorded in the constructor.
               MetadataReader metadataReader = new MetadataReader(size.getWidth(), size.getHeight(), 34, 9);
               this.surfaceConfig = metadataReader.captureCallback;
               this.imageReaderHolder = new AppCompatTextView(metadataReader);
               metadataReader.setOnImageAvailableListener(new ReprocessingImageListener(this), ReaderExecutor.get());
               Surface readerSurface = this.imageReaderHolder.MediaBrowserCompat$SearchResultReceiver();
               int width = this.imageReaderHolder.MediaDescriptionCompat();
               AppCompatTextView holder = this.imageReaderHolder;
               // The deferrable surface wraps the reader's surface, with the holder's width and
               // height and format 34.
               this.deferrableSurface = new FixedSurface(readerSurface, new Size(width, holder.IconCompatParcelizer()), 34);
               AppCompatTextView closingHolder = this.imageReaderHolder;
               // Same completion hook as in teardown, now set for the freshly created surface.
               FutureUtils.wrap(this.deferrableSurface.MediaMetadataCompat$1).addListener(closingHolder::MediaDescriptionCompat$1, CallbackExecutor.write());
               // The surface is registered both as a session output and as a target of the capture
               // config, and surfaceConfig goes to the builder through read.
               SessionSettings.OutputSpec output = SessionSettings.OutputSpec.forSurface(this.deferrableSurface).read();
               builder.write.add(output);
               builder.captureConfig.surfaces.add(this.deferrableSurface);
               builder.read(this.surfaceConfig);
               // Only a reprocessable session has a non-null input surface; onConfigureFailed does
               // nothing, so imageWriter stays null and queueImage keeps returning false.
               CameraCaptureSession.StateCallback stateCallback = new CameraCaptureSession.StateCallback() {
                  @Override
                  public final void onConfigured(CameraCaptureSession session) {
                     Surface inputSurface = session.getInputSurface();
                     if(inputSurface != null) {
                        ReprocessingSession.this.imageWriter = ImageWriterHelper.create(inputSurface, 1);
                     }
                  }

                  @Override
                  public final void onConfigureFailed(CameraCaptureSession session) {
                  }
               };
               if(!builder.sessionStateCallbacks.contains(stateCallback)) {
                  builder.sessionStateCallbacks.add(stateCallback);
               }

               int inputWidth = this.imageReaderHolder.MediaDescriptionCompat();
               int inputHeight = this.imageReaderHolder.IconCompatParcelizer();
               holder = this.imageReaderHolder;
               // Setting an InputConfiguration from the holder's size and the value of
               // MediaBrowserCompat$MediaItem() is what asks camera2 for a reprocessable session.
               builder.inputConfiguration = new InputConfiguration(inputWidth, inputHeight, holder.MediaBrowserCompat$MediaItem());
            }
         }

      }
   }

   @Override
   public final ImageHandle acquireLatestImage() {
      // An empty queue throws NoSuchElementException, which is turned into a null return.
      ImageHandle image = null;

      try {
         image = (ImageHandle)this.imageQueue.write();
      } catch (NoSuchElementException e) {
         return image;
      }

      return image;
   }

   @Override
   public final boolean queueImage(ImageHandle handle) {
      Image image = handle.getImage();
      // ImageWriter exists from API 23, so older devices always get false; otherwise true comes
      // back only when a writer and an image both exist and the write throws no
      // IllegalStateException.
      if(Build.VERSION.SDK_INT < 23) {
         return false;
      } else {
         ImageWriter writer = this.imageWriter;
         if(writer != null) {
            if(image == null) {
               return false;
            } else {
               try {
                  ImageWriterHelper.read(writer, image);
                  return true;
               } catch (IllegalStateException e) {
                  e.getMessage();
                  return false;
               }
            }
         } else {
            return false;
         }
      }
   }
}
