/*
 * Chains on a Boolean result: only Boolean.TRUE starts createImageButton.write with the pipeline's
 * executor, its read state and checkResult, while false or null yields an immediate null result.
 */
package o;

public final class createToggleButton implements ensureMenu {
   public final createImageButton.Pipeline pipeline;

   public createToggleButton(createImageButton.Pipeline pipeline) {
      this.pipeline = pipeline;
   }

   @Override
   public final setTotalAmount apply(Object input) {
      createImageButton.Pipeline pipeline = this.pipeline;
      Boolean result = (Boolean)input;
      return Boolean.TRUE.equals(result) ? createImageButton.write(pipeline.executor, pipeline.read, createImageButton.Pipeline::checkResult) : getHorizontalMargins.immediate((Object)null);
   }
}
