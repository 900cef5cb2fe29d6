/*
 * Model loader whose output is its input. Each request pairs a getCvv key built from the model
 * with a ModelFetcher that hands the same model straight back. It accepts every model. One
 * stateless shared instance, reached through get(), is cast to any type parameter, and the nested
 * Factory always returns that instance.
 */
package o;

public final class IdentityModelLoader<Model> implements setCvvCode<Model, Model> {

    private static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> get() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    public static final class Factory<Model> implements setPlasticCardNumber<Model, Model> {

    private static final Factory<?> INSTANCE = new Factory<>();

        @SuppressWarnings("unchecked")
        public static <T> Factory<T> get() {
        return (Factory<T>) INSTANCE;
    }

        @Deprecated
        public Factory() {
        }

        @Override
        public setCvvCode<Model, Model> write(getImageUrl multiFactory) {
        return IdentityModelLoader.get();
    }


    }

    @Override
    public setCvvCode.CustomActionResultReceiver<Model> RemoteActionCompatParcelizer(Model model, int width, int height, table options) {
        return new setCvvCode.CustomActionResultReceiver<>(new getCvv(model),  new ModelFetcher<>(model));
    }

    @Override
    public boolean MediaBrowserCompat$CustomActionResultReceiver(Model model) {
        // No model is rejected.
        return true;
    }


    static final class ModelFetcher<Model> implements MvvmCustomLayout<Model> {

        private final Model model;

        ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void read(readClassDescriptor priority, MvvmCustomLayout.CustomActionResultReceiver<? super Model> callback) {
            callback.write(model);
        }

        @Override
        public void read() {
            // Do nothing.
        }

        @Override
        public void write() {
            // Do nothing.
        }

        @Override
        public Class<Model> RemoteActionCompatParcelizer() {
            return (Class<Model>) model.getClass();
        }

        @Override
        public isNullOrEmpty IconCompatParcelizer() {
            return isNullOrEmpty.LOCAL;
        }
    }
    @Deprecated
    public IdentityModelLoader() {
    }

}
