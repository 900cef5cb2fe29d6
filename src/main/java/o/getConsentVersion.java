/*
 * Serializable holder for a version number, label and font name.
 */
package o;

import android.graphics.Typeface;

import java.io.Serializable;

public class getConsentVersion implements Serializable {
    public int version;
    String label;
    String fontName = Typeface.DEFAULT.toString();
}
