/*
 * Declares no members and places StatusHolder under this package as ResponseCode.
 */
package o;

import app.StatusHolder;

public interface ResponseCode extends StatusHolder {
}
