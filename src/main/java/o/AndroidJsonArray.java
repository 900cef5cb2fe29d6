package o;

/**
 * The e-mail address an older register form (o/PhoneValidationPresenter.kt, o/BaseRegistrationPresenterImpl.java) last
 * registered; created on first use through {@link #instance}.
 */
public final class AndroidJsonArray {
    public static AndroidJsonArray instance;

    public String registeredEmail;

    public String getEmail() {
        return registeredEmail;
    }

    public void setEmail(String email) {
        this.registeredEmail = email;
    }
}
