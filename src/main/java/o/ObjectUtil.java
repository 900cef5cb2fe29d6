package o;

/** What the barcode dialog's posted start (o/ViewPostRunnable.java) calls once its check is done. */
public interface ObjectUtil {
	void onCheckComplete();
}
