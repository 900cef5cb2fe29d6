/*
 * Maps a TitleValue to a new one, either alone or with DrawerLayout parameters.
 */
package app;

public interface TitleTransformer {
    TitleValue transform(TitleValue value);

    TitleValue transformWith(TitleValue value, DrawerLayout.Parameters parameters);
}
