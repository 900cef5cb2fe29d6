/*
 * Wraps an SSLSocketFactory so every socket it hands out has only TLSv1.2 enabled. The delegate is
 * built once per instance from a TLSv1.2 SSLContext, and falls back to the HttpsURLConnection
 * default factory if that context cannot be created. Each createSocket overload forwards its
 * arguments to the delegate, casts the result to SSLSocket and restricts its protocols before
 * returning it, while the cipher suite queries pass straight through.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class TenderTypeRTMD extends SSLSocketFactory {

	private final SSLSocketFactory delegate
		= createSocketFactory();

	private static final String[] PROTOCOLS
			= new String[] {"TLSv1.2"};


	/**
	 * Null key managers, trust managers and random source make init use the platform defaults; any
	 * failure leaves factory null, so the default factory is returned instead.
	 */
	private static SSLSocketFactory createSocketFactory() {

		SSLSocketFactory factory = null;
		try {
			SSLContext context = SSLContext.getInstance("TLSv1.2");
			context.init(null, null, null);
			factory = context.getSocketFactory();
		} catch (KeyManagementException | NoSuchAlgorithmException ex) {
			//Nothing to do
		}

		if (factory != null) {
			return factory;
		}

		return HttpsURLConnection.getDefaultSSLSocketFactory();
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
	public final Socket createSocket() throws IOException {
		// The cast relies on the delegate returning an SSLSocket; setEnabledProtocols then limits
		// the handshake to the single entry in PROTOCOLS, the same step every overload repeats.
		SSLSocket socket = (SSLSocket) delegate.createSocket();
		socket.setEnabledProtocols(PROTOCOLS);
		return socket;
	}

	@Override
	public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
		SSLSocket socket = (SSLSocket) delegate.createSocket(host, port);
		socket.setEnabledProtocols(PROTOCOLS);
		return socket;
	}

	@Override
	public final Socket createSocket(String host, int port, InetAddress inetAddress, int port1) throws IOException, UnknownHostException {
		SSLSocket socket = (SSLSocket) delegate.createSocket(host, port, inetAddress, port1);
		socket.setEnabledProtocols(PROTOCOLS);
		return socket;
	}

	@Override
	public final Socket createSocket(InetAddress inetAddress, int port) throws IOException {
		SSLSocket socket = (SSLSocket) delegate.createSocket(inetAddress, port);
		socket.setEnabledProtocols(PROTOCOLS);
		return socket;
	}

	@Override
	public final Socket createSocket(InetAddress inetAddress, int port, InetAddress inetAddress2, int port2) throws IOException {
		SSLSocket socket = (SSLSocket) delegate.createSocket(inetAddress, port, inetAddress2, port2);
		socket.setEnabledProtocols(PROTOCOLS);
		return socket;
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean close) throws IOException {
		SSLSocket socket2 = (SSLSocket) delegate.createSocket(socket, host, port, close);
		socket2.setEnabledProtocols(PROTOCOLS);
		return socket2;
	}
}
