/*
 * Declares show, dismiss, clear and fetch operations plus an AcceptanceResult factory taking a
 * parameter map, with dismiss and clear each overloaded.
 */
package o;

import java.util.List;
import java.util.Map;

interface WarningListener {


    void show(int token, String printer, String tag, int loading);
    void dismiss(int paymentType);
    void dismiss(List list);
    AcceptanceResult createAcceptance(Map params);
    AcceptanceResult fetch(int token, String printer, String tag, int loading);
    void clear();
    void clear(int tag, String location);
}
