/*
 * Extends the JavascriptView contract with one argument-free action method.
 */
package o;

public interface JavascriptActions extends com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView
{

    void performAction();
}
