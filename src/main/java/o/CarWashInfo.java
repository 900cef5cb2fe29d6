/*
 * Holds four strings describing a car wash plus a user id, all set and read through plain
 * accessors, and gives the object value equality. equals and hashCode both cover all five fields,
 * so instances can serve as keys in hash-based collections.
 */
package o;

import java.util.Objects;

public final class CarWashInfo
{
    private String carWashCode;
    private String carWashDescription;
    private String carWashExpirationDate;
    private String carWashLocation;
    private String salesforceUserId;
    
    public final void setCarWashCode(final String carWashCode) {
        this.carWashCode = carWashCode;
    }
    
    public final void setCarWashDescription(final String carWashDescription) {
        this.carWashDescription = carWashDescription;
    }
    
    public final void setCarWashExpirationDate(final String carWashExpirationDate) {
        this.carWashExpirationDate = carWashExpirationDate;
    }
    
    public final String getCarWashLocation() {
        return this.carWashLocation;
    }
    
    public final void setCarWashLocation(final String carWashLocation) {
        this.carWashLocation = carWashLocation;
    }
    
    public final String getCarWashCode() {
        return this.carWashCode;
    }
    
    public final String getCarWashDescription() {
        return this.carWashDescription;
    }
    
    public final String getCarWashExpirationDate() {
        return this.carWashExpirationDate;
    }
    
    public final String getSalesforceUserId() {
        return this.salesforceUserId;
    }
    
    public final void setSalesforceUserId(final String salesforceUserId) {
        this.salesforceUserId = salesforceUserId;
    }
    
    /**
     * Two instances are equal when they share the exact runtime class and all five fields match
     * under Objects.equals, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final CarWashInfo other = (CarWashInfo)o;
        // b is true when the user ids differ. In that case b2 keeps its false value, and b2
        // becomes true only if the code, description, expiration date and location also match.
        final boolean b = !Objects.equals(this.salesforceUserId, other.salesforceUserId);
        boolean b2 = false;
        if (!b) {
            if (!Objects.equals(this.carWashCode, other.carWashCode)) {
                return false;
            }
            if (!Objects.equals(this.carWashDescription, other.carWashDescription)) {
                return false;
            }
            if (!Objects.equals(this.carWashExpirationDate, other.carWashExpirationDate)) {
                return false;
            }
            final boolean equals = Objects.equals(this.carWashLocation, other.carWashLocation);
            if (equals) {
                b2 = true;
            }
        }
        return b2;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        // The fields are mutable, and changing one after the object is stored in a hash set or map
        // changes its hash, so the collection can no longer find it.
        return Objects.hash(this.salesforceUserId, this.carWashCode, this.carWashDescription, this.carWashExpirationDate, this.carWashLocation);
    }
}
