/*
 * Interface that only merges writeHeaderList and BaseView, adding no members of its own.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface FileKeyView extends writeHeaderList, BaseView {
}
