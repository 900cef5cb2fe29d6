/*
 * MediatorLiveData that follows one replaceable source. setSource detaches the previous source and
 * forwards the new one's values through setValue. getValue reads the current source directly and
 * returns null when none is set.
 */
package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class SwitchableLiveData<T> extends MediatorLiveData<T> {
	private LiveData<T> source;

	SwitchableLiveData() {
	}

	public final void setSource(LiveData<T> liveData) {
		LiveData<T> existing = source;

		if (existing != null) {
			super.removeSource(existing);
		}

		source = liveData;
		super.addSource(liveData, this::setValue);
	}

	@Override
	public final T getValue() {
		LiveData<T> source = this.source;
		return source == null ? null : source.getValue();
	}
}
