/*
 * Builds a fresh IDPUserProfileUpdateRequest on each get call, using a context, a string and an
 * integer that are read from three injected sources at that moment.
 */
package app;

import android.content.Context;

public final class ProfileUpdateRequestFactory implements InstanceFactory<IDPUserProfileUpdateRequest> {
    private final InstanceSource<Context> contextProvider;
    private final InstanceSource<String> stringProvider;
    private final InstanceSource<Integer> intProvider;

    public ProfileUpdateRequestFactory(InstanceSource<Context> contextProvider, InstanceSource<String> stringProvider, InstanceSource<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public IDPUserProfileUpdateRequest get() {
        // The Integer is unboxed here, so a null from the integer source throws
        // NullPointerException.
        return new IDPUserProfileUpdateRequest(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
