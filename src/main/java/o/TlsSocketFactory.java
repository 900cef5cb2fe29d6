/*
 * Wraps the platform's default TLS socket factory and adjusts the enabled protocol list on every
 * socket it hands out. Each createSocket overload delegates to the factory built in the
 * constructor, then passes the new socket through enableTLSOnSocket, while cipher suite queries go
 * straight to the delegate.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform
        // defaults for each.
        context.init(null, null, null);

        delegate = context.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps an already connected socket, and the result still goes
        // through the same protocol filtering.
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Enables whichever of TLSv1.2, TLSv1.1, TLSv1 and TLSv1.3 the socket reports as supported, in
     * that order. For example, a socket supporting SSLv3, TLSv1 and TLSv1.2 ends up with TLSv1.2
     * and TLSv1 enabled. Sockets that are not SSLSocket instances are returned untouched.
     */
    private static Socket enableTLSOnSocket(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> advertisedProtocols = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabledProtocols = new ArrayList<>();
            if (advertisedProtocols.contains("TLSv1.2")) {
                enabledProtocols.add("TLSv1.2");
            }
            if (advertisedProtocols.contains("TLSv1.1")) {
                enabledProtocols.add("TLSv1.1");
            }
            if (advertisedProtocols.contains("TLSv1")) {
                enabledProtocols.add("TLSv1");
            }
            if (advertisedProtocols.contains("TLSv1.3")) {
                enabledProtocols.add("TLSv1.3");
            }
            // If the socket supports none of the four, its current enabled protocols are kept
            // rather than replaced.
            if (enabledProtocols.size() > 0) {
                sslSocket.setEnabledProtocols(enabledProtocols.toArray(new String[enabledProtocols.size()]));
            }
        }
        return socket;
    }
}
