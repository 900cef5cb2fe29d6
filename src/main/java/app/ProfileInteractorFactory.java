/*
 * Creates a new ProfileInteractor on each get call from five injected providers, passing four
 * resolved values and one provider as is.
 */
package app;

public final class ProfileInteractorFactory implements ComponentFactory<ProfileInteractor> {
    private final ValueProvider<ProfileSource> secondarySourceProvider;
    private final ValueProvider<String> textProvider;
    private final ValueProvider<ProfileStore> storeProvider;
    private final ValueProvider<IDPUserProfileUpdateRequest> requestProvider;
    private final ValueProvider<ProfileSource> primarySourceProvider;

    /**
     * Primary and secondary sources share a type, so swapping these arguments still compiles but
     * changes which source the interactor receives first.
     */
    public ProfileInteractorFactory(ValueProvider<ProfileSource> primarySourceProvider, ValueProvider<ProfileSource> secondarySourceProvider, ValueProvider<ProfileStore> storeProvider, ValueProvider<IDPUserProfileUpdateRequest> requestProvider, ValueProvider<String> textProvider) {
        this.primarySourceProvider = primarySourceProvider;
        this.secondarySourceProvider = secondarySourceProvider;
        this.storeProvider = storeProvider;
        this.requestProvider = requestProvider;
        this.textProvider = textProvider;
    }

    @Override
    public final ProfileInteractor get() {
        // The first four providers are resolved on each call; the text provider is passed
        // unresolved, so ProfileInteractor decides when its value is read.
        return new ProfileInteractor(this.primarySourceProvider.get(), this.secondarySourceProvider.get(), this.storeProvider.get(), this.requestProvider.get(), this.textProvider);
    }
}
