/*
 * Drives an FTP control connection. Commands are written as CRLF-terminated lines, and each send
 * blocks in readReply, which parses the three-digit code, gathers multi-line replies and turns a
 * 421 into a closed-connection error. openDataConnection sets up a data socket in one of two
 * modes. In active mode it sends PORT or EPRT and then accepts the server's connection; in passive
 * mode it sends PASV or EPSV and then connects out. It then sends the transfer command and, by
 * default, refuses a socket whose peer differs from the control peer. retrieveFileStream and
 * storeFileStream build on it, adding line-ending conversion when bufferMode is 0. The writer and
 * reader must both be set before the first command, because each send writes a line and then reads
 * the reply.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.net.MalformedServerReplyException;
import org.apache.commons.net.ftp.FTPConnectionClosedException;

public final class FtpClient extends SocketClient implements ListenerAware {
    // Host octets and the two port bytes of a PASV reply.
    public static final Pattern pasvPattern = Pattern.compile("(\\d{1,3},\\d{1,3},\\d{1,3},\\d{1,3}),(\\d{1,3}),(\\d{1,3})");
    /**
     * Source of reply lines for readReply; the constructor leaves it unset, so it must be assigned
     * before the first command.
     */
    public CrLfBufferedReader reader;
    public ClientListener listener;
    public final Sink sink;
    public final CommandSupport replyListeners;
    /**
     * When true, openDataConnection closes a data socket whose peer address differs from the
     * control socket's peer and returns null.
     */
    public final boolean verifyDataHost;
    /**
     * The constructor sets -1, which leaves socket timeouts untouched; any value of 0 or more is
     * applied to the listening socket and to the data socket.
     */
    public final int dataTimeout;
    /**
     * Holder whose target is this client. The PASV path uses it to replace a private advertised
     * host with the control connection's peer address.
     */
    public final MultiTypeHolder passiveHostResolver;
    /**
     * Set to true here; readReply then rejects single-line replies that are exactly three or four
     * characters long or whose fourth character is not a space.
     */
    public final boolean strictReplies;
    /**
     * Lines of the most recent reply, first line first. Each readReply clears it, and the
     * passive-mode parsing reads only index 0.
     */
    public final ArrayList replyLines;
    public final String controlEncoding;
    /**
     * Code of the last reply, taken from the first three characters of its first line.
     */
    public int replyCode;
    public BufferedWriter writer;
    /**
     * True while replyText is out of date: readReply sets it and getReplyText clears it after
     * rebuilding the text.
     */
    public boolean replyPending;
    public String replyText;
    /**
     * openDataConnection handles only 0 (active) and 2 (passive) and returns null for any other
     * value; resetState sets it back to 0.
     */
    public byte connectionMode;
    public String passiveHost;
    /**
     * -1 until a PASV or EPSV reply has been parsed.
     */
    public int passivePort;
    /**
     * With 0, the value resetState sets, transfers go through line-ending conversion streams; any
     * other value hands out the raw socket streams.
     */
    public byte bufferMode;
    public String cachedPath;
    public LineParser session;

    @Override
    public final void setListener(ClientListener listener) {
        this.listener = listener;
    }

    /**
     * Starts with no socket or streams, the default socket factories, ISO-8859-1 as control
     * encoding and strict reply parsing, so a connection must be made before any command is sent.
     */
    public FtpClient() {
        Charset.defaultCharset();
        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
        this.socketFactory = SocketClient.DEFAULT_SOCKET_FACTORY;
        this.serverSocketFactory = SocketClient.DEFAULT_SERVER_SOCKET_FACTORY;
        this.strictReplies = true;
        this.replyLines = new ArrayList<>();
        this.replyPending = false;
        this.replyText = null;
        this.controlEncoding = "ISO-8859-1";
        this.replyListeners = new CommandSupport(this);
        MultiTypeHolder holder = new MultiTypeHolder((byte) 12, false);
        holder.target = this;
        this.passiveHostResolver = holder;
        resetState();
        this.dataTimeout = -1;
        this.verifyDataHost = true;
        this.sink = new Sink();
        this.listener = null;
        new Random();
    }

    /**
     * Reads one complete reply into replyLines and replyCode. replyPending is set first so that
     * getReplyText rebuilds the text from the new lines, and a null line means the server closed
     * the connection.
     */
    public final void readReply() throws IOException {
        this.replyPending = true;
        this.replyLines.clear();
        String line = this.reader.readLine();
        if (line == null) {
            throw new FTPConnectionClosedException("Connection closed without indication.");
        }
        int length = line.length();
        // A line shorter than three characters cannot hold a reply code.
        if (length < 3) {
            throw new MalformedServerReplyException("Truncated server reply: ".concat(line));
        }
        try {
            // Only the first three characters are parsed: "230 Logged in" gives 230, while "2x0
            // ..." is thrown out as malformed.
            this.replyCode = Integer.parseInt(line.substring(0, 3));
        } catch (NumberFormatException e) {
            throw new MalformedServerReplyException("Could not parse response code.\nServer Reply: ".concat(line));
        }
        this.replyLines.add(line);
        if (length > 3) {
            char charAt = line.charAt(3);
            // A hyphen after the code opens a multi-line reply. Lines are collected until one is
            // longer than three characters, starts with a digit and has no hyphen in fourth place.
            // For example, "230-Welcome", "  text", "230 Done" reads three lines. The end test
            // does not compare that line's code with the first line's.
            if (charAt == '-') {
                String readLine;
                do {
                    readLine = this.reader.readLine();
                    if (readLine == null) {
                        throw new FTPConnectionClosedException("Connection closed without indication.");
                    }
                    this.replyLines.add(readLine);
                } while (readLine.length() <= 3 || readLine.charAt(3) == '-' || !Character.isDigit(readLine.charAt(0)));
            } else if (this.strictReplies) {
                // In strict mode "200 " (exactly four characters) counts as truncated, and "200x"
                // as invalid.
                if (length == 4) {
                    throw new MalformedServerReplyException(StringConcat.concat3("Truncated server reply: '", line, "'"));
                }
                if (charAt != ' ') {
                    throw new MalformedServerReplyException(StringConcat.concat3("Invalid server reply: '", line, "'"));
                }
            }
        } else if (this.strictReplies) {
            // A bare three-character reply such as "200" is accepted only when strictReplies is
            // false.
            throw new MalformedServerReplyException(StringConcat.concat3("Truncated server reply: '", line, "'"));
        }
        // The text is built and listeners are notified before the 421 check, so they still see the
        // reply that ends the session.
        getReplyText();
        fireReplyReceived();
        if (this.replyCode == 421) {
            throw new FTPConnectionClosedException("FTP response 421 received.  Server closed connection.");
        }
    }

    /**
     * Switches back to active mode, forgets the passive host and port, the cached path and the
     * session, and selects converting transfers; the constructor calls it too.
     */
    public final void resetState() {
        this.connectionMode = (byte) 0;
        this.passiveHost = null;
        this.passivePort = -1;
        this.bufferMode = (byte) 0;
        this.cachedPath = null;
        this.session = null;
    }

    /**
     * Takes the transfer command and its argument and returns a connected data socket. It returns
     * null when any reply is not the one expected, when connectionMode is not 0 or 2, or when the
     * host check fails.
     */
    public final Socket openDataConnection(String str, String str2) throws IOException {
        byte mode = this.connectionMode;
        if (mode == 0 || mode == 2) {
            boolean ipv6 = this.socket.getInetAddress() instanceof Inet6Address;
            int timeout = this.dataTimeout;
            Socket createSocket;
            if (this.connectionMode == 0) {
                // Listens on an ephemeral port with a backlog of 1, bound to the control socket's
                // local address, which is the address that PORT or EPRT then announces to the
                // server.
                ServerSocket createServerSocket = this.serverSocketFactory.createServerSocket(0, 1, this.socket.getLocalAddress());
                Socket controlSocket = this.socket;
                try {
                    if (ipv6) {
                        // When the control peer is IPv6, EPRT is used, because a PORT argument can
                        // only carry an IPv4 address.
                        if (!ResultWrapper.isSuccess(sendExtendedPortCommand(controlSocket.getLocalAddress(), createServerSocket.getLocalPort()))) {
                            return null;
                        }
                    } else {
                        InetAddress localAddress = controlSocket.getLocalAddress();
                        int localPort2 = createServerSocket.getLocalPort();
                        StringBuilder sb = new StringBuilder(24);
                        sb.append(localAddress.getHostAddress().replace('.', ','));
                        sb.append(',');
                        sb.append(localPort2 >>> 8);
                        sb.append(',');
                        sb.append(localPort2 & 255);
                        if (!ResultWrapper.isSuccess(sendCommand("PORT", sb.toString()))) {
                            return null;
                        }
                    }
                    // The transfer command must get a 1xx preliminary reply before accept is
                    // called: a 150 goes on, while a 550 returns null.
                    int sendCommand = sendCommand(str, str2);
                    if (sendCommand < 100 || sendCommand >= 200) {
                        return null;
                    }
                    if (timeout >= 0) {
                        createServerSocket.setSoTimeout(timeout);
                    }
                    // Blocks until the server connects. A positive dataTimeout bounds the wait; 0,
                    // or -1 with the default timeout, waits without limit.
                    createSocket = createServerSocket.accept();
                    if (timeout >= 0) {
                        createSocket.setSoTimeout(timeout);
                    }
                } finally {
                    // Closing the listener in finally also covers the early returns and failures
                    // above; the accepted socket stays open.
                    createServerSocket.close();
                }
            } else {
                // EPSV (id 9) is tried only over IPv6 and must answer 229. If EPSV fails over
                // IPv6, control drops to the else branch, which returns null because ipv6 is true.
                if (ipv6 && sendCommandById(9) == 229) {
                    String str6 = (String) this.replyLines.get(0);
                    // Takes the text between the first '(' and the first ')'. For example, "229
                    // Entering Extended Passive Mode (|||6446|)" gives "|||6446|"; the first three
                    // characters and the last must be the same delimiter, and the port is what
                    // lies between them, here 6446.
                    String trim = str6.substring(str6.indexOf(40) + 1, str6.indexOf(41)).trim();
                    char charAt = trim.charAt(0);
                    char charAt2 = trim.charAt(1);
                    char charAt3 = trim.charAt(2);
                    char charAt4 = trim.charAt(trim.length() - 1);
                    if (charAt != charAt2 || charAt2 != charAt3 || charAt3 != charAt4) {
                        throw new MalformedServerReplyException("Could not parse extended passive host information.\nServer Reply: "
                                .concat(trim));
                    }
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(trim.substring(3, trim.length() - 1));
                    } catch (NumberFormatException e) {
                        throw new MalformedServerReplyException("Could not parse extended passive host information.\nServer Reply: "
                                .concat(trim));
                    }
                    // An EPSV reply carries no host, so the data connection goes to the control
                    // connection's peer address.
                    this.passiveHost = this.socket.getInetAddress().getHostAddress();
                    this.passivePort = parseInt;
                } else {
                    // PASV (id 22) is used only over IPv4 and must answer 227.
                    if (ipv6 || sendCommandById(22) != 227) {
                        return null;
                    }
                    String str7 = (String) this.replyLines.get(0);
                    Matcher matcher = pasvPattern.matcher(str7);
                    if (!matcher.find()) {
                        throw new MalformedServerReplyException(StringConcat.concat2("Could not parse passive host information.\nServer Reply: ",
                                str7));
                    }
                    this.passiveHost = matcher.group(1).replace(',', '.');
                    try {
                        this.passivePort = Integer.parseInt(matcher.group(2)) << 8 | Integer.parseInt(matcher.group(3));
                    } catch (NumberFormatException e) {
                        throw new MalformedServerReplyException(StringConcat.concat2("Could not parse passive port information.\nServer Reply: ",
                                str7));
                    }
                    // If the advertised host is site-local but the control peer is not, the peer's
                    // address is used instead. For example, a server reached at a public address
                    // may advertise 10.0.0.7. Listeners are notified again only when the host
                    // actually changes.
                    MultiTypeHolder multiTypeHolder = this.passiveHostResolver;
                    if (multiTypeHolder != null) {
                        try {
                            String str8 = this.passiveHost;
                            InetAddress byName = InetAddress.getByName(str8);
                            if (byName.isSiteLocalAddress()) {
                                InetAddress inetAddress2 = ((FtpClient) multiTypeHolder.target).socket.getInetAddress();
                                if (!inetAddress2.isSiteLocalAddress()) {
                                    str8 = inetAddress2.getHostAddress();
                                }
                            }
                            if (!this.passiveHost.equals(str8)) {
                                fireReplyReceived();
                                this.passiveHost = str8;
                            }
                        } catch (UnknownHostException unused2) {
                            throw new MalformedServerReplyException(StringConcat.concat2("Could not parse passive host information.\nServer Reply: ",
                                    str7));
                        }
                    }
                }
                // The timeout is set before connecting; connect is given 0, which waits without
                // limit.
                createSocket = this.socketFactory.createSocket();
                try {
                    if (timeout >= 0) {
                        createSocket.setSoTimeout(timeout);
                    }
                    createSocket.connect(new InetSocketAddress(this.passiveHost, this.passivePort), 0);
                    // As in active mode, the command is sent only after the socket is connected
                    // and must get a 1xx reply. On any other code, or on any throwable, the socket
                    // is closed before leaving.
                    int sendCommand2 = sendCommand(str, str2);
                    if (sendCommand2 < 100 || sendCommand2 >= 200) {
                        createSocket.close();
                        return null;
                    }
                } catch (Throwable t) {
                    createSocket.close();
                    throw t;
                }
            }
            // This check applies to both modes. A passive host that was swapped for the control
            // peer always passes it.
            if (!this.verifyDataHost || createSocket.getInetAddress().equals(this.socket.getInetAddress())) {
                return createSocket;
            }
            createSocket.close();
            MessageText.join("Host attempting data connection ", createSocket.getInetAddress().getHostAddress(),
                    " is not same as server ", this.socket.getInetAddress().getHostAddress());
            return null;
        }
        return null;
    }

    /**
     * Builds the EPRT argument "|family|address|port|", with family 1 for IPv4 and 2 for IPv6. A
     * zone suffix after '%' is cut off, so fe80::1%wlan0 with port 50000 gives
     * "|2|fe80::1|50000|". Returns the reply code.
     */
    public final int sendExtendedPortCommand(InetAddress inetAddress, int i) {
        StringBuilder sb = new StringBuilder("|");
        String hostAddress = inetAddress.getHostAddress();
        int indexOf = hostAddress.indexOf("%");
        if (indexOf > 0) {
            hostAddress = hostAddress.substring(0, indexOf);
        }
        if (inetAddress instanceof Inet4Address) {
            sb.append("1");
        } else if (inetAddress instanceof Inet6Address) {
            sb.append("2");
        }
        sb.append("|");
        sb.append(hostAddress);
        sb.append("|");
        sb.append(i);
        sb.append("|");
        return sendCommand("EPRT", sb.toString());
    }

    /**
     * Returns the cached text unless readReply has marked it out of date. In that case every line
     * is joined with CRLF after each, so two lines give "230-Hi\r\n230 OK\r\n".
     */
    public final String getReplyText() {
        if (!this.replyPending) {
            return this.replyText;
        }
        StringBuilder sb = new StringBuilder(256);
        Iterator it = this.replyLines.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append("\r\n");
        }
        this.replyPending = false;
        String sb2 = sb.toString();
        this.replyText = sb2;
        return sb2;
    }

    /**
     * Sends USER, then sends PASS only when USER's reply code is in 300–399 and
     * ResultWrapper.isSuccess does not accept it. Nothing is returned, so the caller must read
     * replyCode to learn the outcome.
     */
    public final void login(String str, String str2) {
        sendCommand("USER", str);
        if (ResultWrapper.isSuccess(this.replyCode) || this.replyCode < 300 || this.replyCode >= 400) {
            return;
        }
        sendCommand("PASS", str2);
    }

    /**
     * Opens a RETR data connection for the given path and returns null when that fails.
     */
    public final SocketBackedInputStream retrieveFileStream(String str) throws IOException {
        InputStream stream;
        Socket openDataConnection = openDataConnection("RETR", str);
        if (openDataConnection == null) {
            return null;
        }
        if (this.bufferMode == 0) {
            boolean noConversion = NetAsciiInputStream.noConversion;
            InputStream inputStream = openDataConnection.getInputStream();
            BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
            // With bufferMode 0, the data is read through a buffer and a NetAsciiInputStream whose
            // pushback room is one byte more than the line separator, starting at position 0.
            int pushbackSize = NetAsciiInputStream.lineSeparatorBytes.length + 1;
            NetAsciiInputStream asciiStream = new NetAsciiInputStream(bufferedStream, pushbackSize);
            stream = asciiStream;
            asciiStream.position = 0;
        } else {
            stream = openDataConnection.getInputStream();
        }
        // The returned stream keeps the data socket together with the stream it reads from.
        return new SocketBackedInputStream(openDataConnection, stream);
    }

    /**
     * Maps ids 1–40 to command verbs in alphabetical order (1 ABOR through 40 USER) and sends the
     * verb with no argument. Any other id throws a NullPointerException through throw null; this
     * class uses 9 for EPSV and 22 for PASV.
     */
    public final int sendCommandById(int i) {
        String str;
        switch (i) {
            case 1:
                str = "ABOR";
                break;
            case 2:
                str = "ACCT";
                break;
            case 3:
                str = "ALLO";
                break;
            case 4:
                str = "APPE";
                break;
            case 5:
                str = "CDUP";
                break;
            case 6:
                str = "CWD";
                break;
            case 7:
                str = "DELE";
                break;
            case 8:
                str = "EPRT";
                break;
            case 9:
                str = "EPSV";
                break;
            case 10:
                str = "FEAT";
                break;
            case 11:
                str = "HELP";
                break;
            case 12:
                str = "LIST";
                break;
            case 13:
                str = "MDTM";
                break;
            case 14:
                str = "MFMT";
                break;
            case 15:
                str = "MKD";
                break;
            case 16:
                str = "MLSD";
                break;
            case 17:
                str = "MLST";
                break;
            case 18:
                str = "MODE";
                break;
            case 19:
                str = "NLST";
                break;
            case 20:
                str = "NOOP";
                break;
            case 21:
                str = "PASS";
                break;
            case 22:
                str = "PASV";
                break;
            case 23:
                str = "PORT";
                break;
            case 24:
                str = "PWD";
                break;
            case 25:
                str = "QUIT";
                break;
            case 26:
                str = "REIN";
                break;
            case 27:
                str = "REST";
                break;
            case 28:
                str = "RETR";
                break;
            case 29:
                str = "RMD";
                break;
            case 30:
                str = "RNFR";
                break;
            case 31:
                str = "RNTO";
                break;
            case 32:
                str = "SITE";
                break;
            case 33:
                str = "SMNT";
                break;
            case 34:
                str = "STAT";
                break;
            case 35:
                str = "STOR";
                break;
            case 36:
                str = "STOU";
                break;
            case 37:
                str = "STRU";
                break;
            case 38:
                str = "SYST";
                break;
            case 39:
                str = "TYPE";
                break;
            case 40:
                str = "USER";
                break;
            default:
                throw null;
        }
        return sendCommand(str, null);
    }

    /**
     * Writes "VERB arg\r\n", or "VERB\r\n" when the argument is null, flushes, then blocks in
     * readReply and returns its code. For example, ("CWD", "/pub") sends "CWD /pub\r\n".
     */
    public final int sendCommand(String str, String str2) {
        try {
            if (this.writer != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                if (str2 != null) {
                    sb.append(' ');
                    sb.append(str2);
                }
                String h = sb.append("\r\n").toString();
                try {
                    this.writer.write(h);
                    this.writer.flush();
                } catch (SocketException e) {
                    Socket socket = this.socket;
                    // A SocketException on a socket that is null or no longer connected becomes
                    // FTPConnectionClosedException; otherwise it is rethrown as it is.
                    if (socket != null ? !socket.isConnected() : true) {
                        throw new FTPConnectionClosedException("Connection unexpectedly closed.");
                    }
                    throw e;
                }
                CommandSupport commandSupport = this.replyListeners;
                if (((ListenerList) commandSupport.listeners).items.size() > 0) {
                    new AppEvent((FtpClient) commandSupport.source);
                    Iterator it = ((ListenerList) commandSupport.listeners).items.iterator();
                    if (it.hasNext()) {
                        ((EventListener) it.next()).getClass();
                        ThrowHelper.throwClassCast();
                        return 0;
                    }
                }
                readReply();
                return this.replyCode;
            }
            // With no writer, the problem is reported and 0 is returned. No reply code is 0, and
            // openDataConnection treats it as a failure because it is below 100.
            ErrorReporter.report("Connection is not open");
            return 0;
        } catch (Throwable th) {
            // Checked exceptions such as those from readReply escape through sneakyThrow, even
            // though the method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Opens a STOR data connection, or returns null when that fails. With bufferMode 0, the socket
     * output is wrapped in a buffer and a CrlfOutputStream that starts with no pending CR.
     */
    public final SocketBackedOutputStream storeFileStream(String str) throws IOException {
        OutputStream stream;
        Socket openDataConnection = openDataConnection("STOR", str);
        if (openDataConnection == null) {
            return null;
        }
        if (this.bufferMode == 0) {
            OutputStream outputStream = openDataConnection.getOutputStream();
            BufferedOutputStream bufferedStream = new BufferedOutputStream(outputStream);
            CrlfOutputStream crlfOutputStream = new CrlfOutputStream(bufferedStream);
            stream = crlfOutputStream;
            crlfOutputStream.lastWasCr = false;
        } else {
            stream = openDataConnection.getOutputStream();
        }
        return new SocketBackedOutputStream(openDataConnection, stream);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(th)", which tells
        // the compiler the path ends there; the cast to T is unchecked, so the original throwable
        // passes through unchanged.
        throw (T) thrown;
    }
}
