/*
 * Loads an image banner for a string key from ImageBannerSource and turns the response into one
 * item, falling back to default content. getImageBanner maps the fetched data through toBanner and
 * replaces any failure with the default item. toBanner picks the first item and fills in default
 * greeting messages when it has none.
 */
package app;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.plugins.RxJavaPlugins;

public final class ImageBannerUseCase {
    private final ImageBannerSource source;

    public ImageBannerUseCase(ImageBannerSource imageBannerSource) {
        Intrinsics.checkNotNullParameter(imageBannerSource, "");
        this.source = imageBannerSource;
    }

    public final Single<ImageBannerQuery.Item> getImageBanner(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        Single<ImageBannerQuery.Data> read2 = this.source.fetch(str);
        final Function<ImageBannerQuery.Data, ImageBannerQuery.Item> mapper = ImageBannerUseCase::toBanner;
        Objects.requireNonNull(mapper, "mapper is null");
        // The mapping is assembled before the error handler, so failures thrown inside toBanner
        // are also replaced by the default item.
        Single mapped = RxJavaPlugins.onAssembly(new SingleMap(read2, mapper));
        // Any error resolves to the default banner.
        Function<Throwable, ImageBannerQuery.Item> fallback = th -> {
            Intrinsics.checkNotNullParameter(th, "");
            BannerDefaults defaults = BannerDefaults.INSTANCE;
            return BannerDefaults.defaultItem();
        };
        Objects.requireNonNull(fallback, "resumeFunction is null");
        // The null third argument means the fallback function, not a fixed value, supplies the
        // replacement item.
        Single result = RxJavaPlugins.onAssembly(new SingleOnErrorReturn(mapped, fallback, null));
        Intrinsics.checkNotNullExpressionValue(result, "");
        return result;
    }

    // Takes the first banner; when it has no greeting messages, the default ones are filled in.
    public static ImageBannerQuery.Item toBanner(ImageBannerQuery.Data data) {
        Intrinsics.checkNotNullParameter(data, "");
        ImageBannerQuery.ImageBanner imageBanner = data.imageBanner;
        List<ImageBannerQuery.Item> list = imageBanner != null ? imageBanner.items : null;
        if (list != null) {
            Intrinsics.checkNotNullParameter(list, "");
            // An empty items list leads to the default item at the end, the same as a missing
            // banner or list.
            ImageBannerQuery.Item item = list.isEmpty() ? null : list.get(0);
            if (item != null) {
                ImageBannerQuery.Greetings greetings = item.greetings;
                List<ImageBannerQuery.GreetingMessage> list2 = greetings != null ? greetings.messages : null;
                if (list2 == null || list2.isEmpty()) {
                    String str = item.id;
                    ImageBannerQuery.Image image = item.image;
                    String str2 = item.title;
                    BannerDefaults defaults = BannerDefaults.INSTANCE;
                    // The rebuilt item keeps the first item's id, title and image and replaces
                    // only its greetings.
                    return new ImageBannerQuery.Item(str, str2, image, new ImageBannerQuery.Greetings(BannerDefaults.defaultMessages()));
                }
                return item;
            }
        }
        BannerDefaults defaults2 = BannerDefaults.INSTANCE;
        return BannerDefaults.defaultItem();
    }
}
