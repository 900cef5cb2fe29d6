/*
 * Plain holder of public string fields; both argument constructors set the same fixed literals and
 * empty strings and differ only in how content arrives.
 */
package app;

public final class PrivacyPolicyLatestVersion {
    public String content;
    public String detail;
    public String error;
    public String id;
    public String minVersion;
    public String type;
    public String url;
    public String reference;
    public String status;
    public String version;

    public PrivacyPolicyLatestVersion() {
    }

    /**
     * new String copies the characters, so later changes to the array do not reach content;
     * reference, status and version stay null here.
     */
    public PrivacyPolicyLatestVersion(char[] cArr) {
        this.type = "C";
        this.id = "CRes";
        this.error = "Erro";
        this.url = "";
        this.minVersion = "";
        this.detail = "";
        this.content = new String(cArr);
    }

    public PrivacyPolicyLatestVersion(String str) {
        this.type = "C";
        this.id = "CRes";
        this.error = "Erro";
        this.url = "";
        this.minVersion = "";
        this.detail = "";
        this.content = str;
    }
}
