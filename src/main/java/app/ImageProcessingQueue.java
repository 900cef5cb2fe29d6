/*
 * Feeds queued images to a CaptureProcessor one at a time, on the main thread. The constructor
 * registers the queue as the reader's listener. Each image notification posts processNext to the
 * main executor. processNext takes the head of the deque only when no task is running, the queue
 * is not stopped and the reader has a free slot. It wraps that image as the current task, asks the
 * provider for a request and callbacks pair, and submits the request. A submission failure is
 * reported through the request's callback as an ImageCaptureException.
 */
package app;

import androidx.camera.core.ImageCaptureException;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Objects;

public final class ImageProcessingQueue implements ImageSources.AvailabilityListener {

    final CaptureProcessor processor;
    public final Deque<QueuedImage> queue = new ArrayDeque<>();
    final CaptureInputProvider imageReaderProvider;
    /**
     * While this is non-null, processNext returns early and setCurrentTask refuses a second task,
     * so at most one image is processed at a time.
     */
    public ProcessingImage currentTask;
    public boolean stopped = false;

    public ImageProcessingQueue(CaptureProcessor processingRequest, CaptureInputProvider provider) {
       // Must run on the main thread. If the provider's reader is absent, it throws
       // IllegalStateException. Otherwise it installs this queue as the reader's listener while
       // holding the reader's lock.
       Threads.checkMainThread();
       processor = processingRequest;
       imageReaderProvider = provider;
       Threads.checkMainThread();
       ImageReaderState output = provider.readerState;
       Threads.checkMainThread();
       if (output.reader != null) {
          // Register this queue as the reader's listener.
          ImageReaderHandle imageReaderIsError = output.reader;
          synchronized (imageReaderIsError.lock) {
             imageReaderIsError.listener = this;
          }
       } else {
          throw new IllegalStateException("The ImageReader is not initialized.");
       }
    }

    private void setCurrentTask(ProcessingImage currentTask) {
       boolean hasTask;
       if (this.currentTask == null) {
          hasTask = false;
       } else {
          hasTask = true;
       }

       // This guards the one-task rule. processNext checks currentTask before calling here, so the
       // throw fires only if that order is broken.
       if (hasTask) {
          throw new IllegalStateException((String)null);
       } else {
          this.currentTask = currentTask;
          Threads.checkMainThread();
          // When the task's future completes, it notifies ProcessingDoneListener.
          currentTask.future.addListener(new ProcessingDoneListener(this), ListenerExecutors.get());
       }
    }

    private void submit(CaptureRequest request, Runnable onSuccess) {
       Threads.checkMainThread();
       // beginSubmit is matched by endSubmit in both the success and the failure branch below.
       this.processor.beginSubmit();
       FutureCallbacks.addCallback(this.processor.submit(request.payload), new FutureResultCallback() {
          @Override
          public final void onSuccess(Object result) {
             onSuccess.run();
             ImageProcessingQueue.this.processor.endSubmit();
          }

          @Override
          public final void onFailure(Throwable t) {
             if (t instanceof ImageCaptureException) {
                ImageCaptureException captureException = (ImageCaptureException)t;
                Threads.checkMainThread();
                request.callback.onCaptureFailed(captureException);
             } else {
                // Any other throwable is wrapped with error code 2, so the callback always
                // receives an ImageCaptureException.
                ImageCaptureException captureException = new ImageCaptureException(2, "Failed to submit capture request", t);
                Threads.checkMainThread();
                request.callback.onCaptureFailed(captureException);
             }

             ImageProcessingQueue.this.processor.endSubmit();
          }
       }, MainExecutors.get());
    }

    public final void processNext() {
       Threads.checkMainThread();
       if (this.currentTask != null) {
          return;
       }

       if (this.stopped) {
          return;
       }

       CaptureInputProvider provider = this.imageReaderProvider;
       Threads.checkMainThread();
       // With zero available slots it returns, and the image stays in the deque for a later call.
       if (provider.readerState.availableSlots() == 0) {
          return;
       }

       QueuedImage originalImage = this.queue.poll();
       if (originalImage == null) {
          return;
       }

       ProcessingImage processingImage = new ProcessingImage(originalImage);
       this.setCurrentTask(processingImage);
       RequestPair inputAndOutput = this.imageReaderProvider.createRequest(originalImage, processingImage);
       CaptureRequest request = (CaptureRequest)inputAndOutput.first;
       Objects.requireNonNull(request);
       CaptureCallbacks callbacks = (CaptureCallbacks)inputAndOutput.second;
       Objects.requireNonNull(callbacks);
       this.submit(request, new CaptureSuccessRunnable(this, callbacks));
    }

    @Override
    public final void onImageAvailable(ImageSource originalImage) {
       // The work is posted to the main executor instead of running on the notifying thread,
       // because processNext checks that it is on the main thread.
       MainExecutors.get().execute(this::processNext);
    }
}
