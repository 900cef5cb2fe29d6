package o;

/** Something that names a purchase by its payments reference id. */
public interface ReferenceIdHolder {
    String getPaydiantReferenceId();
}
