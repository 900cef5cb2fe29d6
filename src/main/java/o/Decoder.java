/*
 * Prepares a Request in two stages. The first is a consistency check whose inputs come from
 * reflected static fields and methods. Their class and member names are built at run time by the
 * decode helpers from the static tables, and method lookups are memoized in Reflector.methodCache
 * under integer keys. The check's result array is cached in one field and guarded by a timestamp
 * in another. After a mismatch has been reported, the request's product is rewritten node by node
 * with transformNode. Any next affiliation is prepared recursively through PrepareTypeFunction,
 * and the two results are joined by Results.combine.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public abstract class Decoder extends CustomMetricBase {
    /**
     * Source bytes for decodeBytesB, read from index 4 - indexOffset * 3 onward.
     */
    public static final byte[] ENCODED_EMPTY = {};
    public static final int KEY_OFFSET = 71;
    /**
     * Source bytes for decodeBytesA; prepareType also reads elements 19, 31 and 51 directly as
     * offsets and seeds for that decoder.
     */
    public static final byte[] CIPHER_BYTES = new byte[]{};
    /**
     * Masked with 0x1f in prepareType: 249 & 31 = 25, so decodeBytesA produces 45 - 25 = 20 bytes
     * for the timestamp field name.
     */
    public static final int KEY_MASK = 249;
    /**
     * Source bytes for decodeBytesC; element 5 also supplies the index and seed offsets passed to
     * it in prepareType.
     */
    private static byte[] keyBytes = new byte[]{};
    public static final int KEY_SEED = 215;
    /**
     * Grid of substitute characters for decodeChars; each entry is first passed through a
     * reflected int method before being indexed.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed through the same reflected method as charTable to obtain the grid width used by
     * decodeChars.
     */
    private static char XOR_CHAR = 21600;

    /**
     * Delegates to prepareType and casts back, so the ProductAction it returns must also be a
     * Request or a ClassCastException follows.
     */
    @Override
    public final Request prepare(Request request) {
        return (Request) prepareType(request);
    }

    /**
     * Rewrites one node according to its content: a Holder becomes a Transform, a MultiContent
     * becomes a fresh node of mapped items, and the items of an active node with ListBuilder
     * content are remapped. Any other node comes back as the same instance, and prepareType relies
     * on that identity to detect "no change".
     */
    private static Node transformNode(Node node) {
        Content content = node.getContent();
        if (content instanceof Holder) {
            Holder holder = (Holder)content;
            Ref ref = holder.ref;
            ProductAction product = null;
            // The ref's affiliation contributes a product only when its kind is IN_VARIANCE; for
            // any other kind, product stays null in the Transform.
            if (ref.getKind() != CheckoutOptions.IN_VARIANCE) {
                ref = null;
            }
            if (ref != null) {
                Affiliation affiliation1 = ref.getAffiliation();
                if (affiliation1 != null) {
                    product = affiliation1.getProduct();
                }
            }
            // The Creative is computed once and stored on the holder, so later calls reuse it even
            // if the holder's affiliations have changed since.
            if (holder.creative == null) {
                Ref ref1 = holder.ref;
                Iterable<Affiliation> iterable = holder.getAffiliations();
                Preconditions.checkNotNullParameter(iterable, "");
                Iterable<Affiliation> decoded = iterable;
                // Presizes the list to the source size when it is a Collection, otherwise to 10;
                // this only affects capacity, not the result.
                Collection<ProductAction> collection = new ArrayList(iterable instanceof Collection ? ((Collection <?>) iterable).size() : 10);
                for (Affiliation item : decoded) {
                    collection.add(item.getProduct());
                }
                holder.creative = new Creative(ref1, (List<ProductAction>)collection);
            }
            SubtypingMode mode = SubtypingMode.FOR_SUBTYPING;
            Creative creative = holder.creative;
            Preconditions.checkNotNull(creative);
            return new Transform(mode, creative, product, node.getPage(), node.isActive(), 32);
        }
        else if (content instanceof MultiContent) {
            // Each item is mapped with the node's active flag, and the node's page and mode are
            // carried into the new node built by Factory.createNode.
            Iterable<Affiliation> decoded = (Iterable<Affiliation>)((MultiContent)content).items;
            Preconditions.checkNotNullParameter(decoded, "");
            Iterable<Affiliation> iterable = decoded;
            Collection<Affiliation> collection = new ArrayList(decoded instanceof Collection ? ((Collection <?>) decoded).size() : 10);
            for (Affiliation affiliation : iterable) {
                Affiliation affiliation1 = Mapper.mapAffiliation(affiliation, node.isActive());
                Preconditions.checkNotNullExpressionValue(affiliation1, "");
                collection.add(affiliation1);
            }
            ListBuilder list = new ListBuilder((List<Affiliation>)collection);
            return Factory.createNode(node.getPage(), list, Sentinels.EMPTY, false, node.getMode());
        }
        else if (content instanceof ListBuilder && node.isActive()) {
            ListBuilder decoded = (ListBuilder)content;
            Iterable<Affiliation> iterable = (Iterable<Affiliation>)decoded.items;
            Preconditions.checkNotNullParameter(iterable, "");
            Collection<Affiliation> collection = new ArrayList(iterable instanceof Collection ? ((Collection <?>) iterable).size() : 10);
            // Stays false for an empty item list; in that case no rebuilt builder is made and
            // build() runs on the original content.
            boolean mapped = false;
            for (Affiliation affiliation : iterable) {
                Preconditions.checkNotNullParameter(affiliation, "");
                Affiliation affiliation1 = Mapper.mapAffiliationDefault(affiliation);
                Preconditions.checkNotNullExpressionValue(affiliation1, "");
                collection.add(affiliation1);
                mapped = true;
            }
            List list = (List)collection;
            ListBuilder rebuilt = null;
            if (mapped) {
                // The head is mapped the same way as the items when present; a null head is passed
                // on as null.
                Affiliation head = decoded.head;
                Affiliation affiliation = null;
                if (head != null) {
                    Preconditions.checkNotNullParameter(head, "");
                    affiliation = Mapper.mapAffiliationDefault(head);
                    Preconditions.checkNotNullExpressionValue(affiliation, "");
                }
                Collection<Affiliation> items = (Collection<Affiliation>) new ListBuilder((List<Affiliation>)list).items;
                rebuilt = new ListBuilder(items, affiliation);
            }
            node = (rebuilt != null ? rebuilt : decoded).build();
        }
        return node;
    }

    /**
     * Runs the cached check, reports a mismatch, then requires request to be an Affiliation and
     * rewrites its product. A Node goes through transformNode directly; a Sku has both nodes
     * transformed. Any next affiliation is prepared by recursion, which repeats the check for each
     * link of the chain.
     */
    public final ProductAction prepareType(Request request) {
        try {
            // Result array of the check: elements 0 and 1 are int arrays whose first entries are
            // compared, and elements 2 to 8 are strings used as report details.
            Object[] values;
            // Reuses the stored check result while its timestamp is recent; otherwise recomputes and stores it.
            check: {
                refresh: {
                    try {
                        // The three findClass arguments reduce, with the usual platform return
                        // values, to 3, (char) 0 and 172, the same as the holder lookups in the
                        // other branches.
                        Class<?> holder = (Class<?>) Reflector.findClass(View.getDefaultSize(0, 0) + 3,
                                (char) (-16777216 - Color.rgb(0, 0, 0)), (android.os.Process.myTid() >> 22) + 172);
                        byte lengthOffset = (byte) (KEY_MASK & 0x1f);
                        byte seed = (byte) CIPHER_BYTES[19];
                        Object[] fieldName = new Object[1];
                        decodeBytesA(lengthOffset, seed, (byte) seed, fieldName);
                        // The stored timestamp is read as a static long; -1 means nothing has been
                        // stored yet, so the check is recomputed.
                        long stamp = holder.getField((String) fieldName[0]).getLong(null);
                        if (stamp == -1L) {
                            break refresh;
                        }
                        char[] encodedClass = {};
                        int classLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // Adds the sign of the elapsed CPU time (-1, 0 or 1) to 63, giving 64 for
                        // any positive reading.
                        byte classKey = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 63);
                        Object[] className = new Object[1];
                        decodeChars(encodedClass, classLength, classKey, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        float maxVolume = AudioTrack.getMaxVolume();
                        int methodLength = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte methodKey = (byte) (62 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        Object[] methodName = new Object[1];
                        decodeChars(encodedMethod, methodLength, methodKey, methodName);
                        // The cache is stale once the current reading of the reflected clock
                        // method exceeds the stored stamp by more than 1873. For example, stamp
                        // 1000 with a reading of 2874 still reuses the cache, while 2874 < 2875 is
                        // false and 2875 would force a recompute.
                        if (stamp + 1873L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any reflection failure during the staleness test surfaces as a
                        // RuntimeException without a cause.
                        throw new RuntimeException();
                    }
                    // Fresh-cache path: reads the previously stored result array from the holder's
                    // second field and skips recomputation.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class<?> holder = (Class<?>) Reflector.findClass((complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1) + 3,
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            TextUtils.indexOf("", "", 0) + 172);
                    byte[] cipher = CIPHER_BYTES;
                    byte lengthOffset = (byte) cipher[19];
                    byte seed = (byte) cipher[31];
                    Object[] fieldName = new Object[1];
                    decodeBytesA(lengthOffset, seed, (byte) (seed | 0x2b), fieldName);
                    values = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break check;
                }
                // Recompute path: obtains an int token from a reflected static method that takes
                // this decoder as its only argument.
                int token;
                try {
                    Object[] args = {this};
                    byte indexOffset = (byte) (keyBytes[5] + 1);
                    byte seed = (byte) -keyBytes[5];
                    Object[] className = new Object[1];
                    decodeBytesC(indexOffset, seed, (byte) (seed - 1), className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodIndexOffset = (byte) -keyBytes[5];
                    byte methodSeed = (byte) (methodIndexOffset - 1);
                    Object[] methodName = new Object[1];
                    decodeBytesC(methodIndexOffset, methodSeed, (byte) methodSeed, methodName);
                    token = (Integer) target.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable err) {
                    // Reflective calls wrap target exceptions, so the cause is rethrown when
                    // present to let callers see the original exception; the same unwrapping
                    // recurs after each reflected call below.
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = token;
                    // The method is looked up once per process and then served from
                    // Reflector.methodCache under this key.
                    Object method = Reflector.methodCache.get(-359819679);
                    if (method == null) {
                        Class<?> cls = (Class<?>) Reflector.findClass(TextUtils.getOffsetAfter("", 0) + 3,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), KeyEvent.keyCodeFromString("") + 172);
                        byte lengthOffset = (byte) CIPHER_BYTES[51];
                        byte indexOffset = (byte) (CIPHER_BYTES[31] - 1);
                        Object[] methodName = new Object[1];
                        decodeBytesA(lengthOffset, (byte) lengthOffset, indexOffset, methodName);
                        method = cls.getMethod((String) methodName[0], int.class, int.class);
                        Reflector.methodCache.put(-359819679, method);
                    }
                    // The new result array comes from a reflected static method called with the
                    // token and 0.
                    values = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class<?> holder = (Class<?>) Reflector.findClass((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 2, (char) (-1 - TextUtils.indexOf("", '0', 0)),
                        171 - MotionEvent.axisFromString(""));
                byte[] cipher = CIPHER_BYTES;
                byte lengthOffset = (byte) cipher[19];
                byte seed = (byte) cipher[31];
                Object[] fieldName = new Object[1];
                decodeBytesA(lengthOffset, seed, (byte) (seed | 0x2b), fieldName);
                // The result array is stored before the timestamp, so if writing the stamp fails,
                // the old stamp stays and the next call recomputes.
                holder.getField((String) fieldName[0]).set(null, values);
                long now;
                try {
                    char[] encodedClass = {};
                    int classLength = TextUtils.getOffsetAfter("", 0) + 22;
                    byte classKey = (byte) (64 - View.combineMeasuredStates(0, 0));
                    Object[] className = new Object[1];
                    decodeChars(encodedClass, classLength, classKey, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    char[] encodedMethod = {};
                    int methodLength = KeyEvent.keyCodeFromString("") + 15;
                    float length = PointF.length(0.0F, 0.0F);
                    byte methodKey = (byte) (61 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    Object[] methodName = new Object[1];
                    decodeChars(encodedMethod, methodLength, methodKey, methodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The current clock reading becomes the new stamp and is written to the same field
                // that the staleness test reads.
                Long stamp = now;
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class<?> stampHolder = (Class<?>) Reflector.findClass(4
                        - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        172 - View.MeasureSpec.getSize(0));
                byte stampLengthOffset = (byte) (KEY_MASK & 0x1f);
                byte stampSeed = (byte) CIPHER_BYTES[19];
                Object[] stampName = new Object[1];
                decodeBytesA(stampLengthOffset, stampSeed, (byte) stampSeed, stampName);
                stampHolder.getField((String) stampName[0]).set(null, stamp);
            }
            int expected = ((int[]) values[1])[0];
            int actual = ((int[]) values[0])[0];
            // A mismatch between the two first entries triggers a report; matching values go
            // straight to preparing the request.
            if (actual != expected) {
                // The seven strings at indexes 2 to 8 become the report details, in order.
                List<String> details = new ArrayList<>();
                details.add((String) values[2]);
                details.add((String) values[3]);
                details.add((String) values[4]);
                details.add((String) values[5]);
                details.add((String) values[6]);
                details.add((String) values[7]);
                details.add((String) values[8]);
                IntegrityReport report = new IntegrityReport(actual, expected, 1, details);
                IntegrityReporter.report(report);
                // Keeps the upper 32 bits of the report code and sets bit 32. For example,
                // getCode() 0x0000000500000007 gives 0x100000005.
                long code = report.getCode() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object method = Reflector.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class<?>) Reflector.findClass(KeyEvent.getDeadChar(0, 0) + 17,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                TextUtils.lastIndexOf("", '0', 0) + 1240)).getMethod("IconCompatParcelizer", null);
                        Reflector.methodCache.put(132409889, method);
                    }
                    // The reporter object comes from a reflected no-argument static method; its
                    // four-argument method is then invoked with a fixed int, the code, the details
                    // and null.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable err) {
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
                List<String> reportDetails = report.details;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = reportDetails;
                    args[1] = code;
                    args[0] = -1045942978;
                    Object method = Reflector.methodCache.get(1767713083);
                    if (method == null) {
                        int classLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
                        char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class<?>) Reflector.findClass(classLength, classKey,
                                1226 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        Reflector.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, args);
                } catch (Throwable err) {
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
            }
            // After the check, only Affiliation requests are accepted; anything else throws
            // IllegalArgumentException.
            Preconditions.checkNotNullParameter(request, "");
            if (!(request instanceof Affiliation)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ProductAction action = ((Affiliation) request).getProduct();
            ProductAction prepared;
            // A Node product is transformed directly. A Sku has both nodes transformed and is
            // reused as-is when neither instance changed; otherwise Factory.create builds a new
            // one from the two nodes.
            if (action instanceof Node) {
                prepared = (ProductAction) transformNode((Node) action);
            } else {
                if (!(action instanceof Sku)) {
                    // Any product that is neither a Node nor a Sku is rejected with
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                Sku sku = (Sku) action;
                Node firstNode = transformNode(sku.first);
                Node secondNode = transformNode(sku.second);
                if (firstNode == sku.first && secondNode == sku.second) {
                    prepared = action;
                } else {
                    prepared = Factory.create(firstNode, secondNode);
                }
            }
            // The product itself must also be an Affiliation, because it is cast here to reach the
            // next link of the chain.
            Affiliation affiliation = (Affiliation) action;
            Function1<Request, ProductAction> function1 = (Function1) new PrepareTypeFunction(this);
            Preconditions.checkNotNullParameter(prepared, "");
            Preconditions.checkNotNullParameter(affiliation, "");
            Preconditions.checkNotNullParameter(function1, "");
            Preconditions.checkNotNullParameter(affiliation, "");
            Affiliation next;
            // Only an ActionProvider can supply a next affiliation. A non-null next is prepared by
            // the recursive function, and Results.combine receives null when there is none.
            if (affiliation instanceof ActionProvider) {
                next = ((ActionProvider) affiliation).getNext();
            } else {
                next = null;
            }
            return Results.combine(prepared, next != null ? function1.invoke(next) : null);
        } catch (Throwable t) {
            // Rethrows any throwable, checked ones included, unchanged rather than wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * Decodes chars two at a time against a square grid whose width is the mapped XOR_CHAR. Equal
     * pairs and an odd trailing char are just shifted down by key. Other pairs are resolved
     * through reflected helpers and the state's m, n, row and col fields, and every output char is
     * finally XORed with 13722. The result string is returned in out[0].
     */
    private static void decodeChars(char[] chars, int length, byte key, Object[] out) {
        try {
            PairState state = new PairState();
            char[] table = charTable;
            // Each table entry is mapped through the reflected int method before use; the mapped
            // copy replaces the local table reference only.
            if (table != null) {
                int count = table.length;
                char[] array = new char[count];
                for (int i = 0; i < count; ++i) {
                    char c = table[i];
                    try {
                        Object[] args = {(int)c};
                        Object method = Reflector.methodCache.get(294234101);
                        if (method == null) {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            float deci = TypedValue.complexToFraction(0, 0f, 0f);
                            Class<?> cls = (Class<?>) Reflector.findClass(15 - (packed > 0 ? 1 : (packed == 0 ? 0 : -1)),
                                    (char) (45781 - (deci > 0 ? 1 : (deci == 0 ? 0 : -1))),
                                    1073 - View.MeasureSpec.getMode(0));
                            method = cls.getMethod("", int.class);
                            Reflector.methodCache.put(294234101, method);
                        }
                        array[i] = (char)((Method)method).invoke(null, args);
                    } catch (Throwable err) {
                        Throwable cause = err.getCause();
                        if (cause == null) {
                            throw err;
                        } else {
                            throw cause;
                        }
                    }
                }
                table = array;
            }
            char xor;
            try {
                Object[] args = {(int)XOR_CHAR};
                Object method = Reflector.methodCache.get(294234101);
                if (method == null) {
                    Class<?> cls = (Class<?>) Reflector.findClass(16 + View.MeasureSpec.getMode(0),
                            (char) (45781 - ExpandableListView.getPackedPositionType(0L)),
                            1073 - (KeyEvent.getMaxKeyCode() >> 16));
                    method = cls.getMethod("", int.class);
                    Reflector.methodCache.put(294234101, method);
                }
                xor = (char) ((Method)method).invoke(null, args);
            } catch (Throwable err) {
                Throwable cause = err.getCause();
                if (cause == null) {
                    throw err;
                } else {
                    throw cause;
                }
            }
            final char[] result = new char[length];
            int pairLength;
            // For an odd length the last char has no partner, so it is decoded alone by
            // subtracting key and excluded from the pair loop. For example, length 5 gives four
            // paired chars and one single.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char)(chars[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                for (state.pos = 0; state.pos < pairLength; state.pos += 2) {
                    state.first = chars[state.pos];
                    state.second = chars[state.pos + 1];
                    // A pair of identical chars is not looked up in the grid; both are only
                    // shifted down by key.
                    if (state.first == state.second) {
                        result[state.pos] = (char)(state.first - key);
                        result[state.pos + 1] = (char)(state.second - key);
                    } else {
                        final int key2;
                        try {
                            Object[] args = {state, state, (int)xor, state, state, (int)xor, state, state, (int)xor, state, state, (int)xor, state};
                            Object method = Reflector.methodCache.get(-12577236);
                            if (method == null) {
                                Class<?> cls = (Class<?>) Reflector.findClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 28, (char) (android.os.Process.getGidForName("") + 59453),
                                        258 - AndroidCharacter.getMirror('0'));
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) nameSeed;
                                Object[] methodName = new Object[1];
                                decodeBytesB(nameSeed, nameLength, (byte) nameLength, methodName);
                                method = cls.getMethod((String) methodName[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                Reflector.methodCache.put(-12577236, method);
                            }
                            // A reflected helper computes a value from the state and width; the
                            // branch taken depends on whether it equals state.col.
                            key2 = ((Integer)((Method)method).invoke(null, args));
                        } catch (Throwable err) {
                            Throwable cause = err.getCause();
                            if (cause == null) {
                                throw err;
                            } else {
                                throw cause;
                            }
                        }
                        // This branch takes the first index from a second reflected helper and
                        // builds the second index from state.n and state.col as they stand after
                        // that call.
                        if (key2 == state.col) {
                            final int col, second;
                            try {
                                Object[] args = {state, state, (int)xor, (int)xor, state, state, (int)xor, (int)xor, state, (int)xor, state};
                                Object method = Reflector.methodCache.get(28742567);
                                if (method == null) {
                                    Class<?> cls = (Class<?>) Reflector.findClass(Drawable.resolveOpacity(0, 0) + 24,
                                            (char) View.MeasureSpec.getMode(0),
                                            9 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    method = cls.getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    Reflector.methodCache.put(28742567, method);
                                }
                                col = ((Integer) ((Method)method).invoke(null, args));
                            } catch (Throwable err) {
                                Throwable cause = err.getCause();
                                if (cause == null) {
                                    throw err;
                                } else {
                                    throw cause;
                                }
                            }
                            second = state.n * xor + state.col;
                            result[state.pos] = table[col];
                            result[state.pos + 1] = table[second];
                        } else if (state.m == state.n) {
                            // Adding width - 1 before the modulo steps back without going
                            // negative: with width 5, position 0 becomes (0 + 4) % 5 = 4, the last
                            // column.
                            state.row = (state.row + (int)xor - 1) % xor;
                            state.col = (state.col + (int)xor - 1) % xor;
                            int firstIndex = state.m * xor + state.row;
                            int secondIndex = state.n * xor + state.col;
                            result[state.pos] = table[firstIndex];
                            result[state.pos + 1] = table[secondIndex];
                        } else {
                            // When m and n differ, the row and col values are swapped between the
                            // two chars before indexing.
                            int firstIndex = state.m * xor + state.col;
                            int secondIndex = state.n * xor + state.row;
                            result[state.pos] = table[firstIndex];
                            result[state.pos + 1] = table[secondIndex];
                        }
                    }
                }
            }
            // The XOR runs over every output char, including the odd trailing one decoded before
            // the loop.
            for (int i = 0; i < length; ++i) {
                result[i] ^= 13722;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a byte string of length 45 - lengthOffset. The first byte is seed + 73, and each next
     * byte is the previous value plus CIPHER_BYTES[index] - 15, with index starting at 51 -
     * indexOffset. For example, a previous value of 80 and a table byte of 20 give 85. new
     * String(array, 0) maps each byte to a char with a zero high byte.
     */
    private static void decodeBytesA(int lengthOffset, byte seed, short indexOffset, Object[] out) {
        int length = 45 - lengthOffset;
        int index = 51 - indexOffset;
        int value = seed + 73;
        byte[] cipher = CIPHER_BYTES;
        byte[] array = new byte[length];
        int i;
        if (cipher == null) {
            i = 0;
            value = value + length - 15;
            index++;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            array[i] = (byte) value;
            if (next == length) {
                out[0] = new String(array, 0);
                return;
            }
            byte b = cipher[index];
            i = next;
            index++;
            value = value + b - 15;
        }
    }

    /**
     * Builds a byte string of length lengthOffset * 3 + 1. The first byte is seed * 3 + 102, and
     * each next byte is the previous one minus ENCODED_EMPTY[index], with index starting at 4 -
     * indexOffset * 3. For example, lengthOffset 2 gives 7 bytes and reads six table entries.
     */
    private static void decodeBytesB(short indexOffset, short seed, short lengthOffset, Object[] out) {
        int value = seed * 3 + 102;
        int index = 4 - indexOffset * 3;
        byte[] encoded = ENCODED_EMPTY;
        int length = lengthOffset * 3 + 1;
        byte[] array = new byte[length];
        int last = length - 1;
        int i;
        if (encoded == null) {
            i = 0;
            int nextIndex = index;
            nextIndex++;
            value = index + -value;
            index = nextIndex;
        } else {
            i = 0;
        }
        while (true) {
            array[i] = (byte) value;
            // The loop stops after writing the last byte, so the table is read length - 1 times;
            // with length 1 it is never read.
            if (i == last) {
                out[0] = new String(array, 0);
                return;
            }
            i++;
            byte b = encoded[index];
            index++;
            value += -b;
        }
    }

    /**
     * Builds a byte string of length 16 - lengthOffset * 3. The first byte is seed + 105, and each
     * next byte is the previous value plus keyBytes[index] + 2, with index starting at 19 -
     * indexOffset * 15. For example, lengthOffset 3 gives 7 bytes.
     */
    private static void decodeBytesC(short indexOffset, short seed, short lengthOffset, Object[] out) {
        int value = seed + 105;
        int index = 19 - indexOffset * 15;
        int length = 16 - lengthOffset * 3;
        byte[] bytes = Decoder.keyBytes;
        byte[] array = new byte[length];
        int i = -1;
        int last = length - 1;
        if (bytes == null) {
            value = last + value + 2;
            index++;
            i = -1;
        }
        while (true) {
            i++;
            array[i] = (byte) value;
            if (i == last) {
                out[0] = new String(array, 0);
                return;
            }
            value = value + bytes[index] + 2;
            index++;
        }
    }

    /**
     * Throws the given throwable as-is via an erased generic cast, so checked exceptions escape
     * without being declared. It never returns; the return type lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Concrete decoder with no behaviour of its own, shared through INSTANCE; the private
     * constructor keeps that instance the only one.
     */
    public static final class Default extends Decoder {
        public static final Decoder.Default INSTANCE = new Decoder.Default();

        private Default() {}
    }
}
