/*
 * Holds one pack's download state as an immutable value: a name, a status, an error code,
 * downloaded and total byte counts, a progress percentage, an update-availability code and two
 * version tags. The constructor refuses null strings, so equals, hashCode and toString can read
 * the string fields without null checks. The status comes back through write() and the error code
 * through read(), and equals compares against those accessors. equals and hashCode use the same
 * nine fields, so any two values that compare equal also hash alike.
 */
package o;

import java.util.Objects;

final class AssetPackStateImpl extends IDTokenPayload {
  private final long bytesDownloaded;
  
  private final int errorCode;
  
  private final String name;
  
  private final int status;
  
  private final long totalBytesToDownload;
  
  private final int transferProgressPercentage;
  
  private final int updateAvailability;
  
  private final String availableVersionTag;
  
  private final String installedVersionTag;
  
  /**
   * Only the three strings are checked, and each check runs before its field is set. The numeric
   * values are stored exactly as passed, with no range check, so a negative byte count or a
   * percentage above 100 is kept as it is.
   */
  AssetPackStateImpl(final String name, final int status, final int errorCode, final long bytesDownloaded, final long totalBytesToDownload, final int transferProgressPercentage, final int updateAvailability, final String availableVersionTag, final String installedVersionTag) {
    Objects.requireNonNull(name, "Null name");
    this.name = name;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.transferProgressPercentage = transferProgressPercentage;
    this.updateAvailability = updateAvailability;
    Objects.requireNonNull(availableVersionTag, "Null availableVersionTag");
    this.availableVersionTag = availableVersionTag;
    Objects.requireNonNull(installedVersionTag, "Null installedVersionTag");
    this.installedVersionTag = installedVersionTag;
  }
  
  @Override
  public final boolean equals(final Object ref) {
    if (ref == this)
      return true; 
    // Any IDTokenPayload can compare equal, not only this class. The other side is read only
    // through its accessors, with write() paired against status and read() against errorCode.
    if (ref instanceof IDTokenPayload) {
      IDTokenPayload idTokenPayload = (IDTokenPayload)ref;
      if (this.name.equals(idTokenPayload.name()) && this.status == idTokenPayload.write() && this.errorCode == idTokenPayload.read() && this.bytesDownloaded == idTokenPayload.bytesDownloaded() && this.totalBytesToDownload == idTokenPayload.totalBytesToDownload() && this.transferProgressPercentage == idTokenPayload.transferProgressPercentage() && this.updateAvailability == idTokenPayload.updateAvailability() && this.availableVersionTag.equals(idTokenPayload.availableVersionTag()) && this.installedVersionTag.equals(idTokenPayload.installedVersionTag()))
        return true; 
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    int nameHash = this.name.hashCode();
    int status = this.status;
    int errorCode = this.errorCode;
    long bytesDownloaded = this.bytesDownloaded;
    long totalBytesToDownload = this.totalBytesToDownload;
    // Starts from the name's hash XOR 0xF4243, then for each later field multiplies by 1000003 and
    // XORs in that field. Each long is folded by XOR-ing its high and low 32-bit halves, so
    // 0x1_0000_0002 folds to 1 ^ 2 = 3. The second fold lists its operands the other way round,
    // but XOR is commutative, so both longs fold the same way.
    return ((((((((nameHash ^ 0xF4243) * 1000003 ^ status) * 1000003 ^ errorCode) * 1000003 ^ (int)(bytesDownloaded ^ bytesDownloaded >>> 32L)) * 1000003 ^ (int)(totalBytesToDownload >>> 32L ^ totalBytesToDownload)) * 1000003 ^ this.transferProgressPercentage) * 1000003 ^ this.updateAvailability) * 1000003 ^ this.availableVersionTag.hashCode()) * 1000003 ^ this.installedVersionTag.hashCode();
  }
  
  @Override
  public final long bytesDownloaded() {
    return this.bytesDownloaded;
  }
  
  @Override
  public final String name() {
    return this.name;
  }
  
  @Override
  public final int updateAvailability() {
    return this.updateAvailability;
  }
  
  @Override
  public final String availableVersionTag() {
    return this.availableVersionTag;
  }
  
  @Override
  public final String installedVersionTag() {
    return this.installedVersionTag;
  }
  
  @Override
  public final int transferProgressPercentage() {
    return this.transferProgressPercentage;
  }
  
  @Override
  public final long totalBytesToDownload() {
    return this.totalBytesToDownload;
  }
  
  /**
   * Returns the error code. equals pairs this accessor with errorCode on the other object.
   */
  @Override
  public final int read() {
    return this.errorCode;
  }
  
  @Override
  public final String toString() {
    String nameText = this.name;
    int status = this.status;
    int errorCode = this.errorCode;
    long bytesDownloaded = this.bytesDownloaded;
    long totalBytesToDownload = this.totalBytesToDownload;
    int transferProgressPercentage = this.transferProgressPercentage;
    int updateAvailability = this.updateAvailability;
    String availableVersionTag = this.availableVersionTag;
    String installedVersionTag = this.installedVersionTag;
    // The capacity is the three string lengths plus 261 for the fixed labels and the digits of the
    // numbers. If that is too small, StringBuilder grows on its own, so the estimate affects only
    // allocation and never the output.
    StringBuilder stringBuilder = new StringBuilder(nameText.length() + 261 + availableVersionTag.length() + installedVersionTag.length());
    stringBuilder.append("AssetPackState{name=");
    stringBuilder.append(nameText);
    stringBuilder.append(", status=");
    stringBuilder.append(status);
    stringBuilder.append(", errorCode=");
    stringBuilder.append(errorCode);
    stringBuilder.append(", bytesDownloaded=");
    stringBuilder.append(bytesDownloaded);
    stringBuilder.append(", totalBytesToDownload=");
    stringBuilder.append(totalBytesToDownload);
    stringBuilder.append(", transferProgressPercentage=");
    stringBuilder.append(transferProgressPercentage);
    stringBuilder.append(", updateAvailability=");
    stringBuilder.append(updateAvailability);
    stringBuilder.append(", availableVersionTag=");
    stringBuilder.append(availableVersionTag);
    stringBuilder.append(", installedVersionTag=");
    stringBuilder.append(installedVersionTag);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
  
  /**
   * Returns the status. equals pairs this accessor with status on the other object.
   */
  @Override
  public final int write() {
    return this.status;
  }
}
