/*
 * Reference-counted wrapper around a Releasable. Each close() lowers refCount under the instance
 * lock, and the resource is released only when the count reaches exactly zero.
 */
package o;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

public class CountedResource implements Closeable {
	public int index;
	public Releasable resource;
	public int refCount;
	public int size;
	public int offset;

	@Override
	public void close() {
		synchronized (this) {
			// Callers must raise refCount once per holder before closing. A count of 2 needs two
			// close() calls before release() runs.
			refCount--;
			if (refCount != 0) {
				return;
			}
			resource.release();
		}
	}
}
