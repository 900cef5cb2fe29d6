package o;

/**
 * A row of the two-row list (ListExtensionsKt) and of {@link ErrorPresenter}'s items: its image and title
 * resources, either of which may be absent.
 */
public class ListItem {
    public Integer imageRes;

    public Integer titleRes;
}
