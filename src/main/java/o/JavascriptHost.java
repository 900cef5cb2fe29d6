/*
 * Marker interface that adds nothing to JavascriptView; implementers only gain this type.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView;

public interface JavascriptHost extends JavascriptView {
}
