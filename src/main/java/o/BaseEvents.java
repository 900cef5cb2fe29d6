/*
 * Abstract base that puts the AnalyticsWriteToDbWorker superclass and the BaseHttpResponseParser
 * interface on one type, passing its five constructor arguments straight to the superclass.
 */
package o;

public abstract class BaseEvents extends AnalyticsWriteToDbWorker implements BaseHttpResponseParser {
    public BaseEvents() {
    }

    public BaseEvents(Object receiver, Class cls, String name, String signature, int i) {
        super(receiver, cls, name, signature, i);
    }
}
