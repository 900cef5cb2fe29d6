package o;

import android.location.Location;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface UrlRewriter extends BaseView {
    void showMessage(int messageId);

    void updateLocation(Location location);

    void showMessageText(String message);

    void showError(int errorId);

    void moveToLocation(Location location);

    void showLoading();

    void hideLoading();

    void showContent();

    void hideContent();

    void showEmptyState();

    void hideEmptyState();

    void showLocationPermissionRequest();

    void showLocationPermissionDenied();

    void showLocationServicesDisabled();

    void requestLocationUpdates();

    void stopLocationUpdates();

    void showNoConnection();

    void hideNoConnection();

    void refresh();

    void showErrorText(String message);

    void navigateTo(Destination destination, boolean clearTop);

    void close();

    void openScreen(Destination destination, boolean clearTop);
}
