/*
 * Groups ViewAnimation objects so they share a duration, interpolator and end listener, and start
 * or cancel together. Setters are ignored while started. start() pushes the shared settings into
 * each animation and attaches a proxy that counts end callbacks; after the last end it reports one
 * set end and clears the started flag.
 */
package o;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimationSet {
	AnimationSetListener endListener;
	private Interpolator interpolator;
	private boolean started;
	/**
	 * -1 means no shared duration; start() applies any value of zero or more, including zero.
	 */
	private long duration = -1L;
	private final ViewAnimationListener proxyListener = new ViewAnimationListener() {
		// Guards the cancel callback so it reaches the set listener at most once until reset()
		// runs.
		private boolean endCalled;
		private int endCount;

		@Override
		public final void onAnimationCancel(View view) {
			if (endCalled) {
				return;
			}
			endCalled = true;
			if (endListener != null) {
				endListener.onAnimationCancel(null);
			}
		}

		final void reset() {
			endCount = 0;
			endCalled = false;
			clearStarted();
		}

		@Override
		public final void onAnimationEnd(View view) {
			endCount++;
			// Ends are counted against the whole list, so with three animations the set listener
			// fires on the third end.
			if (endCount == animators.size()) {
				if (endListener != null) {
					endListener.onAnimationEnd(null);
				}
				reset();
			}
		}
	};
	final ArrayList<ViewAnimation> animators = new ArrayList<>();

	public AnimationSet addListener(ViewAnimation animation) {
		if (!started) {
			animators.add(animation);
		}
		return this;
	}

	public AnimationSet addSequence(ViewAnimation animation, ViewAnimation nextAnimation) {
		if (!started) {
			animators.add(animation);
			// The delay is read from the first animation at call time; a shared duration applied
			// later in start() does not change it.
			nextAnimation.setStartDelay(animation.getDuration());
			animators.add(nextAnimation);
		}
		return this;
	}

	public void start() {
		if (started) {
			return;
		}
		Iterator<ViewAnimation> iterator = animators.iterator();
		do {

			if (!iterator.hasNext()) {
				break;
			}
			ViewAnimation animation = iterator.next();
			if (duration >= 0L) {
				animation.setDuration(duration);
			}
			if (interpolator != null) {
				animation.setInterpolator(interpolator);
			}
			if (endListener != null) {
				animation.setListener(proxyListener);
			}
			animation.start();
		} while (true);
		started = true;
	}

	void clearStarted() {
		started = false;
	}

	public void cancel() {
		if (!started) {
			return;
		}
		for (Iterator<ViewAnimation> iterator = animators.iterator(); iterator.hasNext(); ) {
			iterator.next().cancel();
		}

		started = false;
	}

	public AnimationSet setDuration(long l) {
		if (!started) {
			duration = l;
		}
		return this;
	}

	public AnimationSet setInterpolator(Interpolator interpolator1) {
		if (!started) {
			interpolator = interpolator1;
		}
		return this;
	}

	public AnimationSet setEndListener(AnimationSetListener listener) {
		if (!started) {
			endListener = listener;
		}
		return this;
	}
}
