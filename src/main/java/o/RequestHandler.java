/*
 * Declares a copyable request giving indexed configuration access and an item list.
 */
package o;

import java.util.List;

public interface RequestHandler extends BaseRequest {
    RequestHandler copy();

    SamsungPayConfiguration$Companion getConfiguration(int i);

    List<?> items();

    void setConfiguration(SamsungPayConfiguration$Companion configuration);
}
