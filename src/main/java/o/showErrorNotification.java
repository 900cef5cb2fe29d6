/*
 * Api extension whose implementers configure a supplied Api$BaseClientBuilder in apply.
 */
package o;

public interface showErrorNotification extends Api {
    void apply(Api$BaseClientBuilder builder);
}
