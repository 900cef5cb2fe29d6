/*
 * Runnable that replays a profile save. It keeps the presenter and the three saveProfile arguments
 * given at construction, and when run it calls saveProfile again with them in the same order.
 */
package o;

public final class NetworkResponseHandler implements Runnable {

    private ProfileNamePresenter presenter;

    private String password;

    private String country;

    private String brand;

    @Override
    public void run() {
        ProfileNamePresenter presenter = this.presenter;
        String password = this.password;
        String country = this.country;
        String brand = this.brand;
        AnalyticsDatabase_Impl.write(presenter, "");
        AnalyticsDatabase_Impl.write(password, "");
        AnalyticsDatabase_Impl.write(country, "");
        AnalyticsDatabase_Impl.write(brand, "");
        // Re-entering saveProfile shows loading again. If the update fails with code 31 or 35 a
        // second time, it schedules yet another handler like this one.
        presenter.saveProfile(password, country, brand);
    }

    public NetworkResponseHandler(ProfileNamePresenter profileNamePresenter, String str, String str2, String str3) {
        this.presenter = profileNamePresenter;
        this.password = str;
        this.country = str2;
        this.brand = str3;
    }
}
