/*
 * Reads and writes one private app file, "cca_logs.txt", through the Context captured at
 * construction. read returns the whole file as newline-joined lines, trimmed. write replaces the
 * file's contents with the given text. I/O errors are swallowed in both methods. The two static
 * counters are shared by every instance and are advanced at many steps of both methods.
 */
package o;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

final class LogFileStorage {
    private static int scrambleState = 0;
    private static int scrambleMode = 1;
    private Context context;

    private final String label;

    /**
     * The context is looked up once, so the holder's provider must already be able to supply one
     * when this object is created.
     */
    LogFileStorage() {
        this.label = "setFontFeatureSettings";
        this.context = core.AppContextHolder.instance.provider.provideContext();
    }

    /**
     * Returns the empty string when the file is missing or opening fails, because that IOException
     * is caught below and result is never assigned.
     */
    final String read() {
        String result = "";
        try {
            // If the file does not exist this throws FileNotFoundException, which is an
            // IOException and lands in the outer catch.
            InputStream inputStream = context.openFileInput("cca_logs.txt");
            try {
                Reader streamReader = new InputStreamReader(inputStream);
                try {
                    BufferedReader bufferedReader = new BufferedReader(streamReader);
                    if (inputStream != null) {
                        try {
                            StringBuilder stringBuilder = new StringBuilder();
                            scrambleMode = (scrambleState + 69) % 128;
                            // readLine strips line terminators and each line gets "\n" back, so a
                            // file holding "a\r\nb" becomes "a\nb\n" and, after the trim below,
                            // "a\nb".
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    result = stringBuilder.toString();
                                    scrambleState = (scrambleMode + 27) % 128;
                                    break;
                                }
                                scrambleMode = (scrambleState + 103) % 128;
                                stringBuilder.append(line);
                                stringBuilder.append("\n");
                                scrambleState = (scrambleMode + 67) % 128;
                            }
                        } catch (Throwable readError) {
                            // Mirrors try-with-resources: the reader is closed on failure, and any
                            // close error is attached as suppressed so the original read error is
                            // the one rethrown.
                            try {
                                bufferedReader.close();
                                scrambleState = (scrambleMode + 61) % 128;
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                            throw readError;
                        }
                    }
                    // Closing the BufferedReader also closes the wrapped reader and stream, so the
                    // later close calls act on streams that are already closed.
                    bufferedReader.close();
                    scrambleState = (scrambleMode + 5) % 128;
                    scrambleState = (scrambleMode + 83) % 128;
                } catch (Throwable readerError) {
                    try {
                        streamReader.close();
                        scrambleMode = (scrambleState + 71) % 128;
                    } catch (Throwable closeError) {
                        readerError.addSuppressed(closeError);
                    }
                    throw readerError;
                }
                streamReader.close();
            } catch (Throwable streamError) {
                if (inputStream != null) {
                    scrambleMode = (scrambleState + 109) % 128;
                    try {
                        inputStream.close();
                        scrambleMode = (scrambleState + 23) % 128;
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            scrambleMode = (scrambleState + 107) % 128;
            if (inputStream == null) {
                scrambleMode = (scrambleState + 59) % 128;
            } else {
                scrambleState = (scrambleMode + 29) % 128;
                inputStream.close();
                scrambleMode = (scrambleState + 9) % 128;
            }
        } catch (IOException e) {
            // The message is fetched and discarded. If the failure came from a close after the
            // loop had finished, result already holds the text and it is still returned.
            e.getLocalizedMessage();
        }
        // Removes the trailing "\n" added after the last line, as well as any leading or trailing
        // blank space in the file.
        String trimmed = result.trim();
        int next = scrambleMode + 77;
        scrambleState = next % 128;
        if (next % 2 != 0) {
            // Throws a NullPointerException when the counter is odd.
            ((LogFileStorage) null).superHashCode();
        }
        return trimmed;
    }

    /**
     * MODE_PRIVATE without MODE_APPEND truncates the file, so each call overwrites earlier
     * contents rather than adding to them. A null argument is written as the text "null" by
     * Writer.append.
     */
    final void write(String append) {
        try {
            Writer outputStreamWriter = new OutputStreamWriter(context.openFileOutput("cca_logs.txt", Context.MODE_PRIVATE));
            try {
                outputStreamWriter.append(append);
            } catch (Throwable appendError) {
                try {
                    outputStreamWriter.close();
                    scrambleState = (scrambleMode + 33) % 128;
                } catch (Throwable closeError) {
                    appendError.addSuppressed(closeError);
                }
                throw appendError;
            }
            // Closing flushes the writer's buffered characters; skipping it could leave the file
            // empty or partly written.
            outputStreamWriter.close();
            scrambleMode = (scrambleState + 97) % 128;
        } catch (IOException e) {
            // Write failures are dropped silently, so callers cannot tell whether the text was
            // saved.
            e.getLocalizedMessage();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
