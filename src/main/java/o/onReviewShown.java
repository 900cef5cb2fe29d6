/*
 * Passes every string result on to the static FileSystem.write for the held FileSystem and ignores
 * the string itself.
 */
package o;

public final class onReviewShown implements Generate3DSTokenRequest {
    private FileSystem fileSystem;

    public onReviewShown(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public final void onResult(String str) {
        FileSystem.write(this.fileSystem);
    }
}
