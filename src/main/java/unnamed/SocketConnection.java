/*
 * Base of a socket-backed connection that holds the socket factories, the socket and its streams.
 * connectTo resolves the host and connects through the configured factory. It then wraps the
 * streams in a reader and writer using the control encoding and reads the greeting reply before
 * resetting state. notifyListeners reads the reply-listener registry of the same client.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.EventListener;
import java.util.Iterator;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;

/**
 * connectTo and notifyListeners cast this to FtpClient, so any other subclass fails there.
 * Connector, the connectable Closeable interface, shares this name and is kept as a member type.
 */
public abstract class SocketConnection
{
	public static final SocketFactory DEFAULT_SOCKET_FACTORY = SocketFactory.getDefault();
	public static final ServerSocketFactory DEFAULT_SERVER_SOCKET_FACTORY = ServerSocketFactory.getDefault();
	public SocketFactory socketFactory;
	public ServerSocketFactory serverSocketFactory;
	public Socket socket;
	public InputStream inputStream;
	public OutputStream outputStream;

	/**
	 * ip may also be a host name, since getByName resolves it; socketFactory must be set before
	 * the call. A value of 0 for the connect and read timeouts means blocking with no limit.
	 */
	public final void connectTo(int port, String ip) throws IOException
	{
		InetAddress addrHost;
		addrHost = InetAddress.getByName(ip);
		this.socket = socketFactory.createSocket();
		int connectTimeout = 0;
		this.socket.connect(new InetSocketAddress(addrHost, port), connectTimeout);
		FtpClient client = ((FtpClient) this);

		client.socket.setSoTimeout(0);
		client.inputStream = client.socket.getInputStream();
		client.outputStream = client.socket.getOutputStream();
		// The reader and writer must exist before readReply, and both use the control encoding so
		// replies and commands are decoded and encoded alike.
		client.reader = new CrLfBufferedReader(new InputStreamReader(client.inputStream, client.controlEncoding));
		client.writer = new BufferedWriter(new OutputStreamWriter(client.outputStream, client.controlEncoding));

		// A preliminary 1xx reply is followed by another one.
		client.readReply();
		if(client.replyCode >= 100 && client.replyCode < 200)
			client.readReply();
		// Runs only once the greeting, including any preliminary reply, has been read.
		client.resetState();
	}

	public final void notifyListeners()
	{
		AuthManager m = ((FtpClient) this).replyListeners;
		CallbackDispatcher2 c = (CallbackDispatcher2) m.registry;
		// Does nothing unless at least one listener is registered; only the first listener is
		// taken from the iterator.
		if(c.listeners.size() > 0)
		{
			new ReplyEvent((FtpClient) m.source);
			Iterator it = c.listeners.iterator();
			if(it.hasNext())
			{
				EventListener eventListener = (EventListener) it.next();
				eventListener.getClass();
				CodecHelper.fail();
			}
		}
	}

	/**
	 * connect takes a socket address, a lookup key and a context, and returns an n40.
	 */
	public interface Connector extends Closeable {
		n40 connect(
				SocketAddress protocolAddress,
				lz lookupKey,
				rh1 context);
	}
}
