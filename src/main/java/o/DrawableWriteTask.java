/*
 * When run, hands the stored DrawableHolder to the target's writer, so the write happens on
 * whatever thread runs this task.
 */
package o;

public final class DrawableWriteTask implements Runnable {
   public final DrawableTarget target;
   public final DrawableHolder drawable;

   public DrawableWriteTask(DrawableTarget target, DrawableHolder drawable) {
      this.target = target;
      this.drawable = drawable;
   }

   @Override
   public void run () {
      DrawableTarget target = this.target;
      DrawableHolder drawable = this.drawable;
      target.writer.write(drawable);
   }
}
