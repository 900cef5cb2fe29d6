/*
 * Screen callbacks the email update presenter drives for loading and closing.
 */
package app;

public interface EmailUpdateView {
    void close();

    void onEmailUpdated();

    void showLoading(boolean loading);
}
