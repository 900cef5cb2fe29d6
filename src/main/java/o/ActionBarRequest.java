/*
 * Builds and runs a capture pipeline for one request once a preceding void future completes. apply
 * assembles a Pipeline from the CaptureControl's CapturePipeline and adds tasks according to mode
 * and tag. It then chains an optional wait, a preparation step, a finishing step and a
 * request-submission step on the pipeline's executor. The main task's finish runs once the
 * submission future completes.
 */
package o;

import java.util.List;

public final class ActionBarRequest implements AsyncMapper {
    public final CaptureControl source;
	public final List items;
	public final int mode;
	public final int offset;
    public final int tag;

    public ActionBarRequest(CaptureControl control, List list, int i, int i2, int i3) {
        this.source = control;
        this.items = list;
        this.mode = i;
        this.offset = i2;
        this.tag = i3;
	}

    /** Builds a pipeline of tasks and chains its steps on the pipeline's executor. */
    @Override // o.AsyncMapper
    public final FutureResult apply(Object obj) {
        Void voidR = (Void) obj;
        CaptureControl source = this.source;
        List list = this.items;
        int i = this.mode;
        int i2 = this.offset;
        int i3 = this.tag;
        CapturePipeline capturePipeline = source.capturePipeline;
        ResultTracker tracker = new ResultTracker(capturePipeline.trackerOptions);
        CapturePipeline.Pipeline pipeline = new CapturePipeline.Pipeline(capturePipeline.captureType, capturePipeline.executor, capturePipeline.cameraControl, capturePipeline.scheduler, tracker);
        // Only mode 0 adds the initial task ahead of the capture task.
        if (i == 0) {
            pipeline.tasks.add(new CapturePipeline.InitialTask(capturePipeline.cameraControl));
        }
        // The direct task is chosen when options are enabled, the capture type is 3 or the tag is
        // 1; otherwise a task that reports through the shared tracker is used.
        if (capturePipeline.options.enabled || capturePipeline.captureType == 3 || i3 == 1) {
            pipeline.tasks.add(new CapturePipeline.DirectTask(capturePipeline.cameraControl, i2, capturePipeline.executor));
        } else {
            pipeline.tasks.add(new CapturePipeline.TrackedTask(capturePipeline.cameraControl, i2, tracker));
        }
        FutureResult future = FutureUtils.immediate((Object) null);
        // One branch above always adds a task, so this check always passes here.
        if (!pipeline.tasks.isEmpty()) {
            FutureResult waitFuture;
            // When the main task needs a wait, the chain starts from a future tied to the
            // pipeline's result listener, called with 0L; otherwise it starts from an
            // already-completed future.
            if (pipeline.mainTask.needsWait()) {
                waitFuture = CapturePipeline.waitForResult(0L, pipeline.resultListener, null);
            } else {
                waitFuture = FutureUtils.immediate((Object) null);
            }
            // Plain futures are wrapped in ChainedFuture before transform, and preparation always
            // runs before the finishing step.
            future = (ChainedFuture) FutureUtils.transform((ChainedFuture) FutureUtils.transform(waitFuture instanceof ChainedFuture
                    ? (ChainedFuture) waitFuture : new ChainedFuture(waitFuture),
                    new PreparePipelineStep(pipeline, i2), pipeline.executor),
                    new FinishPreparationStep(pipeline), pipeline.executor);
        }
        FutureResult resultFuture = (ChainedFuture) FutureUtils.transform(future instanceof ChainedFuture
                ? (ChainedFuture) future : new ChainedFuture(future),
                new SubmitRequestsStep(pipeline, list, i2), pipeline.executor);
        // finish is attached as a completion listener, so it runs after submission ends either
        // way.
        resultFuture.addListener(pipeline.mainTask::finish, pipeline.executor);
        return FutureUtils.wrap(resultFuture);
    }
}
