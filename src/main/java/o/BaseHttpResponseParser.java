/*
 * Interface that declares nothing beyond what ValueProperty provides.
 */
package o;

import app.ValueProperty;

public interface BaseHttpResponseParser extends ValueProperty {

}
