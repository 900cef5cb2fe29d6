/*
 * A DismissAction payment method that also carries a card's display and holder fields: an image
 * path, two integer codes, a card id, and the holder's name, address, phone and e-mail. Each field
 * is a plain value set and read through its own accessor, with no checks or conversion. The
 * instrument itself is swapped through setPaymentAccountData, and paymentAccountUriExists tests
 * the URI that DismissAction supplies.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;

/**
 * A payment method with the card fields that CardFieldFormatter reads from its instrument (o/CardFieldFormatter.kt
 * buildCards): the wallet's method (DismissAction) with the holder's and the card's further details.
 */
public class PaymentCard extends DismissAction {
    private String imagePath;
    /**
     * Like managementInfo, this stays 0 until set; the String fields stay null until set.
     */
    private int pinType;
    private int managementInfo;
    private String uniqueCardId;
    private String firstName;
    private String lastName;
    private String addressLine1;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    private String mobilePhone;
    private String email;

    /**
     * Hands the whole instrument to DismissAction's replaceInstrument; the card fields below are
     * assigned only through their own setters.
     */
    public void setPaymentAccountData(PaymentInstrumentsDetails details) { replaceInstrument(details); }
    /**
     * False for null and for an empty string, so "" gives false and any non-empty URI gives true;
     * the getter runs twice, once per check.
     */
    public boolean paymentAccountUriExists() { return getPaymentAccountURI() != null && !getPaymentAccountURI().isEmpty(); }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public int getPinType() { return pinType; }
    public void setPinType(int pinType) { this.pinType = pinType; }
    public int getManagementInfo() { return managementInfo; }
    public void setManagementInfo(int managementInfo) { this.managementInfo = managementInfo; }
    public String getUniqueCardId() { return uniqueCardId; }
    public void setUniqueCardId(String uniqueCardId) { this.uniqueCardId = uniqueCardId; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getAddressLine1() { return addressLine1; }
    public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
}
