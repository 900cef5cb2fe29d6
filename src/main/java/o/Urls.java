/*
 * Declares no members of its own, so its whole contract comes from UrlsBase.
 */
package o;

public interface Urls extends UrlsBase {
}
