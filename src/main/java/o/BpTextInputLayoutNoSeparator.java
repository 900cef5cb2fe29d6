/*
 * Abstract sink that writes bytes from an array using two int arguments and may throw IOException.
 */
package o;

import java.io.IOException;

public abstract class BpTextInputLayoutNoSeparator {

    public abstract void write(byte[] bArr, int i, int i2) throws IOException;
}
