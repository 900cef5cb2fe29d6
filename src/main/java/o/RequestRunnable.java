/*
 * Sends one HTTPS POST on behalf of a RequestSender and reports each outcome back to it. run()
 * opens the connection from the sender's url and applies its headers and timeout. It then writes
 * either the raw payload bytes (JOSE format) or the body string, reads the response line by line
 * when the status is 200, and passes the collected text to onMessage; any other status goes to
 * onStatus. Protocol, malformed-URL, socket-timeout and other I/O exceptions each reach a handler
 * that calls onException with the matching RequestError, disconnects, and closes whatever reader,
 * writer or data stream exists; any other Throwable gets the same cleanup and is then rethrown.
 * The connection and output streams live on the sender, so it must be configured before run() and
 * its stream fields are read back during cleanup.
 */
package o;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Runnable form lets the request run on a thread or executor; each instance works on the single
 * sender given to its constructor.
 */
public final class RequestRunnable implements Runnable {
    // Counters driving the opaque branch checks.
    private static int flowIndex;
    /**
     * flowSeed starts at 1 and flowIndex at 0; both are static, so every RequestRunnable in the
     * process reads and rewrites the same pair, and each update reduces its result mod 128.
     */
    private static int flowSeed = 1;
    /**
     * Supplies url, headers, timeout, format, body and payload, receives the opened connection and
     * output streams, and gets every callback.
     */
    private RequestSender sender;

    /**
     * Only stores the reference; no I/O happens until run() is called, and the sender's fields are
     * read at that point, not here.
     */
    public RequestRunnable(RequestSender sender) {
        this.sender = sender;
    }

    /**
     * Runs synchronously on the calling thread and can block for up to the sender's timeout on
     * connect and again on each read.
     */
    @Override
    public final void run() {
        // The outer try passes every Throwable, checked or not, to sneakyThrow, so an exception
        // rethrown by the catch-all handler escapes run() unchanged even though Runnable.run
        // declares none.
        try {
            // These locals serve only as the second arm of the null tests below, chosen so they
            // never equal the sentinel they are compared with; for example at the connection check
            // a null connection gives 25 and a non-null one gives markerPresent, 28, so "!= 25"
            // means "connection is not null".
            int markerAbsent = 39;
            int markerZero = 0;
            int markerPresent = 28;
            IOException closeError;
            // Each labeled block is left with break, and control resumes after that block's
            // closing brace: ioFailed leads to the I/O handler, timeoutFailed to the timeout
            // handler, malformedFailed to the malformed-URL handler, protocolFailed to the
            // protocol handler, failed and failedWhileReading both to the rethrowing catch-all,
            // completed to the normal return, and closeFailed to the final report of a data-stream
            // close error.
            closeFailed: {
                completed: {
                    BufferedReader reader;
                    Throwable failure;
                    failed: {
                        failedWhileReading: {
                            ProtocolException protocolError;
                            protocolFailed: {
                                MalformedURLException malformedError;
                                malformedFailed: {
                                    SocketTimeoutException timeoutError;
                                    timeoutFailed: {
                                        IOException ioError;
                                        ioFailed: {
                                            // Leaving charsetSet early skips only the extra
                                            // charset header; every other header has already been
                                            // set by then.
                                            charsetSet: {
                                                try {
                                                    // A string that cannot be parsed as a URL throws
                                                    // MalformedURLException here, before any connection
                                                    // exists, which sends control to the malformed-URL
                                                    // handler.
                                                    URL url = new URL(this.sender.url);
                                                    // The opened connection is wrapped by Firebase
                                                    // Performance monitoring and stored on the sender so
                                                    // cleanup and the sender can reach it; only an https
                                                    // URL yields a connection that passes the
                                                    // HttpsURLConnection cast, and a ClassCastException
                                                    // from any other scheme falls into the catch-all.
                                                    this.sender.connection = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                                    this.sender.connection.setRequestMethod("POST");
                                                    this.sender.connection.setRequestProperty("Content-Type",
                                                            this.sender.headers.get("Content-Type"));
                                                    this.sender.connection.setRequestProperty("Accept",
                                                            this.sender.headers.get("Accept"));
                                                    // One timeout value, in milliseconds, bounds both
                                                    // the connect and each read; configureJose fixes it
                                                    // at 10000, while configureJson takes it from the
                                                    // caller.
                                                    this.sender.connection.setReadTimeout(this.sender.timeout);
                                                    this.sender.connection.setConnectTimeout(this.sender.timeout);
                                                    // Only a header map holding a "charset" key gets the
                                                    // extra header: configureJose adds one,
                                                    // configureJson does not.
                                                    if (!this.sender.headers.containsKey("charset")) {
                                                        break charsetSet;
                                                    }
                                                } catch (ProtocolException caught) {
                                                    protocolError = caught;
                                                    reader = null;
                                                    break protocolFailed;
                                                } catch (MalformedURLException caught) {
                                                    malformedError = caught;
                                                    reader = null;
                                                    break malformedFailed;
                                                } catch (SocketTimeoutException caught) {
                                                    timeoutError = caught;
                                                    reader = null;
                                                    break timeoutFailed;
                                                } catch (IOException caught) {
                                                    ioError = caught;
                                                    reader = null;
                                                    break ioFailed;
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    reader = null;
                                                    break failed;
                                                }
                                                int seed = flowSeed;
                                                // (a & b) + (a | b) always equals a + b, so this is
                                                // flowSeed + 0x13 mod 128; with the initial flowSeed
                                                // 1 it gives 1 + 19 = 20.
                                                flowIndex = ((seed & 0x13) + (seed | 0x13)) % 128;
                                                try {
                                                    // These guarded throws never run; they only make the
                                                    // checked ProtocolException, MalformedURLException
                                                    // and SocketTimeoutException catch clauses below
                                                    // legal Java, since a checked catch needs a
                                                    // statement in the try that can throw it.
                                                    if (false) {
                                                        throw (ProtocolException) null;
                                                    }
                                                    if (false) {
                                                        throw (MalformedURLException) null;
                                                    }
                                                    if (false) {
                                                        throw (SocketTimeoutException) null;
                                                    }
                                                    // Copies the map's charset value into a request
                                                    // header of the same name.
                                                    this.sender.connection.setRequestProperty("charset",
                                                            this.sender.headers.get("charset"));
                                                } catch (ProtocolException caught) {
                                                    protocolError = caught;
                                                    reader = null;
                                                    break protocolFailed;
                                                } catch (MalformedURLException caught) {
                                                    malformedError = caught;
                                                    reader = null;
                                                    break malformedFailed;
                                                } catch (SocketTimeoutException caught) {
                                                    timeoutError = caught;
                                                    reader = null;
                                                    break timeoutFailed;
                                                } catch (IOException caught) {
                                                    ioError = caught;
                                                    reader = null;
                                                    break ioFailed;
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    reader = null;
                                                    break failed;
                                                }
                                                int current = flowSeed;
                                                // diff is flowSeed XOR 0x69 and carry is the shared
                                                // bits shifted left, so diff + carry is flowSeed +
                                                // 0x69; with flowSeed 1, diff is 104, carry is 2 and
                                                // flowIndex becomes 106.
                                                int diff = current & ~0x69 | ~current & 0x69;
                                                int carry = (current & 0x69) << 1;
                                                flowIndex = ((diff & carry) + (carry | diff)) % 128;
                                            }
                                            // Two output paths: the JOSE path writes bytes and
                                            // lands after joseWritten, while the other path writes
                                            // text and jumps past that point with break
                                            // bodyWritten.
                                            bodyWritten: {
                                                joseWritten: {
                                                    try {
                                                        // The sender's RequestFormat alone picks the stream
                                                        // type; any value other than JOSE, including JSON,
                                                        // takes the text-writer path.
                                                        if (this.sender.signature == RequestFormat.JOSE) {
                                                            // Storing the stream on the sender is what lets
                                                            // every handler below find and close it;
                                                            // getOutputStream is also where a connection failure
                                                            // can first surface.
                                                            this.sender.dataOut = new DataOutputStream(this.sender.connection.getOutputStream());
                                                            // Writes the payload bytes exactly as given, with no
                                                            // encoding step; payloadOf returns the sender's
                                                            // array itself.
                                                            this.sender.dataOut.write(RequestSender.payloadOf(this.sender));
                                                            this.sender.dataOut.flush();
                                                            break joseWritten;
                                                        }
                                                        // OutputStreamWriter without an explicit charset
                                                        // uses the platform default charset for the body
                                                        // text.
                                                        this.sender.writer = new OutputStreamWriter(this.sender.connection.getOutputStream());
                                                        // flush() pushes buffered characters to the
                                                        // connection before the response is requested;
                                                        // without it the body could still sit in the
                                                        // writer's buffer.
                                                        this.sender.writer.write(this.sender.body);
                                                        this.sender.writer.flush();
                                                    } catch (ProtocolException caught) {
                                                        protocolError = caught;
                                                        reader = null;
                                                        break protocolFailed;
                                                    } catch (MalformedURLException caught) {
                                                        malformedError = caught;
                                                        reader = null;
                                                        break malformedFailed;
                                                    } catch (SocketTimeoutException caught) {
                                                        timeoutError = caught;
                                                        reader = null;
                                                        break timeoutFailed;
                                                    } catch (IOException caught) {
                                                        ioError = caught;
                                                        reader = null;
                                                        break ioFailed;
                                                    } catch (Throwable caught) {
                                                        failure = caught;
                                                        reader = null;
                                                        break failed;
                                                    }
                                                    int seed = flowSeed;
                                                    int common = seed & 0x53;
                                                    // Since (s ^ b | s & b) is s | b and (s | b) & ~(s &
                                                    // b) is s ^ b, this is 2(s | b) - (s ^ b), which
                                                    // equals s + 0x53.
                                                    flowIndex = (((seed ^ 0x53 | common)
                                                            << 1) - ((seed | 0x53) & ~common)) % 128;
                                                    // Skips the counter update that follows joseWritten,
                                                    // which only the JOSE path runs.
                                                    break bodyWritten;
                                                }
                                                int index = flowIndex;
                                                // (i ^ 0x3e) + ((i & 0x3e) << 1) equals i + 0x3e, so
                                                // flowSeed becomes flowIndex + 61 mod 128.
                                                flowSeed = ((index ^ 0x3e) + ((index & 0x3e) << 1) - 1)
                                                        % 128;
                                            }
                                            // readerMarker is 99 whenever the response phase
                                            // finishes, and it is read only when reader is null,
                                            // giving a value that never equals 65 in the close
                                            // test below.
                                            int readerMarker;
                                            responseHandled: {
                                                try {
                                                    // getResponseCode sends the request if it has not
                                                    // gone yet and blocks until the status line arrives
                                                    // or the read timeout fires.
                                                    int responseCode = this.sender.connection.getResponseCode();
                                                    readerMarker = 99;
                                                    // Only exactly 200 counts as success; 201, 204,
                                                    // redirects and errors all take the onStatus path
                                                    // and no body is read.
                                                    if (responseCode != 200) {
                                                        RequestSender owner = this.sender;
                                                        // The code is read a second time for the callback;
                                                        // HttpURLConnection returns the same status it
                                                        // already received.
                                                        owner.onStatus("ACS not reachable",
                                                                owner.connection.getResponseCode());
                                                        // A null reader tells the close step after
                                                        // responseHandled that there is nothing to close.
                                                        reader = null;
                                                        break responseHandled;
                                                    }
                                                    // The response text is decoded with the platform
                                                    // default charset, regardless of any charset header
                                                    // that was sent.
                                                    reader = new BufferedReader(new InputStreamReader(this.sender.connection.getInputStream()));
                                                } catch (ProtocolException caught) {
                                                    protocolError = caught;
                                                    reader = null;
                                                    break protocolFailed;
                                                } catch (MalformedURLException caught) {
                                                    malformedError = caught;
                                                    reader = null;
                                                    break malformedFailed;
                                                } catch (SocketTimeoutException caught) {
                                                    timeoutError = caught;
                                                    reader = null;
                                                    break timeoutFailed;
                                                } catch (IOException caught) {
                                                    ioError = caught;
                                                    reader = null;
                                                    break ioFailed;
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    reader = null;
                                                    break failed;
                                                }
                                                // These labels exist for failures after the reader
                                                // has been opened: unlike the earlier catches they
                                                // leave reader set, and the breaks after the loop
                                                // forward each label to the matching handler, which
                                                // then closes the reader.
                                                protocolWhileReading: {
                                                    malformedWhileReading: {
                                                        timeoutWhileReading: {
                                                            ioWhileReading: {
                                                                StringBuilder builder;
                                                                try {
                                                                    try {
                                                                        if (false) {
                                                                            throw (ProtocolException) null;
                                                                        }
                                                                        if (false) {
                                                                            throw (MalformedURLException) null;
                                                                        }
                                                                        if (false) {
                                                                            throw (SocketTimeoutException) null;
                                                                        }
                                                                        // The builder collects the whole response before any
                                                                        // callback sees it.
                                                                        builder = new StringBuilder();
                                                                    } catch (ProtocolException caught) {
                                                                        protocolError = caught;
                                                                        break protocolWhileReading;
                                                                    } catch (MalformedURLException caught) {
                                                                        malformedError = caught;
                                                                        break malformedWhileReading;
                                                                    } catch (SocketTimeoutException caught) {
                                                                        timeoutError = caught;
                                                                        break timeoutWhileReading;
                                                                    } catch (IOException caught) {
                                                                        ioError = caught;
                                                                        break ioWhileReading;
                                                                    }
                                                                } catch (Throwable caught) {
                                                                    failure = caught;
                                                                    break failedWhileReading;
                                                                }
                                                                // Ends only by leaving a labeled block: when
                                                                // readLine returns null, or when a read or append
                                                                // throws.
                                                                while (true) {
                                                                    String line;
                                                                    lineRead: {
                                                                        try {
                                                                            try {
                                                                                line = reader.readLine();
                                                                                // A non-null line gives 86, which differs from 99,
                                                                                // so the loop leaves lineRead and appends it; only
                                                                                // end of stream falls through to onMessage.
                                                                                if ((line != null ? 86 : 99) != 99) {
                                                                                    break lineRead;
                                                                                }
                                                                                // onMessage is called once, with every line followed
                                                                                // by "\n"; a body of "a", "b" on two lines arrives
                                                                                // as "a\nb\n", and an empty body arrives as an empty
                                                                                // string.
                                                                                this.sender.onMessage(builder.toString());
                                                                            } catch (ProtocolException caught) {
                                                                                protocolError = caught;
                                                                                break protocolWhileReading;
                                                                            } catch (MalformedURLException caught) {
                                                                                malformedError = caught;
                                                                                break malformedWhileReading;
                                                                            } catch (SocketTimeoutException caught) {
                                                                                timeoutError = caught;
                                                                                break timeoutWhileReading;
                                                                            } catch (IOException caught) {
                                                                                ioError = caught;
                                                                                // A plain break exits the while loop, reaching the
                                                                                // end of ioWhileReading and then the break to the
                                                                                // I/O handler, just as break ioWhileReading would.
                                                                                break;
                                                                            }
                                                                        } catch (Throwable caught) {
                                                                            failure = caught;
                                                                            break failedWhileReading;
                                                                        }
                                                                        int seed = flowSeed;
                                                                        int common = seed & 0x79;
                                                                        flowIndex = (common
                                                                                + (seed ^ 0x79 | common)) % 128;
                                                                        // After the message is delivered, control skips the
                                                                        // forwarding breaks and goes on to the normal
                                                                        // cleanup for a finished response.
                                                                        break responseHandled;
                                                                    }
                                                                    int seed = flowSeed;
                                                                    int diff = seed ^ 0x27;
                                                                    flowIndex = (((seed
                                                                            & 0x27 | diff) << 1) - diff) % 128;
                                                                    try {
                                                                        try {
                                                                            if (false) {
                                                                                throw (ProtocolException) null;
                                                                            }
                                                                            if (false) {
                                                                                throw (MalformedURLException) null;
                                                                            }
                                                                            if (false) {
                                                                                throw (SocketTimeoutException) null;
                                                                            }
                                                                            // readLine drops the line terminator, so one "\n" is
                                                                            // added back per line whatever ending the server
                                                                            // used.
                                                                            builder.append(line);
                                                                            builder.append("\n");
                                                                        } catch (ProtocolException caught) {
                                                                            protocolError = caught;
                                                                            break protocolWhileReading;
                                                                        } catch (MalformedURLException caught) {
                                                                            malformedError = caught;
                                                                            break malformedWhileReading;
                                                                        } catch (SocketTimeoutException caught) {
                                                                            timeoutError = caught;
                                                                            break timeoutWhileReading;
                                                                        } catch (IOException caught) {
                                                                            ioError = caught;
                                                                            break;
                                                                        }
                                                                    } catch (Throwable caught) {
                                                                        failure = caught;
                                                                        break failedWhileReading;
                                                                    }
                                                                }
                                                            }
                                                            // These breaks turn each reading-phase label into
                                                            // the matching outer handler label, so reading
                                                            // errors share the handlers of the setup phase.
                                                            break ioFailed;
                                                        }
                                                        break timeoutFailed;
                                                    }
                                                    break malformedFailed;
                                                }
                                                break protocolFailed;
                                            }
                                            // Normal completion, whether 200 or not, always
                                            // disconnects when a connection exists, releasing it
                                            // before the streams are closed.
                                            if ((this.sender.connection == null ? 25
                                                    : markerPresent) != 25) {
                                                int index = flowIndex;
                                                // Both halves expand to an addition: ((i | 0xd) <<
                                                // 1) - (i ^ 0xd) equals i + 13, so flowSeed becomes
                                                // flowIndex + 13 mod 128.
                                                flowSeed = (((index | 0xd) << 1)
                                                        - (index & ~0xd | ~index & 0xd)) % 128;
                                                this.sender.connection.disconnect();
                                            }
                                            readerClosed: {
                                                // The reader is non-null only after a 200 response;
                                                // closing it here releases the response stream even
                                                // though the connection is already disconnected.
                                                if ((reader != null ? 65 : readerMarker) == 65) {
                                                    int next = flowSeed + 75;
                                                    flowIndex = next % 128;
                                                    int odd = next % 2 != 0 ? 1 : 0;
                                                    IOException closeFailure;
                                                    readerCloseFailed: {
                                                        try {
                                                            if (odd == 0) {
                                                                reader.close();
                                                                break readerClosed;
                                                            }
                                                            reader.close();
                                                        } catch (IOException caught) {
                                                            closeFailure = caught;
                                                            break readerCloseFailed;
                                                        }
                                                        try {
                                                            try {
                                                                if (false) {
                                                                    throw (IOException) null;
                                                                }
                                                                ((RequestRunnable) null).superHashCode();
                                                                break readerClosed;
                                                            } catch (IOException caught) {
                                                                closeFailure = caught;
                                                            }
                                                        } catch (Throwable caught) {
                                                            throw caught;
                                                        }
                                                    }
                                                    // A failed reader close is reported as IO_EXCEPTION,
                                                    // but cleanup still goes on to the writer and data
                                                    // stream.
                                                    this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                                                }
                                            }
                                            writerClosed: {
                                                // (x != null ? 0 : 1) != 1 is just x != null; the
                                                // writer exists only on the text-body path.
                                                if ((this.sender.writer != null ? 0 : 1) != 1) {
                                                    flowIndex = (flowSeed + 13) % 128;
                                                    try {
                                                        this.sender.writer.close();
                                                    } catch (IOException caught) {
                                                        // A writer close failure is reported and cleanup
                                                        // continues with the data stream, not the
                                                        // closeFailed path.
                                                        this.sender.onException(caught, RequestError.IO_EXCEPTION);
                                                        break writerClosed;
                                                    }
                                                    int seed = flowSeed;
                                                    flowIndex = (((seed | 0x16) << 1)
                                                            - (seed ^ 0x16) - 1) % 128;
                                                }
                                            }
                                            // The data stream exists only on the JOSE path; once
                                            // it closes, run() returns directly, and if close
                                            // throws, control goes to closeFailed for a final
                                            // report.
                                            if ((this.sender.dataOut != null ? 1 : 0) == 1) {
                                                int index = flowIndex;
                                                int doubled = (index | 0x59) << 1;
                                                int negated = -(index ^ 0x59);
                                                int mixed = (doubled & negated) + (negated | doubled);
                                                flowSeed = mixed % 128;
                                                int parity = mixed % 2;
                                                try {
                                                    if ((parity == 0 ? 1 : markerZero) != 1) {
                                                        this.sender.dataOut.close();
                                                        return;
                                                    }
                                                    this.sender.dataOut.close();
                                                } catch (IOException caught) {
                                                    closeError = caught;
                                                    break closeFailed;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        ((RequestRunnable) null).superHashCode();
                                                        return;
                                                    } catch (IOException caught) {
                                                        closeError = caught;
                                                        break closeFailed;
                                                    }
                                                } catch (Throwable caught) {
                                                    throw caught;
                                                }
                                            }
                                            // With no data stream left to close, normal completion
                                            // ends through the completed label.
                                            break completed;
                                        }
                                        // Handles IOException from setup, writing or reading;
                                        // onException is called first, and if the callback itself
                                        // throws, the catch-all runs the cleanup and rethrows that
                                        // Throwable instead.
                                        try {
                                            this.sender.onException(ioError, RequestError.IO_EXCEPTION);
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            break failedWhileReading;
                                        }
                                        // Disconnect happens after the report so the callback runs
                                        // while the connection is still open.
                                        if (this.sender.connection != null) {
                                            this.sender.connection.disconnect();
                                            int seed = flowSeed;
                                            int doubled = (seed | 0x3f) << 1;
                                            int negated = -(seed ^ 0x3f);
                                            flowIndex = ((doubled ^ negated)
                                                    + ((negated & doubled) << 1)) % 128;
                                        }
                                        readerClosedAfterIo: {
                                            // Only an I/O failure during reading leaves reader
                                            // non-null here; failures before the response set it
                                            // to null.
                                            if ((reader != null ? 0 : 1) != 1) {
                                                // flowSeed becomes flowIndex + 15 mod 128, and its
                                                // parity picks which of two reader.close() calls
                                                // runs.
                                                int next = flowIndex + 15;
                                                flowSeed = next % 128;
                                                int marker = next % 2 == 0 ? 72 : 95;
                                                IOException closeFailure;
                                                readerCloseFailedAfterIo: {
                                                    try {
                                                        if (marker != 72) {
                                                            reader.close();
                                                            break readerClosedAfterIo;
                                                        }
                                                        reader.close();
                                                    } catch (IOException caught) {
                                                        closeFailure = caught;
                                                        break readerCloseFailedAfterIo;
                                                    }
                                                    try {
                                                        try {
                                                            if (false) {
                                                                throw (IOException) null;
                                                            }
                                                            throw new ArithmeticException();
                                                        } catch (IOException caught) {
                                                            closeFailure = caught;
                                                        }
                                                    } catch (Throwable caught) {
                                                        throw caught;
                                                    }
                                                }
                                                // Reader close errors are reported separately from
                                                // the original I/O error and do not stop cleanup.
                                                this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                                            }
                                        }
                                        // Closes the text writer left by the non-JOSE path; a
                                        // close failure is reported and does not stop the
                                        // data-stream step.
                                        if ((this.sender.writer != null ? 0 : 1) != 1) {
                                            int seed = flowSeed;
                                            int common = seed & 7;
                                            flowIndex = (common + (seed ^ 7 | common)) % 128;
                                            try {
                                                this.sender.writer.close();
                                            } catch (IOException caught) {
                                                this.sender.onException(caught, RequestError.IO_EXCEPTION);
                                            }
                                        }
                                        // A successful data-stream close ends run() here; an
                                        // IOException from close goes to closeFailed and is
                                        // reported there.
                                        if ((this.sender.dataOut != null ? 0 : 1) == 0) {
                                            int seed = flowSeed;
                                            int common = seed & 0x53;
                                            flowIndex = (common - ~(seed ^ 0x53 | common) - 1)
                                                    % 128;
                                            try {
                                                this.sender.dataOut.close();
                                                return;
                                            } catch (IOException caught) {
                                                closeError = caught;
                                                break closeFailed;
                                            }
                                        }
                                        break completed;
                                    }
                                    // Handles SocketTimeoutException from a connect or read that
                                    // exceeded the sender's timeout; the cleanup order matches the
                                    // I/O handler: report, disconnect, reader, writer, data
                                    // stream.
                                    try {
                                        this.sender.onException(timeoutError, RequestError.SOCKET_TIMEOUT_EXCEPTION);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failedWhileReading;
                                    }
                                    if (this.sender.connection != null) {
                                        this.sender.connection.disconnect();
                                    }
                                    readerClosedAfterTimeout: {
                                        if ((reader != null ? 5 : 42) != 42) {
                                            int seed = flowIndex;
                                            // (a & b) + (a | b) equals a + b, so flowSeed becomes
                                            // flowIndex + 0x71 mod 128 and its parity picks the
                                            // close branch.
                                            int sum = (seed & 0x71) + (seed | 0x71);
                                            flowSeed = sum % 128;
                                            int even = sum % 2 == 0 ? 1 : 0;
                                            readerCloseDone: {
                                                IOException closeFailure;
                                                readerCloseFailedAfterTimeout: {
                                                    try {
                                                        if (even != 1) {
                                                            reader.close();
                                                            break readerCloseDone;
                                                        }
                                                        reader.close();
                                                    } catch (IOException caught) {
                                                        closeFailure = caught;
                                                        break readerCloseFailedAfterTimeout;
                                                    }
                                                    try {
                                                        try {
                                                            if (false) {
                                                                throw (IOException) null;
                                                            }
                                                            ((RequestRunnable) null).superHashCode();
                                                            break readerCloseDone;
                                                        } catch (IOException caught) {
                                                            closeFailure = caught;
                                                        }
                                                    } catch (Throwable caught) {
                                                        throw caught;
                                                    }
                                                }
                                                // Once reported, the close failure leaves
                                                // readerClosedAfterTimeout so the success-only
                                                // counter update after it is skipped.
                                                this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                                                break readerClosedAfterTimeout;
                                            }
                                            int current = flowSeed;
                                            int common = current & 0x23;
                                            int merged = current ^ 0x23 | common;
                                            flowIndex = ((common ^ merged)
                                                    + ((merged & common) << 1)) % 128;
                                        }
                                    }
                                    if ((this.sender.writer != null ? 1 : 0) != 0) {
                                        int seed = flowIndex;
                                        int common = seed & 0x35;
                                        int merged = seed | 0x35;
                                        flowSeed = ((common ^ merged) + ((merged & common) << 1)) % 128;
                                        try {
                                            this.sender.writer.close();
                                        } catch (IOException caught) {
                                            this.sender.onException(caught, RequestError.IO_EXCEPTION);
                                        }
                                    }
                                    // 46 for a stream and 75 for none, so "!= 75" means the data
                                    // stream exists; its close error goes to closeFailed.
                                    if ((this.sender.dataOut != null ? 46 : 75) != 75) {
                                        int seed = flowIndex;
                                        int merged = seed | 0x61;
                                        int doubled = merged << 1;
                                        int negated = -(~(seed & 0x61) & merged);
                                        flowSeed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                                        try {
                                            this.sender.dataOut.close();
                                        } catch (IOException caught) {
                                            closeError = caught;
                                            break closeFailed;
                                        }
                                        int current = flowSeed;
                                        // (c & 0xe) + (c | 0xe) equals c + 14, so with the minus
                                        // one this is flowSeed + 13 mod 128.
                                        int sum = (current & 0xe) + (current | 0xe) - 1;
                                        flowIndex = sum % 128;
                                        if ((sum % 2 != 0 ? 30 : 7) != 7) {
                                            try {
                                                int length = ((Object[]) null).length;
                                                return;
                                            } catch (Throwable caught) {
                                                throw caught;
                                            }
                                        }
                                        return;
                                    }
                                    break completed;
                                }
                                // Handles MalformedURLException, which comes from new URL before
                                // openConnection, so the null checks below matter because the
                                // connection and streams may never have been created in this run.
                                try {
                                    this.sender.onException(malformedError, RequestError.MALFORMED_URL_EXCEPTION);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failedWhileReading;
                                }
                                if (this.sender.connection != null) {
                                    this.sender.connection.disconnect();
                                    int seed = flowSeed;
                                    int common = seed & 0x45;
                                    flowIndex = (common + (seed ^ 0x45 | common)) % 128;
                                }
                                readerClosedAfterMalformed: {
                                    // reader is always null on this path, since the exception
                                    // occurs before any response; the check keeps the shared
                                    // cleanup shape.
                                    if ((reader == null ? 38 : markerPresent) != 38) {
                                        // flowSeed + 12 - 1 is flowSeed + 11 mod 128.
                                        flowIndex = (flowSeed
                                                + 12 - 1) % 128;
                                        try {
                                            reader.close();
                                        } catch (IOException caught) {
                                            this.sender.onException(caught, RequestError.IO_EXCEPTION);
                                            break readerClosedAfterMalformed;
                                        }
                                        flowSeed = (flowIndex
                                                + 96 - 1) % 128;
                                    }
                                }
                                writerClosedAfterMalformed: {
                                    if ((this.sender.writer != null ? 0 : 1) != 1) {
                                        int seed = flowIndex;
                                        int diff = seed ^ 9;
                                        int carry = (seed & 9) << 1;
                                        // diff = s ^ 9 and carry = (s & 9) << 1 sum to s + 9;
                                        // 2(diff | carry) - (carry ^ diff) is that same sum, so
                                        // flowSeed becomes flowIndex + 9 mod 128.
                                        flowSeed = (((diff | carry) << 1) - (carry ^ diff)) % 128;
                                        try {
                                            this.sender.writer.close();
                                        } catch (IOException caught) {
                                            this.sender.onException(caught, RequestError.IO_EXCEPTION);
                                            break writerClosedAfterMalformed;
                                        }
                                        flowIndex = (flowSeed
                                                + 53 - 1 - 1) % 128;
                                    }
                                }
                                // As in the other handlers, a data-stream close failure is the one
                                // cleanup error that goes to closeFailed instead of being reported
                                // inline.
                                if ((this.sender.dataOut != null ? 1 : 0) == 1) {
                                    int seed = flowSeed;
                                    int common = seed & 0x69;
                                    int merged = seed ^ 0x69 | common;
                                    flowIndex = ((common & merged) + (merged | common)) % 128;
                                    try {
                                        this.sender.dataOut.close();
                                    } catch (IOException caught) {
                                        closeError = caught;
                                        break closeFailed;
                                    }
                                    int current = flowSeed;
                                    int diff = current & ~0x3d | ~current & 0x3d;
                                    int carry = (current & 0x3d) << 1;
                                    int mixed = ((diff | carry) << 1) - (carry ^ diff);
                                    flowIndex = mixed % 128;
                                    if ((mixed % 2 != 0 ? 10 : 88) != 10) {
                                        return;
                                    }
                                    try {
                                        ((RequestRunnable) null).superHashCode();
                                        return;
                                    } catch (Throwable caught) {
                                        throw caught;
                                    }
                                }
                                break completed;
                            }
                            // Handles ProtocolException thrown by any setup, write or read step;
                            // reporting uses PROTOCOL_EXCEPTION and cleanup matches the other
                            // handlers.
                            try {
                                this.sender.onException(protocolError, RequestError.PROTOCOL_EXCEPTION);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failedWhileReading;
                            }
                            if (this.sender.connection != null) {
                                this.sender.connection.disconnect();
                                int seed = flowIndex;
                                int merged = seed | 0x1d;
                                int doubled = merged << 1;
                                int negated = -(~(seed & 0x1d) & merged);
                                // (d & n) + (n | d) equals d + n, where d = 2(s | 0x1d) and n =
                                // -(s ^ 0x1d), giving s + 0x1d, so flowSeed becomes flowIndex + 29
                                // mod 128.
                                flowSeed = ((doubled & negated) + (negated | doubled)) % 128;
                            }
                            readerClosedAfterProtocol: {
                                if ((reader != null ? 0 : 1) != 1) {
                                    int seed = flowIndex;
                                    int diff = seed ^ 0x6d;
                                    int doubled = (seed & 0x6d | diff) << 1;
                                    int negated = -diff;
                                    // Same pattern with 0x6d: doubled is 2(s | 0x6d), negated is
                                    // -(s ^ 0x6d), and their sum is flowIndex + 109 mod 128.
                                    flowSeed = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
                                    try {
                                        reader.close();
                                    } catch (IOException caught) {
                                        this.sender.onException(caught, RequestError.IO_EXCEPTION);
                                        break readerClosedAfterProtocol;
                                    }
                                    int current = flowIndex;
                                    int common = current & 0x17;
                                    int merged = current | 0x17;
                                    flowSeed = ((common ^ merged) + ((merged & common) << 1)) % 128;
                                }
                            }
                            writerClosedAfterProtocol: {
                                if ((this.sender.writer != null ? 0 : 1) != 1) {
                                    // flowSeed + 18 - 1 gives flowIndex = flowSeed + 17 mod 128,
                                    // and its parity picks the writer-close branch.
                                    int next = flowSeed + 18 - 1;
                                    flowIndex = next % 128;
                                    int odd = next % 2 != 0 ? 1 : 0;
                                    writerCloseDone: {
                                        IOException closeFailure;
                                        writerCloseFailed: {
                                            try {
                                                if (odd != 1) {
                                                    this.sender.writer.close();
                                                    break writerCloseDone;
                                                }
                                                this.sender.writer.close();
                                            } catch (IOException caught) {
                                                closeFailure = caught;
                                                break writerCloseFailed;
                                            }
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (IOException) null;
                                                    }
                                                    throw new ArithmeticException();
                                                } catch (IOException caught) {
                                                    closeFailure = caught;
                                                }
                                            } catch (Throwable caught) {
                                                throw caught;
                                            }
                                        }
                                        // Writer close failures are reported here and then cleanup
                                        // moves on to the data stream.
                                        this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                                        break writerClosedAfterProtocol;
                                    }
                                    int current = flowIndex;
                                    flowSeed = (((current | 0x5d) << 1) - (current ^ 0x5d)) % 128;
                                }
                            }
                            // With no data stream, markerAbsent (39) differs from 34 and the
                            // handler ends through the completed label.
                            if ((this.sender.dataOut != null ? 34 : markerAbsent) != 34) {
                                break completed;
                            }
                            int seed = flowSeed;
                            // -2 - ~x equals x - 1, and the inner sum is flowSeed + 0x5c, so
                            // flowIndex becomes flowSeed + 91 mod 128.
                            int mixed = -2 - ~((seed & 0x5c) + (seed | 0x5c));
                            flowIndex = mixed % 128;
                            int parity = mixed % 2;
                            try {
                                if ((parity == 0 ? 1 : markerZero) != 0) {
                                    this.sender.dataOut.close();
                                    return;
                                }
                                this.sender.dataOut.close();
                            } catch (IOException caught) {
                                closeError = caught;
                                break closeFailed;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    int length = ((Object[]) null).length;
                                    return;
                                } catch (IOException caught) {
                                    closeError = caught;
                                    break closeFailed;
                                }
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        }
                    }
                    // Catch-all cleanup for any other Throwable, and for a Throwable thrown by an
                    // onException callback: it disconnects and closes each stream, reporting close
                    // errors as IO_EXCEPTION, then rethrows the original Throwable.
                    if (this.sender.connection != null) {
                        this.sender.connection.disconnect();
                    }
                    // reader may be non-null here when the failure happened mid-read; closing it
                    // keeps the response stream from leaking before the rethrow.
                    if ((reader != null ? 0 : 1) != 1) {
                        int seed = flowSeed;
                        int diff = seed ^ 0x13;
                        int carry = (seed & 0x13) << 1;
                        flowIndex = (((diff | carry) << 1) - (carry ^ diff)) % 128;
                        try {
                            reader.close();
                        } catch (IOException caught) {
                            this.sender.onException(caught, RequestError.IO_EXCEPTION);
                        }
                    }
                    writerClosedAfterFailure: {
                        if ((this.sender.writer != null ? 54 : 71) == 54) {
                            int seed = flowIndex;
                            // (s & 0x10) + (s | 0x10) - 1 is s + 15, so flowSeed becomes flowIndex
                            // + 15 mod 128.
                            int sum = (seed & 0x10) + (seed | 0x10) - 1;
                            flowSeed = sum % 128;
                            int even = sum % 2 == 0 ? 1 : 0;
                            IOException closeFailure;
                            writerCloseFailedAfterFailure: {
                                try {
                                    if (even != 1) {
                                        this.sender.writer.close();
                                        break writerClosedAfterFailure;
                                    }
                                    this.sender.writer.close();
                                } catch (IOException caught) {
                                    closeFailure = caught;
                                    break writerCloseFailedAfterFailure;
                                }
                                try {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        throw new ArithmeticException();
                                    } catch (IOException caught) {
                                        closeFailure = caught;
                                    }
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            }
                            this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                        }
                    }
                    // Last resource in this path; whatever happens to its close, the original
                    // Throwable is rethrown afterwards.
                    if ((this.sender.dataOut != null ? 1 : 0) == 1) {
                        int seed = flowIndex;
                        int common = seed & 0x45;
                        int sum = common + (seed ^ 0x45 | common);
                        flowSeed = sum % 128;
                        int odd = sum % 2 != 0 ? 1 : markerZero;
                        dataOutClosed: {
                            IOException closeFailure;
                            try {
                                if (odd != 0) {
                                    this.sender.dataOut.close();
                                    break dataOutClosed;
                                }
                                this.sender.dataOut.close();
                            } catch (IOException caught) {
                                closeFailure = caught;
                                this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                                // The close error is reported first, then the original failure is
                                // still thrown, so the close error never replaces it.
                                throw failure;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    ((RequestRunnable) null).superHashCode();
                                    break dataOutClosed;
                                } catch (IOException caught) {
                                    closeFailure = caught;
                                }
                            } catch (Throwable caught) {
                                throw caught;
                            }
                            this.sender.onException(closeFailure, RequestError.IO_EXCEPTION);
                            throw failure;
                        }
                        flowSeed = (flowIndex + 73) % 128;
                    }
                    // The original Throwable leaves run() through the outer catch and sneakyThrow,
                    // unchanged even if it is a checked exception.
                    throw failure;
                }
                // Reached from normal completion without a data stream and from handlers that
                // found none; run() returns here.
                int seed = flowSeed;
                int common = seed & 0xb;
                int merged = seed | 0xb;
                int mixed = (common ^ merged) + ((merged & common) << 1);
                flowIndex = mixed % 128;
                if ((mixed % 2 == 0 ? 1 : markerZero) != 0) {
                    return;
                }
                try {
                    ((RequestRunnable) null).superHashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            // Only data-stream close failures reach this point, from any path; they are reported
            // as IO_EXCEPTION and run() then ends.
            this.sender.onException(closeError, RequestError.IO_EXCEPTION);
        } catch (Throwable undeclared) {
            // Writing "throw" before the call tells the compiler this statement always completes
            // abruptly; sneakyThrow itself already throws, so its return value is never used.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, and T is inferred as RuntimeException at the
     * call site, so the given Throwable, checked or not, is thrown as-is without a throws clause
     * on the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode directly, so any override in a subclass is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
