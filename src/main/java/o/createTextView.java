/*
 * Turns a list of capture configurations into submitted capture requests when a TotalCaptureResult
 * arrives. Each config is copied into a builder, which takes a buffered image's capture result if
 * one can be had, otherwise may get a new template type, and may gain a CONTROL_AE_MODE option. A
 * future from createSeekBar is recorded per builder. All built configs are submitted together
 * through the pipeline's requestSubmitter, and the returned value joins every future through
 * getHorizontalMargins.allAsList.
 */
package o;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;

public final class createTextView implements ensureMenu {
   public final createImageButton.Pipeline pipeline;
   public final List captureConfigs;
   public final int flashType;

   public createTextView(createImageButton.Pipeline pipeline, List captureConfigs, int flashType) {
      this.pipeline = pipeline;
      this.captureConfigs = captureConfigs;
      this.flashType = flashType;
   }

   @Override
   public final setTotalAmount apply(Object input) {
      createImageButton.Pipeline pipeline = this.pipeline;
      List configs = this.captureConfigs;
      int type = this.flashType;
      TotalCaptureResult captureResult = (TotalCaptureResult)input;
      List futures = new ArrayList<>();
      List<setThreshold> builtConfigs = new ArrayList<>();

      for (setThreshold config : (List<setThreshold>)configs) {
         setThreshold.Builder builder = new setThreshold.Builder(config);
         setInputType bufferedResult = null;
         // A buffered result is sought only for template type 5 and only when imageBuffer.read()
         // and isDisabled() both return false; the taken image counts only if queueImage accepts
         // it and its info is a layoutChildLeft.
         if (config.templateType == 5
               && !pipeline.read.imageBuffer.read()
               && !pipeline.read.imageBuffer.isDisabled()) {
            setImageDrawable image = pipeline.read.imageBuffer.takeImage();
            if (image != null && pipeline.read.imageBuffer.queueImage(image)) {
               getSupportImageTintMode imageInfo = image.read();
               if (imageInfo instanceof layoutChildLeft) {
                  bufferedResult = ((layoutChildLeft)imageInfo).cameraCaptureResult;
               }
            }
         }

         if (bufferedResult != null) {
            builder.cameraCaptureResult = bufferedResult;
         } else {
            int template;
            // Capture mode 3 with pipeline.write false gives 4; otherwise a config whose type is
            // set and not 5 keeps its own (-1 here means leave the builder alone); otherwise 2.
            // For example, type 5 with no buffered image in mode 1 becomes 2.
            if (pipeline.captureMode == 3 && !pipeline.write) {
               template = 4;
            } else if (config.templateType != -1 && config.templateType != 5) {
               template = -1;
            } else {
               template = 2;
            }

            if (template != -1) {
               builder.templateType = template;
            }
         }

         ActionMenuView settings = pipeline.settings;
         // The AE mode option with value 3 is added only when settings.write and settings.enabled
         // are both true and flashType is 0.
         boolean enableAeMode = settings.write && type == 0 && settings.enabled;
         if (enableAeMode) {
            onPostResume.Builder optionsBuilder = new onPostResume.Builder();
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
            Integer aeMode = 3;
            SearchView$SearchAutoComplete.Option option = onPostResume.toOption(key);
            optionsBuilder.options.read(option, aeMode);
            builder.addOptions(new onPostResume(getThumbDrawable.from(optionsBuilder.options)));
         }

         // The future is made from the same builder that is then built, so both reflect the
         // buffered result, template and options set above.
         futures.add(onViewDetachedFromWindow.write(new createSeekBar(pipeline, builder)));
         builtConfigs.add(builder.build());
      }

      // Submission happens once, after the loop, so all requests go out as one batch; an empty
      // config list submits an empty list and allAsList receives no futures.
      pipeline.read.requestSubmitter.submit(builtConfigs);
      return getHorizontalMargins.allAsList(futures);
   }
}
