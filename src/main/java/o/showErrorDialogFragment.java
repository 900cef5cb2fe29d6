/*
 * Contract that exposes an Api and reports whether it can handle a given Throwable.
 */
package o;

public interface showErrorDialogFragment extends isPackageGoogleSigned {
    Api getApi();

    boolean canHandle(Throwable throwable);
}
