/*
 * Requests a profile screen can make of its presenter, on top of the base presenter contract.
 */
package o;

public interface ProfileActions extends BasePresenterContract {
    void fetchUserData();

    void linkCard(String cardNumber);

    void continueFlow();

    void refreshState();

    void openSettings();
}
