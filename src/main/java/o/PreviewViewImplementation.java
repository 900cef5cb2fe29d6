package o;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import androidx.camera.view.PreviewView;
import java.util.concurrent.Executor;

public abstract class PreviewViewImplementation {
	private final TransformationListener transformationInfoListener;
	FrameLayout parent;
	Size previewSize;
	boolean isReady = false;

	/** Callback passed along with a surface request. */
	public interface TransformationCallback {
		void onTransformed();
	}

	PreviewViewImplementation(FrameLayout parent,
			TransformationListener transformationInfoListener) {
		this.parent = parent;
		this.transformationInfoListener = transformationInfoListener;
	}

	public abstract void initialize();

	abstract void onSurfaceProvided();

	public abstract void onSurfaceRequested(PreviewSurfaceRequest surfaceRequest,
			TransformationCallback transformationCallback);

	abstract FutureResult<Void> requestSurface();

	/** Returns the view that displays the preview. */
	abstract View getPreview();

	/**
	 * Passes the parent's size and layout direction together with the preview view to
	 * {@link #transformationInfoListener} once this implementation is ready.
	 */
	public final void notifyTransformationInfoUpdate() {
		View previewView = getPreview();
		// Does nothing until setReady has run and a preview view exists, so the listener never
		// sees an unready view.
		if (previewView == null || !isReady) {
			return;
		}
		// The size comes from the parent layout, not from the preview view itself.
		Size previewViewSize = new Size(parent.getWidth(), parent.getHeight());
		transformationInfoListener.onTransformationInfoUpdated(previewViewSize, parent.getLayoutDirection(),
				previewView);
	}

	/** Called when the implementation is ready for the use. */
	final void setReady() {
		// Set the flag before notifying, or the update returns early.
		isReady = true;
		notifyTransformationInfoUpdate();
	}

	public abstract void onDetached();

	/**
	 * Does nothing by default; the executor and listener are ignored unless a subclass overrides
	 * it.
	 */
	public void addListener(Executor executor,
			final PreviewView.read listener) {
	}
}
