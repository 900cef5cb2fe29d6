/*
 * The companion factories wrap the write or read height function in a LambdaHeightSource. The
 * reader comes back typed as the nested Writer interface.
 */
package o

public interface HeightSource {
    companion object {
        fun createWriter(): HeightSource {
            return LambdaHeightSource(MoveDurationWriteHeight)
        }

        fun createReader(): HeightSource.Writer {
            return LambdaHeightSource(MoveDurationReadHeight)
        }
    }

    public interface Writer : HeightSource {
    }
}
