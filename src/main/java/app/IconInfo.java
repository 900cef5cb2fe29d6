/*
 * Holds an icon's id, order, name, URL and description, all fixed at construction. The bitmap is
 * not set by the constructor and starts null; it is the only field that can be reassigned later.
 */
package app;

import android.graphics.Bitmap;

public final class IconInfo {
    private final String description;
    public final String name;
    public Bitmap bitmap;
    public final int id;
    public final int order;
    public final String url;

    public IconInfo(int id, int order, String name, String url, String description) {
        this.id = id;
        this.order = order;
        this.name = name;
        this.url = url;
        this.description = description;
    }
}
