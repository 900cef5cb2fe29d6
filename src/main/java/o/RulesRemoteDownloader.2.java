package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Holds one long static check routine, runChecks, plus a helper that rethrows without declaring.
 * The two int fields below are shared mutable state, read and written by many branches of
 * runChecks.
 */
public final class RulesRemoteDownloader implements ViewPager.MediaDescriptionCompat {
    /**
     * Byte table passed to decodeName. Its length, narrowed to a byte, is used directly as a
     * decodeName argument in the first probe, so changing the table size changes that lookup.
     */
    public static final byte[] NAME_TABLE;
    /**
     * Only ever used masked with 1, 0xa or 0xb, so only its low four bits reach decodeName.
     */
    public static final int NAME_SEED;
    /**
     * Each update stores some non-negative value modulo 128, so the field stays in 0..127. After a
     * constant is added, its parity chooses between two paths in several loops. The field is
     * static and updated without locking, so concurrent runChecks calls share and interleave these
     * updates.
     */
    private static int flowCounter;
    /**
     * Partner of flowCounter. Each update reads one field, adds a constant, and stores the result
     * modulo 128 into the other, so both stay in 0..127.
     */
    private static int flowState;

    // Runs a chain of environment checks. Every result is {int[]{seed}, int[]{code}, list, list};
    // code differs from seed as soon as one check trips.
    public static Object[] runChecks(Context context, int seed, int reserved) {
        // Every throwable raised below is caught at the end and rethrown unchanged through
        // sneakyThrow. This includes an exception unwrapped from a reflective call, so callers can
        // receive checked exceptions this method does not declare.
        try {
            // baseline always equals seed. A check that sets its code to baseline has passed. Any
            // other value is seed XOR a nonzero mask and ends the chain.
            int baseline = seed;
            // a - ~b - 1 equals a + b, since ~b is -b - 1. This form recurs throughout; here it
            // gives 16 plus the indexOf result.
            int start3 = 16 - ~-(-TextUtils.indexOf("", "", 0)) - 1;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int noise4 = -(-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int noise5 = -Color.green(0);
            Object[] out = new Object[1];
            // Every decode call takes an offset, a salt char and a length, each built from a
            // literal and a value read from the platform at run time, and it returns its string in
            // out[0]. Here the salt is ~n + ((n & ~0) << 1), which is ~n + 2n = n - 1. The length
            // is (n & 0x10) + (n | 0x10), which is n + 16.
            decode(start3, (char) (~noise4 + ((noise4 & ~0) << 1)), (noise5 & 0x10) + (noise5 | 0x10), out);
            String alphabet = (String) out[0];
            int noise6 = -(-TextUtils.indexOf("", "", 0));
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, because alpha is forced to 255.
            // This salt is therefore 0.
            char salt = (char) (-16777216 - Color.rgb(0, 0, 0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int len7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8;
            Object[] out1 = new Object[1];
            decode((noise6 ^ 0x1d2) + ((noise6 & 0x1d2) << 1), salt, len7, out1);
            // Decoded once and reused as one of the patterns in several property rows below, so
            // those rows always share the same string.
            String sharedPattern = (String) out1[0];
            long probe;
            try {
                // Resolved Methods are cached in ReflectCache.methods under a fixed int key. On a
                // miss, the class and method name are rebuilt and the result is stored, so later
                // calls skip the lookup.
                Object handle1 = ReflectCache.methods.get(1109814371);
                if (handle1 == null) {
                    // TextUtils.indexOf returns -1 because '0' is absent from the empty string, so
                    // this char argument is -1 - (-1) = 0.
                    Class type1 = (Class) ReflectCache.loadClass(ImageFormat.getBitsPerPixel(0) + 4,
                            (char) (-1 - TextUtils.indexOf("", '0', 0)),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 969);
                    // The table length is narrowed to a byte, so only its low eight bits take
                    // part. The second argument is that byte minus 4.
                    byte tmp = (byte) NAME_TABLE.length;
                    byte tmp1 = (byte) (tmp - 4);
                    Object[] out2 = new Object[1];
                    decodeName(tmp, tmp1, (byte) tmp1, out2);
                    handle1 = type1.getMethod((String) out2[0], null);
                    ReflectCache.methods.put(1109814371, handle1);
                }
                // The probe must return a Long. A null return fails the unboxing into long with a
                // NullPointerException, which leaves through the catch below.
                probe = (Long) ((Method) handle1).invoke(null, null);
            } catch (Throwable e) {
                // Method.invoke wraps the target's own exception in InvocationTargetException, so
                // rethrowing getCause() lets the original exception propagate. A throwable with no
                // cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int start8 = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int blue = Color.blue(0);
            int counter9 = flowCounter;
            // (c ^ 0x31) + ((c & 0x31) << 1) is c + 0x31: XOR adds without carries, and the
            // shifted AND puts the carries back. For c = 5, this is 52 + 2 = 54 = 5 + 49. The
            // forms (x & c) + (x | c) and ((x | c) << 1) - (x ^ c) are also plain additions.
            int counter10 = (counter9 ^ 0x31) + ((counter9 & 0x31) << 1);
            flowState = counter10 % 128;
            int parity11 = counter10 % 2;
            int noise12 = -(-(ViewConfiguration.getEdgeSlop() >> 16));
            Object[] out2 = new Object[1];
            decode(start8, (char) blue, ((noise12 | 0x10) << 1) - (noise12 ^ 0x10), out2);
            // hex-encoded RC4 key, decoded through the alphabet
            char[] hex = ((String) out2[0]).toCharArray();
            // Two hex characters make one key byte, so the key length is half the string length
            // and an odd trailing character is dropped. An empty string would give length 0, and
            // the % keyLen13 in the key schedule would then throw ArithmeticException.
            int keyLen13 = hex.length / 2;
            byte[] key = new byte[keyLen13];
            // Stops one short of the end, so hex[pos14 + 1] stays in bounds when the length is
            // odd.
            for (int pos14 = 0; pos14 < hex.length - 0 - 1; pos14 += 2) {
                // A character's position in alphabet is its nibble value. Positions 0..15 give a
                // clean nibble. A character not in alphabet gives -1, which after the shift and OR
                // sets every upper bit of the byte.
                int indexOf = alphabet.indexOf(hex[pos14]);
                int indexOf1 = alphabet.indexOf(hex[pos14 + 2 - 1]);
                int slot15 = pos14 / 2;
                int shifted16 = indexOf << 4;
                // (a ^ b) | (a & b) equals a | b. With the high nibble already shifted left by 4,
                // this is high * 16 + low, so positions 10 and 3 give 0xA3.
                key[slot15] = (byte) (shifted16 ^ indexOf1 | shifted16 & indexOf1);
            }
            // Big-endian split: input1[0] gets the top byte of probe and input1[7] the lowest. For
            // example, 0x0102030405060708 gives bytes 01 through 08. The signed shift does not
            // matter because only eight bytes are taken.
            byte[] input1 = new byte[8];
            int prev14;
            // Counts 7 down to 0. prev14 is pos15 + 20, and the update adds 0xffffffeb (-21), so
            // the net step is -1.
            for (int pos15 = 7; (pos15 >= 0 ? 0 : 1) == 0; pos15 = ((prev14 | 0xffffffeb) << 1) - (prev14 ^ 0xffffffeb)) {
                input1[pos15] = (byte) (int) (probe & 0xffL);
                probe >>= 8;
                prev14 = (pos15 & 0x14) + (pos15 | 0x14);
            }
            // Fills the 256-entry state with 0..255. The entries are signed bytes, so 128..255
            // read back as -128..-1.
            byte[] box2 = new byte[256];
            int prev15;
            // The net step is +1: the body adds 33, prev15 subtracts 1, and the update adds
            // 0xffffffe1 (-31).
            for (int pos16 = 0; pos16 < 256; pos16 = ((prev15 | 0xffffffe1) << 1) - (prev15 ^ 0xffffffe1)) {
                box2[pos16] = (byte) pos16;
                pos16 += 33;
                prev15 = pos16 - 1;
            }
            // Key-scheduling pass: j = (j + S[i] + key[i % keyLen]) & 0xff, then S[i] and S[j]
            // swap. The bytes are signed here, but & 0xff keeps j equal to the unsigned sum modulo
            // 256.
            int j16 = 0;
            for (int pos17 = 0; pos17 < 256; pos17 = (pos17 | 1) + (pos17 & 1)) {
                int acc18 = j16 & 0xff;
                byte tmp = box2[pos17];
                int sum19 = (acc18 ^ tmp) + ((acc18 & tmp) << 1);
                int add20 = -(-key[pos17 % keyLen13]);
                // (a & b) + (a | b) equals a + b. & binds looser than +, so the mask applies to
                // the whole sum.
                j16 = (sum19 & add20) + (sum19 | add20) & 0xff;
                byte tmp1 = box2[pos17];
                box2[pos17] = box2[j16];
                box2[j16] = tmp1;
            }
            // Generation pass over the eight input bytes. x steps by one, y accumulates S[x], and
            // the two entries swap. The keystream byte is the sum S[x] + S[y] itself, not S
            // indexed by that sum. Whatever produced the expected values must use the same rule,
            // or every comparison below changes.
            byte[] output3 = new byte[8];
            int x17 = 0;
            int y18 = 0;
            // pos19 += 2 followed by pos19-- is a step of one.
            for (int pos19 = 0; pos19 < 8; pos19 += 2, pos19--) {
                // ((x | 1) << 1) - (x ^ 1) is x + 1, wrapped to 0..255.
                x17 = ((x17 | 1) << 1) - (x17 ^ 1) & 0xff;
                byte tmp = box2[x17];
                int add20 = -(-y18);
                y18 = (tmp ^ add20) + ((tmp & add20) << 1) & 0xff;
                byte tmp1 = box2[x17];
                box2[x17] = box2[y18];
                box2[y18] = tmp1;
                byte tmp2 = box2[x17];
                int add21 = -(-box2[y18]);
                byte tmp3 = (byte) ((tmp2 & add21) + (tmp2 | add21));
                byte tmp4 = input1[pos19];
                // ~(a & b) & (a | b) is a ^ b: the input byte XOR the keystream byte.
                output3[pos19] = (byte) (~(tmp4 & tmp3) & (tmp4 | tmp3));
            }
            // Reassembles the eight output bytes big-endian. The & 0xff on each byte stops sign
            // extension from filling the high bits of the long.
            long packed = 0L;
            int prev19;
            // The net step is +1: prev19 is pos20 + 60, and the update adds 0xffffffc5 (-59),
            // which is also ~0x3a.
            for (int pos20 = 0; pos20 < 8; pos20 = (prev19 ^ 0xffffffc5) + ((prev19 & ~0x3a) << 1)) {
                packed = packed << 8 | output3[pos20] & 0xff;
                prev19 = (pos20 ^ 0x3c) + ((pos20 & 0x3c) << 1);
            }
            // The cast binds tighter than &, so each half is taken as an int before masking. Only
            // alternating bit positions are kept: 0x55aa55aa on the high word and 0xaa55aa55 on
            // the low word.
            int hi20 = (int) (packed >> 32) & 0x55aa55aa;
            int lo21 = (int) packed & 0xaa55aa55;
            // (a & b) | (a ^ b) equals a | b, so the fold is zero only when no kept bit is set.
            // Bit 31 can come only from the low mask, so a fold with that bit set is negative and
            // fails the > 0 test below.
            int folded22 = hi20 & lo21 | hi20 ^ lo21;
            int code23;
            if (folded22 > 0) {
                // mask24 works out to 199 + folded22, because the nested ~ and - reduce to
                // -folded22. A fold of 1 gives 200. Unlike the fixed masks of the later checks,
                // this one varies with the decrypted value and can equal one of them: a fold of 51
                // gives 250, the same as 0xfa.
                int mask24 = 200 - ~-(-(folded22 - 1)) - 1;
                // (m | s) & ~(s & m) is m ^ s, so the code is seed XOR mask. XORing the mask back
                // recovers seed, and a nonzero mask always makes the code differ from seed.
                code23 = (mask24 | seed) & ~(seed & mask24);
            } else {
                code23 = baseline;
            }
            // First trip wins: the result is built and returned here, and no later check runs.
            if (code23 != seed) {
                // Result layout shared by every return: slot 0 holds int[]{seed}, slot 1 holds
                // int[]{code}, and slots 2 and 3 hold a list or null. Callers read both codes
                // through these one-element arrays and compare them to learn whether a check
                // tripped.
                Object[] out3 = new Object[4];
                out3[0] = new int[1];
                out3[1] = new int[1];
                Object[] out4 = out3;
                ((int[]) out4[0])[0] = seed;
                ((int[]) out4[1])[0] = code23;
                out4[2] = null;
                out4[3] = null;
                return out4;
            }
            // Second check: a probe called with two decoded strings, decrypted the same way with
            // its own key string.
            int noise24 = -(ViewConfiguration.getTouchSlop() >> 8);
            char salt1 = (char) (android.os.Process.myPid() >> 22);
            int len25 = KeyEvent.normalizeMetaState(0) + 20;
            Object[] out3 = new Object[1];
            decode(((noise24 | 0x20) << 1) - (noise24 ^ 0x20), salt1, len25, out3);
            String text2 = (String) out3[0];
            int noise26 = -(-(android.os.Process.myTid() >> 22));
            char salt2 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int noise27 = -Color.blue(0);
            Object[] out4 = new Object[1];
            decode(((noise26 | 0x34) << 1) - (noise26 ^ 0x34), salt2, (noise27 ^ 6) + ((noise27 & 6) << 1), out4);
            String text3 = (String) out4[0];
            long probe1;
            try {
                Object[] out5 = new Object[2];
                out5[1] = text3;
                out5[0] = text2;
                Object[] out6 = out5;
                // Cache key 1038454290 is also used by several later lookups, each with its own
                // class and name arguments. Whichever lookup runs first stores the Method that the
                // others reuse, so all of them must resolve the same (String, String) method.
                Object handle1 = ReflectCache.methods.get(1038454290);
                if (handle1 == null) {
                    Class type3 = (Class) ReflectCache.loadClass(View.getDefaultSize(0, 0) + 3,
                            (char) KeyEvent.getDeadChar(0, 0), Color.rgb(0, 0, 0) + 16778179);
                    // NAME_SEED & 0xa keeps at most bits 1 and 3, so tmp is 0, 2, 8 or 10, and
                    // tmp1 is two less.
                    byte tmp = (byte) (NAME_SEED & 0xa);
                    byte tmp1 = (byte) (tmp - 2);
                    Object[] out7 = new Object[1];
                    decodeName(tmp, tmp1, (byte) tmp1, out7);
                    handle1 = type3.getMethod((String) out7[0], String.class, String.class);
                    ReflectCache.methods.put(1038454290, handle1);
                }
                // Arguments are passed in declaration order: out6[0] is text2 and out6[1] is
                // text3.
                probe1 = (Long) ((Method) handle1).invoke(null, out6);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int start28 = 58 - ~-(ViewConfiguration.getTapTimeout() >> 16) - 1;
            float maxVolume = AudioTrack.getMaxVolume();
            int noise29 = -(-(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int len30 = 18 - ~-(-(ViewConfiguration.getKeyRepeatDelay() >> 16)) - 1;
            Object[] out5 = new Object[1];
            decode(start28, (char) (((noise29 | 0xffffffff) << 1) - ~noise29), len30, out5);
            // Each check decodes its own hex key string, but always maps characters through the
            // alphabet decoded at the start.
            char[] hex1 = ((String) out5[0]).toCharArray();
            int keyLen31 = hex1.length / 2;
            byte[] key4 = new byte[keyLen31];
            int pos32 = 0;
            while (true) {
                int length = hex1.length;
                // (n & ~0) + (n | 0xffffffff) is n - 1, the same bound as the first key loop.
                if (pos32 < (length & ~0) + (length | 0xffffffff)) {
                    int indexOf = alphabet.indexOf(hex1[pos32]);
                    int indexOf1 = alphabet.indexOf(hex1[((pos32 | 1) << 1) - (pos32 ^ 1)]);
                    key4[pos32 / 2] = (byte) (indexOf1 | indexOf << 4);
                    // pos32 += 3 followed by pos32-- advances by 2, one hex pair.
                    pos32 += 3;
                    pos32--;
                    continue;
                }
                byte[] input5 = new byte[8];
                int pos33 = 7;
                while (true) {
                    // alphabet4 holds the same string as alphabet, and the later key loops read
                    // this copy.
                    String alphabet4 = alphabet;
                    if (pos33 >= 0) {
                        input5[pos33] = (byte) (int) (probe1 & 0xffL);
                        probe1 >>= 8;
                        // (p | -1) + (p & ~0) is -1 + p, so the loop counts down to 0.
                        pos33 = (pos33 | 0xffffffff) + (pos33 & ~0);
                        alphabet = alphabet4;
                        continue;
                    }
                    // Each check builds a fresh identity state, so no state carries over from one
                    // check to the next.
                    byte[] box6 = new byte[256];
                    for (int pos34 = 0; (pos34 < 256 ? 1 : 0) != 0; pos34++) {
                        box6[pos34] = (byte) pos34;
                    }
                    int j34 = 0;
                    for (int pos35 = 0; pos35 < 256; pos35++) {
                        int acc36 = j34 & 0xff;
                        byte tmp = box6[pos35];
                        // Same key schedule as the first check, with each addition written as (a &
                        // b) + (a | b).
                        int sum37 = (acc36 & tmp) + (acc36 | tmp);
                        byte tmp1 = key4[pos35 % keyLen31];
                        j34 = (sum37 & tmp1) + (tmp1 | sum37) & 0xff;
                        byte tmp2 = box6[pos35];
                        box6[pos35] = box6[j34];
                        box6[j34] = tmp2;
                    }
                    byte[] output7 = new byte[8];
                    int x35 = 0;
                    int y36 = 0;
                    for (int pos37 = 0; pos37 < 8; pos37 += 2, pos37--) {
                        x35 = x35 + 1 & 0xff;
                        byte tmp = box6[x35];
                        y36 = ((tmp | y36) << 1) - (y36 ^ tmp) & 0xff;
                        byte tmp1 = box6[x35];
                        box6[x35] = box6[y36];
                        box6[y36] = tmp1;
                        // The keystream byte is again S[x] + S[y] without a second lookup, XORed
                        // with the input byte.
                        output7[pos37] = (byte) ((byte) (box6[x35] + box6[y36]) ^ input5[pos37]);
                    }
                    long packed1 = 0L;
                    for (int pos37 = 0; pos37 < 8; pos37 = ((pos37 & 1) << 1) + (pos37 ^ 1)) {
                        packed1 = packed1 << 8 | output7[pos37] & 0xff;
                    }
                    int hi37 = (int) (packed1 >> 32) & 0x55aa55aa;
                    int lo38 = (int) packed1 & 0xaa55aa55;
                    int code39;
                    // Same fold as the first check; only a positive value trips.
                    if ((hi37 & lo38 | hi37 ^ lo38) > 0) {
                        // s & ~m | ~s & m is s ^ m, with mask 0x106 = 262.
                        code39 = seed & ~0x106 | ~seed & 0x106;
                    } else {
                        code39 = baseline;
                    }
                    if (code39 != seed) {
                        int counter40 = flowCounter + 91;
                        flowState = counter40 % 128;
                        Object[] out6;
                        int[] cell;
                        int slot41;
                        if (counter40 % 2 == 0) {
                            Object[] out7 = new Object[3];
                            out7[1] = new int[1];
                            out6 = out7;
                            cell = new int[1];
                            slot41 = 0;
                        } else {
                            Object[] out7 = new Object[4];
                            out7[0] = new int[1];
                            out6 = out7;
                            cell = new int[1];
                            slot41 = 1;
                        }
                        out6[slot41] = cell;
                        ((int[]) out6[0])[0] = seed;
                        ((int[]) out6[1])[0] = code39;
                        out6[2] = null;
                        out6[3] = null;
                        return out6;
                    }
                    // Third check: four decoded names, probed in turn. Here the sense is reversed.
                    // A nonzero fold moves on to the next name, and the first name whose fold is
                    // zero trips with mask 252 + its index.
                    String[] names = new String[4];
                    int noise40 = -(-(ViewConfiguration.getScrollDefaultDelay() >> 16));
                    float length1 = PointF.length(0.0F, 0.0F);
                    char salt3 = (char) (31110 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                    int noise41 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] out6 = new Object[1];
                    decode((noise40 & 0x4c) + (noise40 | 0x4c), salt3, (noise41 & 0x1f) + (noise41 | 0x1f), out6);
                    names[0] = (String) out6[0];
                    int start42 = 107 - ~-(ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1;
                    char salt4 = (char) View.MeasureSpec.getSize(0);
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] out7 = new Object[1];
                    decode(start42, salt4, ((makeMeasureSpec | 0x17) << 1) - (makeMeasureSpec ^ 0x17), out7);
                    names[1] = (String) out7[0];
                    int start43 = 130 - ~-(ViewConfiguration.getJumpTapTimeout() >> 16) - 1;
                    char salt5 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int len44 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29;
                    Object[] out8 = new Object[1];
                    decode(start43, salt5, len44, out8);
                    names[2] = (String) out8[0];
                    int start45 = android.os.Process.getGidForName("") + 159;
                    char salt6 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int len46 = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out9 = new Object[1];
                    decode(start45, salt6, len46, out9);
                    names[3] = (String) out9[0];
                    String[] names1 = names;
                    // Index of the name being probed; it is also the offset in the mask.
                    int pos47 = 0;
                    while (true) {
                        int code48;
                        if (pos47 < 4) {
                            String text5 = names1[pos47];
                            long probe2;
                            try {
                                Object[] out10 = {text5};
                                // Cache key -1458736890 holds a method with a single String
                                // parameter.
                                Object handle1 = ReflectCache.methods.get(-1458736890);
                                if (handle1 == null) {
                                    Class type7 = (Class) ReflectCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                            0) + 3, (char) (9159 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            android.os.Process.getGidForName("") + 639);
                                    byte tmp = (byte) (NAME_SEED & 0xb);
                                    byte tmp1 = (byte) (tmp - 3);
                                    Object[] out11 = new Object[1];
                                    decodeName(tmp, tmp1, (byte) tmp1, out11);
                                    handle1 = type7.getMethod((String) out11[0], String.class);
                                    ReflectCache.methods.put(-1458736890, handle1);
                                }
                                probe2 = (Long) ((Method) handle1).invoke(null, out10);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int noise49 = -(-ExpandableListView.getPackedPositionChild(0L));
                            char salt7 = (char) (8031 - ~-(-TextUtils.indexOf("", "", 0, 0)) - 1);
                            int len50 = 19 - ~-(byte) KeyEvent.getModifierMetaStateMask() - 1;
                            Object[] out10 = new Object[1];
                            decode((noise49 & 0xad) + (noise49 | 0xad), salt7, len50, out10);
                            // This check's key string is decoded again for every name, inside the
                            // loop.
                            char[] hex2 = ((String) out10[0]).toCharArray();
                            int keyLen51 = hex2.length / 2;
                            byte[] key8 = new byte[keyLen51];
                            // (p | 2) + (p & 2) is p + 2.
                            for (int pos52 = 0; pos52 < hex2.length + 0 - 1; pos52 = (pos52 | 2) + (pos52 & 2)) {
                                int indexOf = alphabet4.indexOf(hex2[pos52]);
                                int indexOf1 = alphabet4.indexOf(hex2[(pos52 & 1) + (pos52 | 1)]);
                                key8[pos52 / 2] = (byte) (indexOf1 | indexOf << 4);
                            }
                            byte[] input9 = new byte[8];
                            for (int pos52 = 7; pos52 >= 0; pos52--) {
                                input9[pos52] = (byte) (int) (probe2 & 0xffL);
                                probe2 >>= 8;
                            }
                            byte[] box10 = new byte[256];
                            for (int pos52 = 0; pos52 < 256; pos52 = (pos52 | 1) + (pos52 & 1)) {
                                box10[pos52] = (byte) pos52;
                            }
                            int j52 = 0;
                            for (int pos53 = 0; pos53 < 256; pos53 = ((pos53 & 1) << 1) + (pos53 ^ 1)) {
                                // Computes j + S[i] + key[i % keyLen] in one expression, since a -
                                // ~b - 1 adds b.
                                j52 = (j52 & 0xff) + box10[pos53] - ~key8[pos53 % keyLen51] - 1 & 0xff;
                                byte tmp = box10[pos53];
                                box10[pos53] = box10[j52];
                                box10[j52] = tmp;
                            }
                            byte[] output11 = new byte[8];
                            int pos53 = 0;
                            int x54 = 0;
                            int y55 = 0;
                            // x56 is x54 + 1, and x54 takes that value at the end of the body.
                            while (pos53 < 8) {
                                int x56 = (x54 ^ 1) + ((x54 & 1) << 1) & 0xff;
                                byte tmp = box10[x56];
                                int add57 = -(-y55);
                                y55 = (tmp & add57) + (add57 | tmp) & 0xff;
                                byte tmp1 = box10[x56];
                                box10[x56] = box10[y55];
                                box10[y55] = tmp1;
                                byte tmp2 = (byte) (box10[x56] - ~-(-box10[y55]) - 1);
                                byte tmp3 = input9[pos53];
                                // (a | b) & ~(a & b) is a ^ b.
                                output11[pos53] = (byte) ((tmp3 | tmp2) & ~(tmp3 & tmp2));
                                pos53 += 2;
                                pos53--;
                                x54 = x56;
                            }
                            long packed2 = 0L;
                            // (p ^ 0x65) + ((p & 0x65) << 1) is p + 101, so with - 99 - 1 the step
                            // is +1.
                            for (int pos56 = 0; pos56 < 8; pos56 = (pos56 ^ 0x65) + ((pos56 & 0x65) << 1) - 99 - 1) {
                                packed2 = packed2 << 8 | output11[pos56] & 0xff;
                            }
                            int hi56 = (int) (packed2 >> 32) & 0x55aa55aa;
                            int lo57 = (int) packed2 & 0xaa55aa55;
                            // A nonzero fold means this name passes, so the loop moves to the next
                            // one.
                            if ((hi56 & lo57 | hi56 ^ lo57) != 0) {
                                // The two lines add 0x2c (44) and then 0xffffffd5 (-43), a step of
                                // one.
                                int next58 = ((pos47 | 0x2c) << 1) - (pos47 ^ 0x2c);
                                pos47 = (next58 ^ 0xffffffd5) + ((next58 & ~0x2a) << 1);
                                continue;
                            }
                            // ((p | 0xfc) << 1) - (p ^ 0xfc) is p + 252, so the third name (index
                            // 2) yields seed ^ 254.
                            int mask58 = ((pos47 | 0xfc) << 1) - (pos47 ^ 0xfc);
                            code48 = mask58 & ~seed | ~mask58 & seed;
                        } else {
                            // All four names passed.
                            code48 = baseline;
                        }
                        if (code48 != seed) {
                            Object[] out10 = new Object[4];
                            out10[0] = new int[1];
                            out10[1] = new int[1];
                            Object[] out11 = out10;
                            ((int[]) out11[0])[0] = seed;
                            ((int[]) out11[1])[0] = code48;
                            out11[2] = null;
                            out11[3] = null;
                            return out11;
                        }
                        // Fourth check: a static String-to-String method, looked up by decoded
                        // class and method names, is called with text5. The result is then tested
                        // for a decoded substring.
                        int noise49 = -(-View.resolveSize(0, 0));
                        char salt7 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        int len50 = 13 - ~-(-(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)) - 1;
                        Object[] out10 = new Object[1];
                        decode(((noise49 | 0xc0) << 1) - (noise49 ^ 0xc0), salt7, len50, out10);
                        String text5 = (String) out10[0];
                        String text6;
                        try {
                            int noise51 = -TextUtils.indexOf("", '0', 0);
                            char salt8 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 27073);
                            int len52 = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] out11 = new Object[1];
                            decode(((noise51 | 0xcc) << 1) - (noise51 ^ 0xcc), salt8, len52, out11);
                            Class<?> type9 = Class.forName((String) out11[0]);
                            int start53 = KeyEvent.getDeadChar(0, 0) + 232;
                            int rgb = Color.rgb(0, 0, 0);
                            int len54 = android.os.Process.getGidForName("") + 4;
                            Object[] out12 = new Object[1];
                            // Color.rgb(0, 0, 0) + 0x1000000 wraps to 0, so this salt is 0.
                            decode(start53, (char) (((rgb | 0x1000000) << 1) - (0x1000000 ^ rgb)), len54, out12);
                            // getDeclaredMethod can return a non-public method, which is why
                            // setAccessible is called before invoke. The class and method are
                            // resolved on every call; nothing here is cached.
                            Method declaredMethod = type9.getDeclaredMethod((String) out12[0], String.class);
                            declaredMethod.setAccessible(true);
                            text6 = (String) declaredMethod.invoke(null, text5);
                        } catch (Exception e) {
                            text6 = null;
                        }
                        int code51;
                        if (text6 != null) {
                            int start52 = 235 - ~TextUtils.indexOf("", "") - 1;
                            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char salt8 = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                            int len53 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
                            Object[] out11 = new Object[1];
                            decode(start52, salt8, len53, out11);
                            if (text6.contains((String) out11[0])) {
                                // ~(s & m) & (s | m) is s ^ m, with mask 0xfa = 250.
                                code51 = ~(seed & 0xfa) & (seed | 0xfa);
                            } else {
                                code51 = baseline;
                            }
                        } else {
                            // A null result counts as a pass.
                            code51 = baseline;
                        }
                        if (code51 != seed) {
                            Object[] out11 = new Object[4];
                            out11[0] = new int[1];
                            out11[1] = new int[1];
                            Object[] out12 = out11;
                            ((int[]) out12[0])[0] = seed;
                            ((int[]) out12[1])[0] = code51;
                            out12[2] = null;
                            out12[3] = null;
                            return out12;
                        }
                        // Fifth check: another (String, String) probe, sharing cache key
                        // 1038454290 with the second check.
                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                        int noise52 = -(-(scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char salt8 = (char) (17589
                                - ~-(-(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)) - 1);
                        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                        int len53 = 16 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
                        Object[] out11 = new Object[1];
                        decode((noise52 ^ 0xf3) + ((noise52 & 0xf3) << 1), salt8, len53, out11);
                        String text7 = (String) out11[0];
                        int start54 = 261 - TextUtils.getOffsetBefore("", 0);
                        float scrollFriction2 = ViewConfiguration.getScrollFriction();
                        int noise55 = -(scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        Object[] out12 = new Object[1];
                        decode(start54, (char) (((noise55 | 0x3e91) << 1) - (noise55 ^ 0x3e91)),
                                (packedPositionGroup & 6) + (packedPositionGroup | 6), out12);
                        String text8 = (String) out12[0];
                        long probe2;
                        try {
                            Object[] out13 = new Object[2];
                            out13[1] = text8;
                            out13[0] = text7;
                            Object[] out14 = out13;
                            Object handle1 = ReflectCache.methods.get(1038454290);
                            if (handle1 == null) {
                                // -16777213 - Color.rgb(0, 0, 0) is -16777213 + 16777216 = 3.
                                int noise56 = -16777213 - Color.rgb(0, 0, 0);
                                char salt9 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type10 = (Class) ReflectCache.loadClass(noise56, salt9,
                                        963 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte tmp = (byte) (NAME_SEED & 0xa);
                                byte tmp1 = (byte) (tmp - 2);
                                Object[] out15 = new Object[1];
                                decodeName(tmp, tmp1, (byte) tmp1, out15);
                                handle1 = type10.getMethod((String) out15[0], String.class, String.class);
                                ReflectCache.methods.put(1038454290, handle1);
                            }
                            probe2 = (Long) ((Method) handle1).invoke(null, out14);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int noise56 = ViewConfiguration.getTouchSlop() >> 8;
                        char salt9 = (char) KeyEvent.normalizeMetaState(0);
                        int noise57 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] out13 = new Object[1];
                        decode((noise56 ^ 0x3a) + ((noise56 & 0x3a) << 1), salt9, (noise57 ^ 0x12) + ((noise57 & 0x12) << 1),
                                out13);
                        char[] hex2 = ((String) out13[0]).toCharArray();
                        int keyLen58 = hex2.length / 2;
                        byte[] key8 = new byte[keyLen58];
                        int pos59 = 0;
                        while (true) {
                            int length2 = hex2.length;
                            // ((n | -1) << 1) - ~n is -2 + n + 1 = n - 1.
                            if (pos59 < ((length2 | 0xffffffff) << 1) - ~length2) {
                                int indexOf = alphabet4.indexOf(hex2[pos59]);
                                int indexOf1 = alphabet4.indexOf(hex2[(pos59 ^ 1) + ((pos59 & 1) << 1)]);
                                int counter60 = flowCounter;
                                int counter61 = (counter60 & 0x29) + (counter60 | 0x29);
                                flowState = counter61 % 128;
                                int slot62;
                                int shifted63;
                                if ((counter61 % 2 == 0 ? 0 : 1) != 0) {
                                    slot62 = pos59 / 2;
                                    shifted63 = indexOf << 4;
                                } else {
                                    slot62 = pos59 * 3;
                                    shifted63 = indexOf * 4;
                                }
                                key8[slot62] = (byte) (shifted63 & indexOf1 | shifted63 ^ indexOf1);
                                // The net step is +2: minus 49, minus 1, then plus 0x34 (52).
                                pos59 -= 49;
                                int prev64 = pos59 - 1;
                                pos59 = ((prev64 | 0x34) << 1) - (prev64 ^ 0x34);
                                continue;
                            }
                            byte[] input9 = new byte[8];
                            // ((p & ~0) << 1) + ~p is 2p - p - 1 = p - 1.
                            for (int pos60 = 7; pos60 >= 0; pos60 = ((pos60 & ~0) << 1) + ~pos60) {
                                input9[pos60] = (byte) (int) (probe2 & 0xffL);
                                probe2 >>= 8;
                            }
                            byte[] box10 = new byte[256];
                            for (int pos60 = 0; pos60 < 256; pos60 = (pos60 | 1) + (pos60 & 1)) {
                                box10[pos60] = (byte) pos60;
                            }
                            int pos60 = 0;
                            int j61 = 0;
                            while (pos60 < 256) {
                                int acc62 = j61 & 0xff;
                                int add63 = -(-box10[pos60]);
                                int sum64 = ((acc62 | add63) << 1) - (acc62 ^ add63);
                                int add65 = -(-key8[pos60 % keyLen58]);
                                int j66 = (sum64 & add65) + (add65 | sum64) & 0xff;
                                byte tmp = box10[pos60];
                                box10[pos60] = box10[j66];
                                box10[j66] = tmp;
                                // ((p & 1) << 1) + (p ^ 1) is p + 1.
                                pos60 = ((pos60 & 1) << 1) + (pos60 ^ 1);
                                j61 = j66;
                            }
                            byte[] output11 = new byte[8];
                            int pos62 = 0;
                            int x63 = 0;
                            int y64 = 0;
                            while (pos62 < 8) {
                                int x65 = (x63 ^ 1) + ((x63 & 1) << 1) & 0xff;
                                byte tmp = box10[x65];
                                y64 = ((tmp | y64) << 1) - (y64 ^ tmp) & 0xff;
                                byte tmp1 = box10[x65];
                                box10[x65] = box10[y64];
                                box10[y64] = tmp1;
                                byte tmp2 = box10[x65];
                                byte tmp3 = box10[y64];
                                // ((a ^ b) + ((a & b) << 1)) is a + b, truncated to a byte.
                                byte tmp4 = (byte) ((tmp2 ^ tmp3) + ((tmp2 & tmp3) << 1));
                                byte tmp5 = input9[pos62];
                                output11[pos62] = (byte) ((tmp4 | tmp5) & ~(tmp5 & tmp4));
                                pos62++;
                                x63 = x65;
                            }
                            long packed2 = 0L;
                            int prev65;
                            // The net step is +1: prev65 is pos66 + 48, and the update adds
                            // 0xffffffd1 (-47), which is ~0x2e.
                            for (int pos66 = 0; pos66 < 8; pos66 = (prev65 ^ 0xffffffd1) + ((prev65 & ~0x2e) << 1)) {
                                packed2 = packed2 << 8 | output11[pos66] & 0xff;
                                prev65 = (pos66 ^ 0x30) + ((pos66 & 0x30) << 1);
                            }
                            int hi66 = (int) (packed2 >> 32) & 0x55aa55aa;
                            int lo67 = (int) packed2 & 0xaa55aa55;
                            int code68;
                            // Trips only when the fold is exactly 1; any other value, zero or not,
                            // passes.
                            if (((hi66 & lo67 | hi66 ^ lo67) == 1 ? 0 : 1) != 1) {
                                // Mask 0xfb = 251.
                                code68 = seed ^ 0xfb;
                            } else {
                                code68 = baseline;
                            }
                            if (code68 != seed) {
                                Object[] out14 = new Object[4];
                                out14[0] = new int[1];
                                out14[1] = new int[1];
                                Object[] out15 = out14;
                                ((int[]) out15[0])[0] = seed;
                                ((int[]) out15[1])[0] = code68;
                                out15[2] = null;
                                out15[3] = null;
                                return out15;
                            }
                            // Sixth check: a no-argument probe under cache key 1061788396.
                            long probe3;
                            try {
                                Object handle1 = ReflectCache.methods.get(1061788396);
                                if (handle1 == null) {
                                    Class type10 = (Class) ReflectCache.loadClass(2
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1034);
                                    // NAME_SEED & 1 is 0 or 1, and tmp1 is one less, so the
                                    // arguments are (0, -1, -1) or (1, 0, 0).
                                    byte tmp = (byte) (NAME_SEED & 1);
                                    byte tmp1 = (byte) (tmp - 1);
                                    Object[] out14 = new Object[1];
                                    decodeName(tmp, tmp1, (byte) tmp1, out14);
                                    handle1 = type10.getMethod((String) out14[0], null);
                                    ReflectCache.methods.put(1061788396, handle1);
                                }
                                probe3 = (Long) ((Method) handle1).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int start69 = 267 - ~-(-TextUtils.getTrimmedLength("")) - 1;
                            int noise70 = -TextUtils.indexOf("", '0', 0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int len71 = 27 - ~(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                            Object[] out14 = new Object[1];
                            decode(start69, (char) ((noise70 & ~0) + (noise70 | 0xffffffff)), len71, out14);
                            // Key string for the sixth check, mapped through the same alphabet.
                            char[] hex3 = ((String) out14[0]).toCharArray();
                            int keyLen72 = hex3.length / 2;
                            byte[] key12 = new byte[keyLen72];
                            for (int pos73 = 0; pos73 < hex3.length - 1; pos73 += 2) {
                                int indexOf = alphabet4.indexOf(hex3[pos73]);
                                int indexOf1 = alphabet4.indexOf(hex3[pos73 + 2 - 1]);
                                int slot74 = pos73 / 2;
                                int shifted75 = indexOf << 4;
                                key12[slot74] = (byte) (indexOf1 & shifted75 | shifted75 ^ indexOf1);
                            }
                            byte[] input13 = new byte[8];
                            // pos73 += 0 followed by pos73-- is a step of -1.
                            for (int pos73 = 7; pos73 >= 0; pos73 += 0, pos73--) {
                                input13[pos73] = (byte) (int) (probe3 & 0xffL);
                                probe3 >>= 8;
                            }
                            byte[] box14 = new byte[256];
                            for (int pos73 = 0; (pos73 < 256 ? 0 : 1) != 1; pos73++) {
                                box14[pos73] = (byte) pos73;
                            }
                            int pos73 = 0;
                            int j74 = 0;
                            while (pos73 < 256) {
                                int counter75 = flowState;
                                int counter76 = (counter75 ^ 0x4b) + ((counter75 & 0x4b) << 1);
                                flowCounter = counter76 % 128;
                                int acc77;
                                if (counter76 % 2 != 0) {
                                    acc77 = (j74 | 0x2ac) * box14[pos73];
                                } else {
                                    acc77 = (j74 & 0xff) + box14[pos73];
                                }
                                int add78 = -(-key12[pos73 % keyLen72]);
                                int j79 = (acc77 & add78) + (acc77 | add78) & 0xff;
                                byte tmp = box14[pos73];
                                box14[pos73] = box14[j79];
                                int counter80 = flowState;
                                int counter81 = ((counter80 | 0x23) << 1) - (counter80 ^ 0x23);
                                flowCounter = counter81 % 128;
                                if (counter81 % 2 != 0) {
                                    box14[j79] = tmp;
                                    pos73 = ((pos73 & 0x65) << 1) + (pos73 ^ 0x65);
                                } else {
                                    box14[j79] = tmp;
                                    pos73 += 2;
                                    pos73--;
                                }
                                j74 = j79;
                            }
                            byte[] output15 = new byte[8];
                            int x75 = 0;
                            int y76 = 0;
                            for (int pos77 = 0; pos77 < 8; pos77++) {
                                // x75 += 2 followed by minus 1 gives x + 1, wrapped to 0..255.
                                x75 += 2;
                                x75 = x75 - 1 & 0xff;
                                // a - ~b - 1 with b = y76 gives y + S[x].
                                y76 = box14[x75] - ~y76 - 1 & 0xff;
                                byte tmp = box14[x75];
                                box14[x75] = box14[y76];
                                box14[y76] = tmp;
                                byte tmp1 = box14[x75];
                                byte tmp2 = box14[y76];
                                byte tmp3 = (byte) (((tmp1 | tmp2) << 1) - (tmp1 ^ tmp2));
                                byte tmp4 = input13[pos77];
                                output15[pos77] = (byte) ((tmp3 | tmp4) & ~(tmp4 & tmp3));
                            }
                            long packed3 = 0L;
                            for (int pos77 = 0; pos77 < 8; pos77 = ((pos77 & 1) << 1) + (pos77 ^ 1)) {
                                packed3 = packed3 << 8 | output15[pos77] & 0xff;
                            }
                            // Here the fold is the plain OR of the two masked halves. A positive
                            // value ends the chain at this point, before the remaining checks run.
                            if (((int) (packed3 >> 32) & 0x55aa55aa | (int) packed3 & 0xaa55aa55) > 0) {
                                Object[] out15 = new Object[4];
                                out15[0] = new int[1];
                                out15[1] = new int[1];
                                Object[] out16 = out15;
                                ((int[]) out16[0])[0] = seed;
                                int counter77 = flowCounter;
                                int counter78 = ((counter77 | 7) << 1) - (counter77 ^ 7);
                                flowState = counter78 % 128;
                                if (counter78 % 2 == 0) {
                                    ((int[]) out16[1])[1] = seed;
                                    out16[4] = null;
                                } else {
                                    ((int[]) out16[1])[0] = seed;
                                    out16[2] = null;
                                }
                                out16[3] = null;
                                return out16;
                            }
                            long probe4;
                            try {
                                // The autoboxed Integer 1 fills the int parameter of the looked-up
                                // method.
                                Object[] out15 = {1};
                                Object handle1 = ReflectCache.methods.get(-1358411166);
                                if (handle1 == null) {
                                    Class type10 = (Class) ReflectCache.loadClass(KeyEvent.getDeadChar(0, 0)
                                            + 3, (char) KeyEvent.normalizeMetaState(0),
                                            1014 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte tmp = (byte) (NAME_SEED & 1);
                                    byte tmp1 = (byte) (tmp - 1);
                                    Object[] out16 = new Object[1];
                                    decodeName(tmp, tmp1, (byte) tmp1, out16);
                                    // Resolved with a single int parameter, under cache key
                                    // -1358411166.
                                    handle1 = type10.getMethod((String) out16[0], int.class);
                                    ReflectCache.methods.put(-1358411166, handle1);
                                }
                                probe4 = (Long) ((Method) handle1).invoke(null, out15);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int noise77 = -(byte) KeyEvent.getModifierMetaStateMask();
                            int noise78 = -(-(ViewConfiguration.getPressedStateDuration() >> 16));
                            long elapsedRealtime1 = SystemClock.elapsedRealtime();
                            int noise79 = -(elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
                            Object[] out15 = new Object[1];
                            decode((noise77 & 0x126) + (noise77 | 0x126),
                                    (char) ((noise78 & 0xbbfc) + (0xbbfc | noise78)), (noise79 & 0x13) + (noise79 | 0x13), out15);
                            char[] hex4 = ((String) out15[0]).toCharArray();
                            int keyLen80 = hex4.length / 2;
                            byte[] key16 = new byte[keyLen80];
                            for (int pos81 = 0; pos81 < hex4.length - 1; pos81 += 2) {
                                int indexOf = alphabet4.indexOf(hex4[pos81]);
                                int indexOf1 = alphabet4.indexOf(hex4[pos81 + 1]);
                                int slot82 = pos81 / 2;
                                int shifted83 = indexOf << 4;
                                key16[slot82] = (byte) (shifted83 & indexOf1 | shifted83 ^ indexOf1);
                            }
                            byte[] input17 = new byte[8];
                            for (int pos81 = 7; (pos81 >= 0 ? 1 : 0) != 0; pos81--) {
                                input17[pos81] = (byte) (int) (probe4 & 0xffL);
                                probe4 >>= 8;
                            }
                            byte[] box18 = new byte[256];
                            for (int pos81 = 0; pos81 < 256; pos81++) {
                                box18[pos81] = (byte) pos81;
                            }
                            int pos81 = 0;
                            int j82 = 0;
                            while (pos81 < 256) {
                                int acc83 = j82 & 0xff;
                                byte tmp = box18[pos81];
                                int sum84 = (acc83 ^ tmp) + ((tmp & acc83) << 1);
                                byte tmp1 = key16[pos81 % keyLen80];
                                j82 = ((sum84 | tmp1) << 1) - (tmp1 ^ sum84) & 0xff;
                                byte tmp2 = box18[pos81];
                                box18[pos81] = box18[j82];
                                int counter85 = flowCounter;
                                int counter86 = ((counter85 | 0x7d) << 1) - (counter85 ^ 0x7d);
                                flowState = counter86 % 128;
                                if (counter86 % 2 == 0) {
                                    box18[j82] = tmp2;
                                    int next87 = ((pos81 | 0x57) << 1) - (pos81 ^ 0x57);
                                    pos81 = ((next87 | 0xffffffd0) << 1) - (next87 ^ 0xffffffd0);
                                    continue;
                                }
                                box18[j82] = tmp2;
                                pos81++;
                            }
                            byte[] output19 = new byte[8];
                            int pos83 = 0;
                            int x84 = 0;
                            int y85 = 0;
                            while (pos83 < 8) {
                                int x86 = ((x84 | 1) << 1) - (x84 ^ 1) & 0xff;
                                byte tmp = box18[x86];
                                y85 = (tmp & y85) + (y85 | tmp) & 0xff;
                                byte tmp1 = box18[x86];
                                box18[x86] = box18[y85];
                                box18[y85] = tmp1;
                                byte tmp2 = box18[x86];
                                int add87 = -(-box18[y85]);
                                byte tmp3 = (byte) ((tmp2 & add87) + (tmp2 | add87));
                                byte tmp4 = input17[pos83];
                                // a & ~b | ~a & b is a ^ b.
                                output19[pos83] = (byte) (tmp3 & ~tmp4 | ~tmp3 & tmp4);
                                pos83 = ((pos83 & 1) << 1) + (pos83 ^ 1);
                                x84 = x86;
                            }
                            long packed4 = 0L;
                            for (int pos86 = 0; pos86 < 8; pos86++) {
                                packed4 = packed4 << 8 | output19[pos86] & 0xff;
                            }
                            int code86;
                            // Any nonzero fold, negative included, trips here with mask 0xdc =
                            // 220.
                            if (((int) (packed4 >> 32) & 0x55aa55aa | (int) packed4 & 0xaa55aa55) != 0) {
                                code86 = seed & ~0xdc | ~seed & 0xdc;
                            } else {
                                code86 = baseline;
                            }
                            if (code86 != seed) {
                                Object[] out16 = new Object[4];
                                out16[0] = new int[1];
                                out16[1] = new int[1];
                                Object[] out17 = out16;
                                ((int[]) out17[0])[0] = seed;
                                ((int[]) out17[1])[0] = code86;
                                out17[2] = null;
                                out17[3] = null;
                                return out17;
                            }
                            // Seventh check: a String probe that returns an object rather than a
                            // long. A non-null result triggers a second probe on that object.
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int noise87 = -(convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char salt10 = (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                    : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                            int len88 = 23 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            Object[] out16 = new Object[1];
                            decode((noise87 & 0x139) + (noise87 | 0x139), salt10, len88, out16);
                            String text9 = (String) out16[0];
                            Object handle1;
                            int hit89;
                            try {
                                Object[] out17 = {text9};
                                Object handle2 = ReflectCache.methods.get(413708197);
                                if (handle2 == null) {
                                    float minVolume1 = AudioTrack.getMinVolume();
                                    Class type11 = (Class) ReflectCache.loadClass((minVolume1 > 0.0F ? 1
                                            : minVolume1 == 0.0F ? 0 : -1) + 3,
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 64651),
                                            1016 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte tmp = (byte) (NAME_SEED & 0xb);
                                    byte tmp1 = (byte) (tmp - 3);
                                    Object[] out18 = new Object[1];
                                    decodeName(tmp, tmp1, (byte) tmp1, out18);
                                    handle2 = type11.getMethod((String) out18[0], String.class);
                                    ReflectCache.methods.put(413708197, handle2);
                                }
                                handle1 = ((Method) handle2).invoke(null, out17);
                                // Only the presence of a result is recorded here; the returned
                                // object itself is passed on below.
                                hit89 = handle1 != null ? 1 : 0;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int verdict90;
                            // verdict90 becomes 1 only when the second probe decrypts to the exact
                            // fold value compared below. A null first result, or any other fold,
                            // leaves it 0, and the property table scan then runs.
                            if (hit89 == 1) {
                                int counter91 = flowState + 8 - 1;
                                flowCounter = counter91 % 128;
                                long probe5;
                                int base92;
                                // The parity of the flow counter picks one of two argument and
                                // offset pairs: 42 with base 336, or 60 with base 144. Both paths
                                // use cache key -251731662, so the two loaders must resolve the
                                // same (String, int) method.
                                if ((counter91 % 2 != 0 ? 0 : 1) != 0) {
                                    try {
                                        Object[] out17 = new Object[2];
                                        out17[1] = 42;
                                        // handle1 is passed as the method's String parameter, so
                                        // the first probe must return a String at run time. Any
                                        // other type makes invoke throw IllegalArgumentException,
                                        // and that exception propagates.
                                        out17[0] = handle1;
                                        Object[] out18 = out17;
                                        Object handle2 = ReflectCache.methods.get(-251731662);
                                        if (handle2 == null) {
                                            Class type11 = (Class) ReflectCache.loadClass(2
                                                    - (byte) KeyEvent.getModifierMetaStateMask(),
                                                    (char) (Color.green(0) + 17967),
                                                    972 - View.resolveSizeAndState(0, 0, 0));
                                            byte tmp = (byte) (NAME_SEED & 0xa);
                                            byte tmp1 = (byte) (tmp - 2);
                                            Object[] out19 = new Object[1];
                                            decodeName(tmp, tmp1, (byte) tmp1, out19);
                                            handle2 = type11.getMethod((String) out19[0], String.class, int.class);
                                            ReflectCache.methods.put(-251731662, handle2);
                                        }
                                        probe5 = (Long) ((Method) handle2).invoke(null, out18);
                                        base92 = 336;
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                } else {
                                    try {
                                        Object[] out17 = new Object[2];
                                        out17[1] = 60;
                                        out17[0] = handle1;
                                        Object[] out18 = out17;
                                        Object handle2 = ReflectCache.methods.get(-251731662);
                                        if (handle2 == null) {
                                            int noise93 = (ViewConfiguration.getTapTimeout() >> 16) + 3;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            Class type11 = (Class) ReflectCache.loadClass(noise93,
                                                    (char) (17968
                                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                    972 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            byte tmp = (byte) (NAME_SEED & 0xa);
                                            byte tmp1 = (byte) (tmp - 2);
                                            Object[] out19 = new Object[1];
                                            decodeName(tmp, tmp1, (byte) tmp1, out19);
                                            handle2 = type11.getMethod((String) out19[0], String.class, int.class);
                                            ReflectCache.methods.put(-251731662, handle2);
                                        }
                                        probe5 = (Long) ((Method) handle2).invoke(null, out18);
                                        base92 = 144;
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                int threadPriority = android.os.Process.getThreadPriority(0);
                                int noise93 = -(-(((threadPriority | 0x14) << 1) - (threadPriority ^ 0x14) >> 6));
                                char salt11 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int noise94 = -Gravity.getAbsoluteGravity(0, 0);
                                Object[] out17 = new Object[1];
                                // The key string's offset is base92 plus a term from the thread
                                // priority, so the two parity paths read different key strings.
                                decode((base92 ^ noise93) + ((base92 & noise93) << 1), salt11, (noise94 & 0x1e) + (noise94 | 0x1e),
                                        out17);
                                char[] hex5 = ((String) out17[0]).toCharArray();
                                int keyLen95 = hex5.length / 2;
                                byte[] key20 = new byte[keyLen95];
                                int pos96 = 0;
                                while (true) {
                                    int length3 = hex5.length;
                                    if (pos96 >= ~length3 + ((length3 & ~0) << 1)) {
                                        break;
                                    }
                                    int counter97 = flowState + 10 - 1;
                                    flowCounter = counter97 % 128;
                                    int parity98 = counter97 % 2;
                                    int indexOf = alphabet4.indexOf(hex5[pos96]);
                                    int counter99 = flowState;
                                    int counter100 = (counter99 & 0x23) + (counter99 | 0x23);
                                    flowCounter = counter100 % 128;
                                    int indexOf1;
                                    int slot101;
                                    if (counter100 % 2 != 0) {
                                        indexOf1 = alphabet4.indexOf(hex5[pos96 >> 1]);
                                        slot101 = pos96 / 5;
                                    } else {
                                        indexOf1 = alphabet4.indexOf(hex5[pos96 + 1]);
                                        slot101 = pos96 / 2;
                                    }
                                    key20[slot101] = (byte) (indexOf << 4 | indexOf1);
                                    pos96 += 2;
                                }
                                byte[] input21 = new byte[8];
                                // pos97 -= 58 followed by - 1 + 59 - 1 is a net step of -1.
                                for (int pos97 = 7; pos97 >= 0; pos97 -= 58, pos97 = pos97 - 1 + 59 - 1) {
                                    input21[pos97] = (byte) (int) (probe5 & 0xffL);
                                    probe5 >>= 8;
                                }
                                byte[] box22 = new byte[256];
                                // (p < 256 ? 30 : 9) == 30 is simply p < 256.
                                for (int pos97 = 0; (pos97 < 256 ? 30 : 9) == 30; pos97++) {
                                    box22[pos97] = (byte) pos97;
                                }
                                int j97 = 0;
                                for (int pos98 = 0; pos98 < 256; pos98++) {
                                    int acc99 = j97 & 0xff;
                                    int add100 = -(-box22[pos98]);
                                    // & binds looser than +, so the mask covers the key byte as
                                    // well.
                                    j97 = (acc99 ^ add100) + ((add100 & acc99) << 1) + key20[pos98 % keyLen95] & 0xff;
                                    byte tmp = box22[pos98];
                                    box22[pos98] = box22[j97];
                                    box22[j97] = tmp;
                                }
                                byte[] output23 = new byte[8];
                                int x98 = 0;
                                int y99 = 0;
                                for (int pos100 = 0; (pos100 < 8 ? 0 : 1) != 1; pos100 = ((pos100 | 1) << 1) - (pos100 ^ 1)) {
                                    x98 = x98 + 1 & 0xff;
                                    y99 = box22[x98] + y99 & 0xff;
                                    byte tmp = box22[x98];
                                    box22[x98] = box22[y99];
                                    box22[y99] = tmp;
                                    byte tmp1 = box22[x98];
                                    byte tmp2 = box22[y99];
                                    // (a & b) + (a | b) is a + b, truncated to a byte.
                                    byte tmp3 = (byte) ((tmp1 & tmp2) + (tmp1 | tmp2));
                                    byte tmp4 = input21[pos100];
                                    output23[pos100] = (byte) (tmp3 & ~tmp4 | ~tmp3 & tmp4);
                                }
                                long packed5 = 0L;
                                for (int pos100 = 0; pos100 < 8; pos100++) {
                                    packed5 = packed5 << 8 | output23[pos100] & 0xff;
                                }
                                int hi100 = (int) (packed5 >> 32) & 0x55aa55aa;
                                int lo101 = (int) packed5 & 0xaa55aa55;
                                // Exact match against one fixed fold value. The same value is one
                                // of the two accepted by the later digest check.
                                if ((hi100 & lo101 | hi100 ^ lo101) == 1986687685) {
                                    verdict90 = 1;
                                } else {
                                    verdict90 = 0;
                                }
                            } else {
                                verdict90 = 0;
                            }
                            // Runs only when the previous check did not produce the expected
                            // value.
                            if (verdict90 == 0) {
                                // 24 rows, each a property name followed by the patterns its value
                                // is matched against. Rows hold from 1 to 7 strings, and rows 2, 8
                                // and 18 through 23 include sharedPattern.
                                String[][] names2 = new String[24][];
                                String[] names3 = new String[4];
                                long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                                int start91 = 312
                                        - ~-(packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1)
                                        - 1;
                                char salt11 = (char) View.getDefaultSize(0, 0);
                                int noise92 = -(byte) KeyEvent.getModifierMetaStateMask();
                                Object[] out17 = new Object[1];
                                decode(start91, salt11, (noise92 ^ 0x16) + ((noise92 & 0x16) << 1), out17);
                                names3[0] = (String) out17[0];
                                int start93 = 366 - ~Drawable.resolveOpacity(0, 0) - 1;
                                char salt12 = (char) ((android.os.Process.myTid() >> 22) + 25601);
                                int noise94 = -ExpandableListView.getPackedPositionType(0L);
                                Object[] out18 = new Object[1];
                                decode(start93, salt12, (noise94 & 0xa) + (noise94 | 0xa), out18);
                                names3[1] = (String) out18[0];
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int noise95 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                int noise96 = ViewConfiguration.getWindowTouchSlop() >> 8;
                                int noise97 = -(-Color.argb(0, 0, 0, 0));
                                Object[] out19 = new Object[1];
                                decode((noise95 & 0x177) + (noise95 | 0x177),
                                        (char) ((noise96 ^ 0xa75a) + ((0xa75a & noise96) << 1)), (noise97 ^ 7) + ((noise97 & 7) << 1),
                                        out19);
                                names3[2] = (String) out19[0];
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int noise98 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int noise99 = android.os.Process.myTid() >> 22;
                                int noise100 = ViewConfiguration.getFadingEdgeLength() >> 16;
                                Object[] out20 = new Object[1];
                                decode(((noise98 | 0x180) << 1) - (noise98 ^ 0x180),
                                        (char) (((noise99 | 0xd860) << 1) - (0xd860 ^ noise99)), (noise100 & 8) + (noise100 | 8), out20);
                                names3[3] = (String) out20[0];
                                names2[0] = names3;
                                String[] names4 = new String[5];
                                int noise101 = -Color.rgb(0, 0, 0);
                                int noise102 = -TextUtils.indexOf("", '0', 0, 0);
                                int len103 = 17 - ~-TextUtils.indexOf("", "") - 1;
                                Object[] out21 = new Object[1];
                                // -Color.rgb(0, 0, 0) is 0x01000000. Adding 0xff000187 wraps past
                                // 2^32 and leaves 0x187 = 391.
                                decode(((noise101 | 0xff000187) << 1) - (0xff000187 ^ noise101),
                                        (char) (((noise102 | 0xffffffff) << 1) - ~noise102), len103, out21);
                                names4[0] = (String) out21[0];
                                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                int start104 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)
                                        + 407;
                                int noise105 = -(-TextUtils.lastIndexOf("", '0', 0, 0));
                                int noise106 = -TextUtils.indexOf("", "");
                                Object[] out22 = new Object[1];
                                decode(start104, (char) ((noise105 & 1) + (noise105 | 1)), (noise106 & 7) + (noise106 | 7),
                                        out22);
                                names4[1] = (String) out22[0];
                                int noise107 = -TextUtils.lastIndexOf("", '0');
                                char salt13 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                int noise108 = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                                Object[] out23 = new Object[1];
                                decode((noise107 ^ 0x19e) + ((noise107 & 0x19e) << 1), salt13,
                                        (noise108 ^ 7) + ((noise108 & 7) << 1), out23);
                                names4[2] = (String) out23[0];
                                int start109 = 422 - ~-View.resolveSizeAndState(0, 0, 0) - 1;
                                char salt14 = (char) Color.alpha(0);
                                long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                                int noise110 = globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1;
                                Object[] out24 = new Object[1];
                                decode(start109, salt14, (noise110 & 0xa) + (noise110 | 0xa), out24);
                                names4[3] = (String) out24[0];
                                long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
                                int start111 = 434 - ~-(-(packedPositionForChild3 < 0L ? -1
                                        : packedPositionForChild3 == 0L ? 0 : 1)) - 1;
                                char salt15 = (char) (65385 - ~Color.alpha(0) - 1);
                                float minVolume1 = AudioTrack.getMinVolume();
                                int noise112 = -(-(minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1));
                                Object[] out25 = new Object[1];
                                decode(start111, salt15, ((noise112 | 0xe) << 1) - (noise112 ^ 0xe), out25);
                                names4[4] = (String) out25[0];
                                names2[1] = names4;
                                String[] names5 = new String[6];
                                int noise113 = -(-TextUtils.lastIndexOf("", '0', 0));
                                char salt16 = (char) (8098 - ~TextUtils.indexOf("", '0', 0) - 1);
                                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                int noise114 = -(elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1);
                                Object[] out26 = new Object[1];
                                decode((noise113 ^ 0x1c0) + ((noise113 & 0x1c0) << 1), salt16,
                                        (noise114 & 0x11) + (noise114 | 0x11), out26);
                                names5[0] = (String) out26[0];
                                int noise115 = -Drawable.resolveOpacity(0, 0);
                                int noise116 = -TextUtils.getTrimmedLength("");
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int noise117 = -(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                Object[] out27 = new Object[1];
                                decode((noise115 & 0x1cf) + (noise115 | 0x1cf),
                                        (char) (((noise116 | 0xa9b6) << 1) - (0xa9b6 ^ noise116)), (noise117 & 3) + (noise117 | 3),
                                        out27);
                                names5[1] = (String) out27[0];
                                // The shared pattern sits in the middle of this row. Position does
                                // not matter, because any one pattern is enough.
                                names5[2] = sharedPattern;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int noise118 = -(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char salt17 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int indexOf = TextUtils.indexOf("", '0', 0);
                                Object[] out28 = new Object[1];
                                decode((noise118 & 0x1db) + (noise118 | 0x1db), salt17,
                                        ((indexOf | 0x17) << 1) - (indexOf ^ 0x17), out28);
                                names5[3] = (String) out28[0];
                                long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                                int noise119 = -(packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                                char salt18 = (char) (TextUtils.indexOf("", "", 0, 0) + 33171);
                                int len120 = KeyEvent.normalizeMetaState(0) + 25;
                                Object[] out29 = new Object[1];
                                decode((noise119 ^ 0x1f0) + ((noise119 & 0x1f0) << 1), salt18, len120, out29);
                                names5[4] = (String) out29[0];
                                int noise121 = -(-(ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                char salt19 = (char) (1 - ~-(-TextUtils.indexOf("", '0')) - 1);
                                int noise122 = -TextUtils.indexOf("", '0', 0);
                                Object[] out30 = new Object[1];
                                decode(((noise121 | 0x209) << 1) - (noise121 ^ 0x209), salt19,
                                        (noise122 ^ 0x1b) + ((noise122 & 0x1b) << 1), out30);
                                names5[5] = (String) out30[0];
                                names2[2] = names5;
                                String[] names6 = new String[4];
                                int start123 = (android.os.Process.myPid() >> 22) + 549;
                                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                                int noise124 = -TextUtils.lastIndexOf("", '0', 0);
                                Object[] out31 = new Object[1];
                                decode(start123,
                                        (char) (((lastIndexOf | 0x3a18) << 1) - (lastIndexOf ^ 0x3a18)),
                                        ((noise124 | 0xa) << 1) - (noise124 ^ 0xa), out31);
                                names6[0] = (String) out31[0];
                                long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
                                int start125 = 560
                                        - ~-(packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1)
                                        - 1;
                                int noise126 = -(android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int noise127 = -TextUtils.getOffsetBefore("", 0);
                                Object[] out32 = new Object[1];
                                decode(start125, (char) ((noise126 ^ 0xabb3) + ((0xabb3 & noise126) << 1)),
                                        ((noise127 | 8) << 1) - (noise127 ^ 8), out32);
                                names6[1] = (String) out32[0];
                                float scrollFriction3 = ViewConfiguration.getScrollFriction();
                                int start128 = 567 - ~-(-(scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1))
                                        - 1;
                                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char salt20 = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                                int len129 = 6 - ~-(ViewConfiguration.getJumpTapTimeout() >> 16) - 1;
                                Object[] out33 = new Object[1];
                                decode(start128, salt20, len129, out33);
                                names6[2] = (String) out33[0];
                                int noise130 = -KeyEvent.normalizeMetaState(0);
                                char salt21 = (char) (-1 - ~-ExpandableListView.getPackedPositionChild(0L) - 1);
                                float scrollFriction4 = ViewConfiguration.getScrollFriction();
                                int noise131 = -(scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1);
                                Object[] out34 = new Object[1];
                                decode((noise130 & 0x23e) + (noise130 | 0x23e), salt21,
                                        (noise131 ^ 7) + ((noise131 & 7) << 1), out34);
                                names6[3] = (String) out34[0];
                                names2[3] = names6;
                                String[] names7 = new String[3];
                                int noise132 = -TextUtils.lastIndexOf("", '0', 0);
                                char salt22 = (char) (54214 - ~-(-android.os.Process.getGidForName("")) - 1);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int noise133 = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                Object[] out35 = new Object[1];
                                decode((noise132 ^ 0x243) + ((noise132 & 0x243) << 1), salt22,
                                        (noise133 & 0x10) + (noise133 | 0x10), out35);
                                names7[0] = (String) out35[0];
                                int start134 = 414 - MotionEvent.axisFromString("");
                                float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char salt23 = (char) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
                                int noise135 = -TextUtils.indexOf("", "", 0, 0);
                                Object[] out36 = new Object[1];
                                decode(start134, salt23, (noise135 & 7) + (noise135 | 7), out36);
                                names7[1] = (String) out36[0];
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int noise136 = complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1;
                                int noise137 = ViewConfiguration.getFadingEdgeLength() >> 16;
                                Object[] out37 = new Object[1];
                                decode((capsMode & 0x17f) + (capsMode | 0x17f),
                                        (char) (((noise136 | 0xd860) << 1) - (0xd860 ^ noise136)),
                                        (noise137 ^ 8) + ((noise137 & 8) << 1), out37);
                                names7[2] = (String) out37[0];
                                names2[4] = names7;
                                String[] names8 = new String[2];
                                float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int noise138 = -(-(complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1));
                                double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int noise139 = -(convertQuartSecToDecDegrees2 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
                                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                int len140 = 15 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
                                Object[] out38 = new Object[1];
                                decode(((noise138 | 0x254) << 1) - (noise138 ^ 0x254),
                                        (char) (((noise139 | 0xc723) << 1) - (noise139 ^ 0xc723)), len140, out38);
                                names8[0] = (String) out38[0];
                                long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
                                int noise141 = -(-(globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1));
                                char salt24 = (char) View.resolveSize(0, 0);
                                float scrollFriction5 = ViewConfiguration.getScrollFriction();
                                int len142 = scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1;
                                Object[] out39 = new Object[1];
                                decode((noise141 ^ 0x261) + ((noise141 & 0x261) << 1), salt24, len142, out39);
                                names8[1] = (String) out39[0];
                                names2[5] = names8;
                                String[] names9 = new String[2];
                                int start143 = 612 - ~TextUtils.lastIndexOf("", '0', 0, 0) - 1;
                                char salt25 = (char) (20373 - ~-(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1);
                                int noise144 = -(-TextUtils.lastIndexOf("", '0', 0, 0));
                                Object[] out40 = new Object[1];
                                decode(start143, salt25, (noise144 & 0xa) + (noise144 | 0xa), out40);
                                names9[0] = (String) out40[0];
                                long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                                int start145 = 619 - ~(elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) - 1;
                                char salt26 = (char) KeyEvent.normalizeMetaState(0);
                                int noise146 = -Color.green(0);
                                Object[] out41 = new Object[1];
                                decode(start145, salt26, (noise146 ^ 1) + ((noise146 & 1) << 1), out41);
                                names9[1] = (String) out41[0];
                                names2[6] = names9;
                                String[] names10 = new String[6];
                                int start147 = 621 - ~(ViewConfiguration.getKeyRepeatDelay() >> 16) - 1;
                                char salt27 = (char) TextUtils.indexOf("", "");
                                int noise148 = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
                                Object[] out42 = new Object[1];
                                decode(start147, salt27, (noise148 ^ 0x10) + ((noise148 & 0x10) << 1), out42);
                                names10[0] = (String) out42[0];
                                int noise149 = -(-TextUtils.indexOf("", '0', 0));
                                char salt28 = (char) (43446 - ~-View.MeasureSpec.getSize(0) - 1);
                                int noise150 = KeyEvent.getMaxKeyCode() >> 16;
                                Object[] out43 = new Object[1];
                                decode((noise149 ^ 0x1d0) + ((noise149 & 0x1d0) << 1), salt28,
                                        (noise150 ^ 3) + ((noise150 & 3) << 1), out43);
                                names10[1] = (String) out43[0];
                                int start151 = 407 - (byte) KeyEvent.getModifierMetaStateMask();
                                int noise152 = -ExpandableListView.getPackedPositionChild(0L);
                                int len153 = 7 - ~-KeyEvent.normalizeMetaState(0) - 1;
                                Object[] out44 = new Object[1];
                                decode(start151, (char) (((noise152 | 0xffffffff) << 1) - ~noise152), len153, out44);
                                names10[2] = (String) out44[0];
                                int noise154 = -KeyEvent.getDeadChar(0, 0);
                                int noise155 = -(-KeyEvent.normalizeMetaState(0));
                                int len156 = 9 - ~MotionEvent.axisFromString("") - 1;
                                Object[] out45 = new Object[1];
                                decode((noise154 & 0x27d) + (noise154 | 0x27d),
                                        (char) (((noise155 | 0x70e5) << 1) - (noise155 ^ 0x70e5)), len156, out45);
                                names10[3] = (String) out45[0];
                                float complexToFraction5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int noise157 = -(-(complexToFraction5 > 0.0F ? 1 : complexToFraction5 == 0.0F ? 0 : -1));
                                char salt29 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int noise158 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] out46 = new Object[1];
                                decode((noise157 & 0x1a6) + (noise157 | 0x1a6), salt29, (noise158 & 0xb) + (noise158 | 0xb),
                                        out46);
                                names10[4] = (String) out46[0];
                                int start159 = 433 - ~-Color.red(0) - 1;
                                int noise160 = -TextUtils.indexOf("", '0');
                                int noise161 = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                Object[] out47 = new Object[1];
                                decode(start159, (char) ((noise160 ^ 0xff68) + ((0xff68 & noise160) << 1)),
                                        ((noise161 | 0xe) << 1) - (noise161 ^ 0xe), out47);
                                names10[5] = (String) out47[0];
                                names2[7] = names10;
                                String[] names11 = new String[7];
                                int noise162 = android.os.Process.myPid() >> 22;
                                char salt30 = (char) (48967 - ~-(-TextUtils.getOffsetAfter("", 0)) - 1);
                                int noise163 = ViewConfiguration.getTouchSlop() >> 8;
                                Object[] out48 = new Object[1];
                                decode((noise162 ^ 0x285) + ((noise162 & 0x285) << 1), salt30,
                                        (noise163 ^ 0x14) + ((noise163 & 0x14) << 1), out48);
                                names11[0] = (String) out48[0];
                                float complexToFraction6 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int noise164 = complexToFraction6 > 0.0F ? 1 : complexToFraction6 == 0.0F ? 0 : -1;
                                char salt31 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int len165 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                                Object[] out49 = new Object[1];
                                decode((noise164 ^ 0x299) + ((noise164 & 0x299) << 1), salt31, len165, out49);
                                names11[1] = (String) out49[0];
                                float maxVolume1 = AudioTrack.getMaxVolume();
                                int noise166 = -(-(maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                                char salt32 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int noise167 = -(-KeyEvent.getDeadChar(0, 0));
                                Object[] out50 = new Object[1];
                                decode((noise166 ^ 0x2ab) + ((noise166 & 0x2ab) << 1), salt32,
                                        (noise167 & 0x1f) + (noise167 | 0x1f), out50);
                                names11[2] = (String) out50[0];
                                int noise168 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char salt33 = (char) View.combineMeasuredStates(0, 0);
                                double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int len169 = (convertQuartSecToDecDegrees3 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1) + 26;
                                Object[] out51 = new Object[1];
                                decode((noise168 ^ 0x2cb) + ((noise168 & 0x2cb) << 1), salt33, len169, out51);
                                names11[3] = (String) out51[0];
                                int noise170 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                char salt34 = (char) View.resolveSizeAndState(0, 0, 0);
                                int len171 = 23 - ~-(-TextUtils.indexOf("", "", 0)) - 1;
                                Object[] out52 = new Object[1];
                                decode((noise170 & 0x2e5) + (noise170 | 0x2e5), salt34, len171, out52);
                                names11[4] = (String) out52[0];
                                int noise172 = -(ViewConfiguration.getTouchSlop() >> 8);
                                char salt35 = (char) (25087 - ~ExpandableListView.getPackedPositionChild(0L) - 1);
                                int len173 = 33 - ExpandableListView.getPackedPositionGroup(0L);
                                Object[] out53 = new Object[1];
                                decode((noise172 & 0x2fc) + (noise172 | 0x2fc), salt35, len173, out53);
                                names11[5] = (String) out53[0];
                                names11[6] = sharedPattern;
                                names2[8] = names11;
                                String[] names12 = new String[2];
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                                int noise174 = elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1;
                                int noise175 = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
                                Object[] out54 = new Object[1];
                                decode((normalizeMetaState & 0x31d) + (normalizeMetaState | 0x31d),
                                        (char) (~noise174 + ((noise174 & ~0) << 1)), (noise175 ^ 0xd) + ((noise175 & 0xd) << 1), out54);
                                names12[0] = (String) out54[0];
                                int noise176 = -Color.alpha(0);
                                int red = Color.red(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int len177 = 8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                Object[] out55 = new Object[1];
                                decode((noise176 ^ 0x178) + ((noise176 & 0x178) << 1),
                                        (char) ((red & 0xa75a) + (0xa75a | red)), len177, out55);
                                names12[1] = (String) out55[0];
                                names2[9] = names12;
                                String[] names13 = new String[2];
                                int blue1 = Color.blue(0);
                                int threadPriority = android.os.Process.getThreadPriority(0);
                                // AndroidCharacter.getMirror('0') returns '0' (48), which has no
                                // mirror, so the length is 78 - 48 = 30.
                                int len178 = 78 - AndroidCharacter.getMirror('0');
                                Object[] out56 = new Object[1];
                                decode((blue1 & 0x32a) + (blue1 | 0x32a),
                                        (char) (61433
                                        - ~-((threadPriority ^ 0x14) + ((threadPriority & 0x14) << 1) >> 6) - 1), len178,
                                        out56);
                                names13[0] = (String) out56[0];
                                int start179 = View.resolveSize(0, 0) + 840;
                                float scrollFriction6 = ViewConfiguration.getScrollFriction();
                                int noise180 = -(scrollFriction6 > 0.0F ? 1 : scrollFriction6 == 0.0F ? 0 : -1);
                                int len181 = View.resolveSizeAndState(0, 0, 0) + 11;
                                Object[] out57 = new Object[1];
                                decode(start179, (char) ((noise180 ^ 1) + ((noise180 & 1) << 1)), len181, out57);
                                names13[1] = (String) out57[0];
                                names2[10] = names13;
                                String[] names14 = new String[2];
                                int start182 = 851 - ~Color.argb(0, 0, 0, 0) - 1;
                                char salt36 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int noise183 = -(-ExpandableListView.getPackedPositionChild(0L));
                                Object[] out58 = new Object[1];
                                decode(start182, salt36, ((noise183 | 0x14) << 1) - (noise183 ^ 0x14), out58);
                                names14[0] = (String) out58[0];
                                int noise184 = -(ViewConfiguration.getTouchSlop() >> 8);
                                char salt37 = (char) View.MeasureSpec.getMode(0);
                                int len185 = 5 - ~-View.resolveSize(0, 0) - 1;
                                Object[] out59 = new Object[1];
                                decode(((noise184 | 0x366) << 1) - (noise184 ^ 0x366), salt37, len185, out59);
                                names14[1] = (String) out59[0];
                                names2[11] = names14;
                                String[] names15 = new String[1];
                                int noise186 = -(ViewConfiguration.getTapTimeout() >> 16);
                                char salt38 = (char) (52475 - ~-(-KeyEvent.getDeadChar(0, 0)) - 1);
                                int lastIndexOf1 = TextUtils.lastIndexOf("", '0');
                                Object[] out60 = new Object[1];
                                decode((noise186 ^ 0x36b) + ((noise186 & 0x36b) << 1), salt38,
                                        ((lastIndexOf1 | 0x14) << 1) - (lastIndexOf1 ^ 0x14), out60);
                                names15[0] = (String) out60[0];
                                names2[12] = names15;
                                String[] names16 = new String[1];
                                int noise187 = android.os.Process.myTid() >> 22;
                                char salt39 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                int len188 = TextUtils.indexOf("", '0', 0, 0) + 17;
                                Object[] out61 = new Object[1];
                                decode((noise187 & 0x37e) + (noise187 | 0x37e), salt39, len188, out61);
                                names16[0] = (String) out61[0];
                                names2[13] = names16;
                                String[] names17 = new String[1];
                                long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                int start189 = 911
                                        - ~-(elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1;
                                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                                char salt40 = (char) (1
                                        - ~-(zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1);
                                int noise190 = -TextUtils.getOffsetBefore("", 0);
                                Object[] out62 = new Object[1];
                                decode(start189, salt40, (noise190 ^ 0x13) + ((noise190 & 0x13) << 1), out62);
                                names17[0] = (String) out62[0];
                                names2[14] = names17;
                                String[] names18 = new String[1];
                                int noise191 = -ExpandableListView.getPackedPositionType(0L);
                                double convertQuartSecToDecDegrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char salt41 = (char) (convertQuartSecToDecDegrees4 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees4 == 0.0 ? 0 : -1);
                                float complexToFloat1 = TypedValue.complexToFloat(0);
                                int noise192 = complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1;
                                Object[] out63 = new Object[1];
                                decode((noise191 ^ 0x3a1) + ((noise191 & 0x3a1) << 1), salt41,
                                        (noise192 & 0x13) + (noise192 | 0x13), out63);
                                names18[0] = (String) out63[0];
                                names2[15] = names18;
                                String[] names19 = new String[1];
                                int noise193 = -(-(ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                char salt42 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int len194 = 22 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] out64 = new Object[1];
                                decode(((noise193 | 0x3b4) << 1) - (noise193 ^ 0x3b4), salt42, len194, out64);
                                names19[0] = (String) out64[0];
                                names2[16] = names19;
                                String[] names20 = new String[1];
                                int start195 = TextUtils.getCapsMode("", 0, 0) + 971;
                                char salt43 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int len196 = 22 - ~-(-ExpandableListView.getPackedPositionChild(0L)) - 1;
                                Object[] out65 = new Object[1];
                                decode(start195, salt43, len196, out65);
                                names20[0] = (String) out65[0];
                                names2[17] = names20;
                                String[] names21 = new String[2];
                                long elapsedRealtime4 = SystemClock.elapsedRealtime();
                                int noise197 = -(elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1);
                                char salt44 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                int len198 = 24 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                Object[] out66 = new Object[1];
                                decode((noise197 ^ 0x3e1) + ((noise197 & 0x3e1) << 1), salt44, len198, out66);
                                names21[0] = (String) out66[0];
                                names21[1] = sharedPattern;
                                names2[18] = names21;
                                String[] names22 = new String[2];
                                int noise199 = -(-Drawable.resolveOpacity(0, 0));
                                float scrollFriction7 = ViewConfiguration.getScrollFriction();
                                int noise200 = -(-(scrollFriction7 > 0.0F ? 1 : scrollFriction7 == 0.0F ? 0 : -1));
                                float length3 = PointF.length(0.0F, 0.0F);
                                int noise201 = length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1;
                                Object[] out67 = new Object[1];
                                decode((noise199 & 0x3f8) + (noise199 | 0x3f8),
                                        (char) (((noise200 | 0xb6e7) << 1) - (0xb6e7 ^ noise200)),
                                        (noise201 ^ 0x1c) + ((noise201 & 0x1c) << 1), out67);
                                names22[0] = (String) out67[0];
                                names22[1] = sharedPattern;
                                names2[19] = names22;
                                String[] names23 = new String[2];
                                int noise202 = -TextUtils.indexOf("", '0', 0);
                                float length4 = PointF.length(0.0F, 0.0F);
                                char salt45 = (char) (length4 > 0.0F ? 1 : length4 == 0.0F ? 0 : -1);
                                int len203 = 27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                Object[] out68 = new Object[1];
                                decode(((noise202 | 0x413) << 1) - (noise202 ^ 0x413), salt45, len203, out68);
                                names23[0] = (String) out68[0];
                                names23[1] = sharedPattern;
                                names2[20] = names23;
                                String[] names24 = new String[2];
                                int start204 = 1071 - ~-(-Color.argb(0, 0, 0, 0)) - 1;
                                char salt46 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                int len205 = 31 - ~-(-View.getDefaultSize(0, 0)) - 1;
                                Object[] out69 = new Object[1];
                                decode(start204, salt46, len205, out69);
                                names24[0] = (String) out69[0];
                                names24[1] = sharedPattern;
                                names2[21] = names24;
                                String[] names25 = new String[2];
                                int noise206 = -TextUtils.indexOf("", '0', 0, 0);
                                char salt47 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int noise207 = -Color.alpha(0);
                                Object[] out70 = new Object[1];
                                decode((noise206 & 0x44d) + (noise206 | 0x44d), salt47,
                                        ((noise207 | 0x1b) << 1) - (noise207 ^ 0x1b), out70);
                                names25[0] = (String) out70[0];
                                names25[1] = sharedPattern;
                                names2[22] = names25;
                                String[] names26 = new String[2];
                                int start208 = 1130 - ~ImageFormat.getBitsPerPixel(0) - 1;
                                char salt48 = (char) Color.red(0);
                                int len209 = AndroidCharacter.getMirror('0') - 16;
                                Object[] out71 = new Object[1];
                                decode(start208, salt48, len209, out71);
                                names26[0] = (String) out71[0];
                                names26[1] = sharedPattern;
                                names2[23] = names26;
                                String[][] names27 = names2;
                                // Collects "name + separator + value" for every row that matches.
                                // The list is returned in slot 2 when enough rows match.
                                AbstractCollection collection = new ArrayList<>();
                                // This is overwritten on each matching row, so the final code
                                // reflects the last match, not the first.
                                int code210 = baseline;
                                // Number of matching rows.
                                int count211 = 0;
                                // each row: property name followed by the patterns its value is matched against
                                for (int pos212 = 0; (pos212 < 24 ? 0 : 1) == 0; pos212 = (pos212 & 1) + (pos212 | 1)) {
                                    String[] names28 = names27[pos212];
                                    String text10 = names28[0];
                                    String text11;
                                    try {
                                        int start213 = ExpandableListView.getPackedPositionChild(0L) + 206;
                                        int noise214 = -TextUtils.getOffsetBefore("", 0);
                                        long elapsedRealtime5 = SystemClock.elapsedRealtime();
                                        int noise215 = -(elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1);
                                        Object[] out72 = new Object[1];
                                        decode(start213, (char) (((noise214 | 0x69c1) << 1) - (noise214 ^ 0x69c1)),
                                                ((noise215 | 0x1c) << 1) - (noise215 ^ 0x1c), out72);
                                        // The getter class and method are looked up again for
                                        // every row.
                                        Class<?> type49 = Class.forName((String) out72[0]);
                                        int noise216 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        char salt50 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                        int noise217 = -android.os.Process.getGidForName("");
                                        Object[] out73 = new Object[1];
                                        decode((noise216 ^ 0xe8) + ((noise216 & 0xe8) << 1), salt50,
                                                ((noise217 | 2) << 1) - (noise217 ^ 2), out73);
                                        Method declaredMethod = type49.getDeclaredMethod((String) out73[0], String.class);
                                        declaredMethod.setAccessible(true);
                                        text11 = (String) declaredMethod.invoke(null, text10);
                                    } catch (Exception e) {
                                        text11 = null;
                                    }
                                    // The patterns are every entry after the name; for a
                                    // one-element row this array is empty.
                                    String[] names29 = Arrays.copyOfRange(names28, 1, names28.length);
                                    // A null or empty value never matches.
                                    if ((text11 != null ? 1 : 0) != 0 && text11.length() != 0) {
                                        // A row with no patterns matches on any non-empty value.
                                        // Otherwise one pattern must be a substring of the value,
                                        // using case-sensitive String.contains.
                                        if (names28.length != 1) {
                                            int length5 = names29.length;
                                            int idx213 = 0;
                                            int found214;
                                            while (true) {
                                                if (idx213 >= length5) {
                                                    found214 = 0;
                                                    break;
                                                }
                                                if ((text11.contains(names29[idx213]) ? 17 : 29) == 17) {
                                                    found214 = 1;
                                                    break;
                                                }
                                                idx213++;
                                            }
                                            if (found214 == 0) {
                                                continue;
                                            }
                                        }
                                        // Adds 0xffffffd8 (-40) and then 0x29 (41), giving
                                        // count211 + 1.
                                        int step213 = ((count211 | 0xffffffd8) << 1) - (count211 ^ 0xffffffd8);
                                        count211 = (step213 ^ 0x29) + ((step213 & 0x29) << 1);
                                        // The mask is the row index + 10, so row 0 gives seed ^ 10
                                        // and row 23 gives seed ^ 33.
                                        int mask214 = (pos212 ^ 0xa) + ((pos212 & 0xa) << 1);
                                        code210 = ~(seed & mask214) & (mask214 | seed);
                                        StringBuilder builder = new StringBuilder().append(text11);
                                        int noise215 = -(-MotionEvent.axisFromString(""));
                                        int noise216 = -(-TextUtils.indexOf("", '0', 0, 0));
                                        int len217 = 1 - ~-Color.blue(0) - 1;
                                        Object[] out72 = new Object[1];
                                        decode((noise215 ^ 0x48a) + ((noise215 & 0x48a) << 1),
                                                (char) ((noise216 & 1) + (noise216 | 1)), len217, out72);
                                        collection.add(builder.append((String) out72[0]).append(text11).toString());
                                    }
                                }
                                Object[] out72;
                                // At least three matching rows are needed to trip. Fewer matches
                                // give a code equal to seed and no list.
                                if (count211 > 2) {
                                    Object[] out73 = new Object[4];
                                    out73[0] = new int[1];
                                    out73[1] = new int[1];
                                    out72 = out73;
                                    ((int[]) out72[0])[0] = seed;
                                    ((int[]) out72[1])[0] = code210;
                                    out72[2] = collection;
                                    out72[3] = null;
                                } else {
                                    Object[] out73 = new Object[4];
                                    out73[0] = new int[1];
                                    out73[1] = new int[1];
                                    Object[] out74 = out73;
                                    ((int[]) out74[0])[0] = seed;
                                    ((int[]) out74[1])[0] = seed;
                                    int counter212 = flowCounter + 123;
                                    flowState = counter212 % 128;
                                    if (counter212 % 2 == 0) {
                                        out74[4] = null;
                                        out74[2] = null;
                                    } else {
                                        out74[2] = null;
                                        out74[3] = null;
                                    }
                                    out72 = out74;
                                }
                                // A trip from this table returns its list in slot 2.
                                int code212 = ((int[]) out72[1])[0];
                                if (code212 != seed) {
                                    Object[] out73 = new Object[4];
                                    out73[0] = new int[1];
                                    out73[1] = new int[1];
                                    Object[] out74 = out73;
                                    List list = (List) out72[2];
                                    ((int[]) out74[0])[0] = seed;
                                    ((int[]) out74[1])[0] = code212;
                                    out74[2] = list;
                                    out74[3] = null;
                                    return out74;
                                }
                            }
                            Object[] out17;
                            String alphabet10;
                            // scanResult yields out17 for the second table. skipScan exits to a
                            // plain pass result when the gate below says not to scan.
                            scanResult: {
                                skipScan: {
                                    // API 29 and below: a decoded static getter returns an object,
                                    // whose (String) -> int method is called with text11. The scan
                                    // runs only when that status is 0.
                                    if (Build.VERSION.SDK_INT <= 29) {
                                        int noise91 = -TextUtils.indexOf("", "", 0);
                                        char salt11 = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                        int len92 = 35 - ~-(-(ViewConfiguration.getDoubleTapTimeout() >> 16)) - 1;
                                        Object[] out18 = new Object[1];
                                        decode((noise91 & 0x48a) + (noise91 | 0x48a), salt11, len92, out18);
                                        String text11 = (String) out18[0];
                                        int status;
                                        try {
                                            int start93 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1197;
                                            int noise94 = -Color.argb(0, 0, 0, 0);
                                            int len95 = TextUtils.indexOf("", '0') + 27;
                                            Object[] out19 = new Object[1];
                                            decode(start93, (char) (((noise94 | 0x8d56) << 1) - (noise94 ^ 0x8d56)),
                                                    len95, out19);
                                            Class<?> type12 = Class.forName((String) out19[0]);
                                            int noise96 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                            char salt13 = (char) TextUtils.indexOf("", "", 0);
                                            int noise97 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                                            Object[] out20 = new Object[1];
                                            decode((noise96 & 0x4c7) + (noise96 | 0x4c7), salt13,
                                                    (noise97 & 0x12) + (noise97 | 0x12), out20);
                                            // (Object[]) null invokes the method with no
                                            // arguments.
                                            Object handle2 = type12.getMethod((String) out20[0]).invoke(null, (Object[]) null);
                                            try {
                                                Object[] out21 = {text11};
                                                int noise98 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int noise99 = -(globalActionKeyTimeout1 < 0L ? -1
                                                        : globalActionKeyTimeout1 == 0L ? 0 : 1);
                                                int len100 = 71 - AndroidCharacter.getMirror('0');
                                                Object[] out22 = new Object[1];
                                                decode(((noise98 | 0x4d8) << 1) - (noise98 ^ 0x4d8),
                                                        (char) (((noise99 | 1) << 1) - (noise99 ^ 1)), len100, out22);
                                                Class<?> type14 = Class.forName((String) out22[0]);
                                                int noise101 = -(-TextUtils.lastIndexOf("", '0', 0));
                                                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                                int noise102 = -(elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1);
                                                int len103 = 28 - ~-(ViewConfiguration.getWindowTouchSlop() >> 8) - 1;
                                                Object[] out23 = new Object[1];
                                                decode((noise101 ^ 0x4f1) + ((noise101 & 0x4f1) << 1),
                                                        (char) ((noise102 ^ 1) + ((noise102 & 1) << 1)), len103, out23);
                                                status = ((Integer) type14.getMethod((String) out23[0], String.class)
                                                        .invoke(handle2, out21)).intValue();
                                            } catch (Throwable e) {
                                                // Unwraps the invoked method's exception. An
                                                // Exception cause is then caught below and becomes
                                                // status -1; an Error cause propagates.
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                        } catch (Exception e) {
                                            status = -1;
                                        }
                                        // (status == 0 ? 82 : 96) != 82 is status != 0.
                                        if ((status == 0 ? 82 : 96) != 82) {
                                            break skipScan;
                                        }
                                    }
                                    // API 30 and above: a String probe under cache key 340329311
                                    // gates the scan instead, and only a zero fold lets it run.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        int start91 = 1292 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char salt11 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        int noise92 = -(-(ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        Object[] out18 = new Object[1];
                                        decode(start91, salt11, (noise92 ^ 0x25) + ((noise92 & 0x25) << 1), out18);
                                        String text11 = (String) out18[0];
                                        long probe5;
                                        try {
                                            Object[] out19 = {text11};
                                            Object handle2 = ReflectCache.methods.get(340329311);
                                            if (handle2 == null) {
                                                Class type12 = (Class) ReflectCache.loadClass(3
                                                        - ExpandableListView.getPackedPositionType(0L),
                                                        (char) View.MeasureSpec.getSize(0),
                                                        KeyEvent.keyCodeFromString("") + 981);
                                                // The decodeName arguments are fixed at zero here,
                                                // independent of NAME_SEED.
                                                byte tmp = (byte) 0;
                                                byte tmp1 = (byte) tmp;
                                                Object[] out20 = new Object[1];
                                                decodeName(tmp, tmp1, (byte) tmp1, out20);
                                                handle2 = type12.getMethod((String) out20[0], String.class);
                                                ReflectCache.methods.put(340329311, handle2);
                                            }
                                            probe5 = (Long) ((Method) handle2).invoke(null, out19);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int noise93 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                        int noise94 = -TextUtils.lastIndexOf("", '0', 0);
                                        int len95 = 18 - Color.argb(0, 0, 0, 0);
                                        Object[] out19 = new Object[1];
                                        decode((noise93 & 0x531) + (noise93 | 0x531),
                                                (char) ((noise94 & ~0) + (noise94 | 0xffffffff)), len95, out19);
                                        char[] hex5 = ((String) out19[0]).toCharArray();
                                        int keyLen96 = hex5.length / 2;
                                        byte[] key20 = new byte[keyLen96];
                                        int pos97 = 0;
                                        while (true) {
                                            int length3 = hex5.length;
                                            // The bound is n - 1, since (n & ~0) + (n | -1)
                                            // subtracts one.
                                            if (pos97 >= (length3 & ~0) + (length3 | 0xffffffff)) {
                                                break;
                                            }
                                            int indexOf = alphabet4.indexOf(hex5[pos97]);
                                            int indexOf1 = alphabet4.indexOf(hex5[(pos97 ^ 1) + ((pos97 & 1) << 1)]);
                                            int slot98 = pos97 / 2;
                                            int shifted99 = indexOf << 4;
                                            key20[slot98] = (byte) (shifted99 & indexOf1 | shifted99 ^ indexOf1);
                                            pos97 = ((pos97 | 2) << 1) - (pos97 ^ 2);
                                        }
                                        byte[] input21 = new byte[8];
                                        // (p | -1) + (p & ~0) is p - 1.
                                        for (int pos98 = 7; pos98 >= 0; pos98 = (pos98 | 0xffffffff) + (pos98 & ~0)) {
                                            input21[pos98] = (byte) (int) (probe5 & 0xffL);
                                            probe5 >>= 8;
                                        }
                                        byte[] box22 = new byte[256];
                                        for (int pos98 = 0; pos98 < 256; pos98++) {
                                            box22[pos98] = (byte) pos98;
                                        }
                                        int j98 = 0;
                                        int prev99;
                                        // The net step is +1: prev99 is pos100 - 32 (0xffffffe0
                                        // added), and the update adds 0x21.
                                        for (int pos100 = 0; pos100 < 256; pos100 = (prev99 ^ 0x21) + ((prev99 & 0x21) << 1)) {
                                            j98 = (j98 & 0xff) - ~box22[pos100] - 1 + key20[pos100 % keyLen96] & 0xff;
                                            byte tmp = box22[pos100];
                                            box22[pos100] = box22[j98];
                                            box22[j98] = tmp;
                                            prev99 = (pos100 & ~0x1f) + (pos100 | 0xffffffe0);
                                        }
                                        byte[] output23 = new byte[8];
                                        int x100 = 0;
                                        int y101 = 0;
                                        int prev102;
                                        // The net step is +1: prev102 is pos103 + 7, and the
                                        // update adds 0xfffffffa (-6), which equals ~5.
                                        for (int pos103 = 0; pos103 < 8; pos103 = (prev102 ^ 0xfffffffa) + ((prev102 & ~5) << 1)) {
                                            x100 += 2;
                                            x100 = x100 - 1 & 0xff;
                                            byte tmp = box22[x100];
                                            y101 = (tmp ^ y101) + ((y101 & tmp) << 1) & 0xff;
                                            byte tmp1 = box22[x100];
                                            box22[x100] = box22[y101];
                                            box22[y101] = tmp1;
                                            // The keystream byte is S[x] + S[y], truncated to a
                                            // byte and XORed with the input.
                                            output23[pos103] = (byte) ((byte) (box22[x100] + box22[y101]) ^ input21[pos103]);
                                            prev102 = (pos103 & 7) + (pos103 | 7);
                                        }
                                        long packed5 = 0L;
                                        for (int pos103 = 0; pos103 < 8; pos103++) {
                                            packed5 = packed5 << 8 | output23[pos103] & 0xff;
                                        }
                                        int hi103 = (int) (packed5 >> 32) & 0x55aa55aa;
                                        int lo104 = (int) packed5 & 0xaa55aa55;
                                        // Any nonzero fold skips the scan and returns a pass.
                                        if ((hi103 & lo104 | hi103 ^ lo104) != 0) {
                                            break skipScan;
                                        }
                                    }
                                    // Five rows, each a getter name followed by its accepted
                                    // values; row 0 holds 16 values.
                                    String[][] names2 = new String[5][];
                                    String[] names3 = new String[17];
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char salt11 = (char) (convertQuartSecToDecDegrees2 > 0.0 ? 1
                                            : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
                                    int len91 = 13 - MotionEvent.axisFromString("");
                                    Object[] out18 = new Object[1];
                                    decode((keyCodeFromString & 0x543) + (keyCodeFromString | 0x543), salt11,
                                            len91, out18);
                                    names3[0] = (String) out18[0];
                                    int noise92 = -View.resolveSizeAndState(0, 0, 0);
                                    char salt12 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    int len93 = 11 - View.combineMeasuredStates(0, 0);
                                    Object[] out19 = new Object[1];
                                    decode((noise92 & 0x551) + (noise92 | 0x551), salt12, len93, out19);
                                    names3[1] = (String) out19[0];
                                    int noise94 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int noise95 = -MotionEvent.axisFromString("");
                                    int len96 = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] out20 = new Object[1];
                                    decode((noise94 & 0x55c) + (noise94 | 0x55c),
                                            (char) ((noise95 & ~0) + (noise95 | 0xffffffff)), len96, out20);
                                    names3[2] = (String) out20[0];
                                    int start97 = 1383 - KeyEvent.keyCodeFromString("");
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int noise98 = -(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    int len99 = 10 - ImageFormat.getBitsPerPixel(0);
                                    Object[] out21 = new Object[1];
                                    decode(start97, (char) (((noise98 | 0xa022) << 1) - (0xa022 ^ noise98)), len99,
                                            out21);
                                    names3[3] = (String) out21[0];
                                    int start100 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1394;
                                    char salt13 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 9666);
                                    int noise101 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    Object[] out22 = new Object[1];
                                    decode(start100, salt13, (noise101 ^ 0xb) + ((noise101 & 0xb) << 1), out22);
                                    names3[4] = (String) out22[0];
                                    int start102 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1405;
                                    int noise103 = -(-TextUtils.indexOf("", ""));
                                    float length3 = PointF.length(0.0F, 0.0F);
                                    int noise104 = -(length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                                    Object[] out23 = new Object[1];
                                    decode(start102, (char) ((noise103 & 0x983d) + (0x983d | noise103)),
                                            (noise104 ^ 0xb) + ((noise104 & 0xb) << 1), out23);
                                    names3[5] = (String) out23[0];
                                    int start105 = 1416 - ~-(-(ViewConfiguration.getScrollBarFadeDuration() >> 16)) - 1;
                                    char salt14 = (char) View.MeasureSpec.getSize(0);
                                    int len106 = -37 - ~AndroidCharacter.getMirror('0') - 1;
                                    Object[] out24 = new Object[1];
                                    decode(start105, salt14, len106, out24);
                                    names3[6] = (String) out24[0];
                                    int noise107 = -(-(ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    int noise108 = -(-AndroidCharacter.getMirror('0'));
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int len109 = 12 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    Object[] out25 = new Object[1];
                                    decode((noise107 ^ 0x593) + ((noise107 & 0x593) << 1),
                                            (char) ((noise108 ^ 0xffffffd0) + ((noise108 & ~0x2f) << 1)), len109, out25);
                                    names3[7] = (String) out25[0];
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int start110 = 1438 - ~-(-(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                            - 1;
                                    int noise111 = -ExpandableListView.getPackedPositionType(0L);
                                    int len112 = 11 - ~-Color.alpha(0) - 1;
                                    Object[] out26 = new Object[1];
                                    decode(start110, (char) (((noise111 | 0xc31f) << 1) - (0xc31f ^ noise111)), len112,
                                            out26);
                                    names3[8] = (String) out26[0];
                                    int noise113 = -(ViewConfiguration.getScrollBarSize() >> 8);
                                    int noise114 = -(-(ViewConfiguration.getEdgeSlop() >> 16));
                                    int len115 = 11 - (KeyEvent.getMaxKeyCode() >> 16);
                                    Object[] out27 = new Object[1];
                                    decode(((noise113 | 0x5a9) << 1) - (noise113 ^ 0x5a9),
                                            (char) ((noise114 & 0x874c) + (0x874c | noise114)), len115, out27);
                                    names3[9] = (String) out27[0];
                                    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                                    int start116 = (currentThreadTimeMillis1 < -1L ? -1
                                            : currentThreadTimeMillis1 == -1L ? 0 : 1) + 1459;
                                    int noise117 = -(-(ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    int rgb = Color.rgb(0, 0, 0);
                                    Object[] out28 = new Object[1];
                                    decode(start116, (char) (((noise117 | 0x50ad) << 1) - (noise117 ^ 0x50ad)),
                                            ((rgb | 0x100000b) << 1) - (0x100000b ^ rgb), out28);
                                    names3[10] = (String) out28[0];
                                    int start118 = TextUtils.indexOf("", '0', 0, 0) + 1472;
                                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int noise119 = -(globalActionKeyTimeout1 < 0L ? -1
                                            : globalActionKeyTimeout1 == 0L ? 0 : 1);
                                    int noise120 = -View.resolveSize(0, 0);
                                    Object[] out29 = new Object[1];
                                    decode(start118, (char) ((noise119 ^ 1) + ((noise119 & 1) << 1)),
                                            (noise120 ^ 0xb) + ((noise120 & 0xb) << 1), out29);
                                    names3[11] = (String) out29[0];
                                    int start121 = 1481 - TextUtils.indexOf("", '0', 0);
                                    char salt15 = (char) View.MeasureSpec.getMode(0);
                                    int len122 = 11 - ~-(ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1;
                                    Object[] out30 = new Object[1];
                                    decode(start121, salt15, len122, out30);
                                    names3[12] = (String) out30[0];
                                    int start123 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1493;
                                    char salt16 = (char) View.resolveSize(0, 0);
                                    float maxVolume1 = AudioTrack.getMaxVolume();
                                    int len124 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 10;
                                    Object[] out31 = new Object[1];
                                    decode(start123, salt16, len124, out31);
                                    names3[13] = (String) out31[0];
                                    int noise125 = -(-TextUtils.getOffsetAfter("", 0));
                                    char salt17 = (char) ExpandableListView.getPackedPositionType(0L);
                                    int noise126 = -(android.os.Process.myTid() >> 22);
                                    Object[] out32 = new Object[1];
                                    decode((noise125 ^ 0x5e0) + ((noise125 & 0x5e0) << 1), salt17,
                                            ((noise126 | 0xb) << 1) - (noise126 ^ 0xb), out32);
                                    names3[14] = (String) out32[0];
                                    int noise127 = -TextUtils.indexOf("", '0');
                                    float scrollFriction3 = ViewConfiguration.getScrollFriction();
                                    char salt18 = (char) (-1
                                            - ~-(-(scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1)) - 1);
                                    int noise128 = -Color.red(0);
                                    Object[] out33 = new Object[1];
                                    decode(((noise127 | 0x5ea) << 1) - (noise127 ^ 0x5ea), salt18,
                                            (noise128 ^ 0xb) + ((noise128 & 0xb) << 1), out33);
                                    names3[15] = (String) out33[0];
                                    int start129 = 1525 - ImageFormat.getBitsPerPixel(0);
                                    char salt19 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int alpha = Color.alpha(0);
                                    Object[] out34 = new Object[1];
                                    decode(start129, salt19, (alpha ^ 0xb) + ((alpha & 0xb) << 1), out34);
                                    names3[16] = (String) out34[0];
                                    names2[0] = names3;
                                    String[] names4 = new String[2];
                                    int noise130 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                    int noise131 = -(-(ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    int len132 = 22 - ~-TextUtils.indexOf("", "", 0) - 1;
                                    Object[] out35 = new Object[1];
                                    decode((noise130 & 0x600) + (noise130 | 0x600),
                                            (char) ((noise131 & 0x6c2e) + (noise131 | 0x6c2e)), len132, out35);
                                    names4[0] = (String) out35[0];
                                    int noise133 = -Color.rgb(0, 0, 0);
                                    float scrollFriction4 = ViewConfiguration.getScrollFriction();
                                    int noise134 = -(-(scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1));
                                    int len135 = 7 - ~-TextUtils.getOffsetAfter("", 0) - 1;
                                    Object[] out36 = new Object[1];
                                    // -Color.rgb(0, 0, 0) is 0x01000000 and ~0xfff9e8 is
                                    // 0xff000617, so the sum wraps to 0x617 = 1559.
                                    decode((noise133 ^ 0xff000617) + ((~0xfff9e8 & noise133) << 1),
                                            (char) (((noise134 | 0xffffffff) << 1) - ~noise134), len135, out36);
                                    names4[1] = (String) out36[0];
                                    names2[1] = names4;
                                    String[] names5 = new String[2];
                                    int start136 = 1566 - ~-View.combineMeasuredStates(0, 0) - 1;
                                    int noise137 = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int noise138 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                    Object[] out37 = new Object[1];
                                    decode(start136, (char) ((noise137 & 0xe4d1) + (0xe4d1 | noise137)),
                                            (noise138 & 0x11) + (noise138 | 0x11), out37);
                                    names5[0] = (String) out37[0];
                                    int noise139 = ViewConfiguration.getLongPressTimeout() >> 16;
                                    char salt20 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int len140 = 20 - ~-(-KeyEvent.normalizeMetaState(0)) - 1;
                                    Object[] out38 = new Object[1];
                                    decode((noise139 & 0x630) + (noise139 | 0x630), salt20, len140, out38);
                                    names5[1] = (String) out38[0];
                                    names2[2] = names5;
                                    String[] names6 = new String[2];
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int noise141 = -(-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    char salt21 = (char) (60319 - View.MeasureSpec.getSize(0));
                                    float complexToFloat1 = TypedValue.complexToFloat(0);
                                    int len142 = 15 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                                    Object[] out39 = new Object[1];
                                    decode(((noise141 | 0x643) << 1) - (noise141 ^ 0x643), salt21, len142, out39);
                                    names6[0] = (String) out39[0];
                                    // -16775597 - ~-Color.rgb(0, 0, 0) - 1 adds 16777216, so the
                                    // offset is 1619.
                                    int start143 = -16775597 - ~-Color.rgb(0, 0, 0) - 1;
                                    int noise144 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int len145 = 15 - ~-Color.blue(0) - 1;
                                    Object[] out40 = new Object[1];
                                    decode(start143, (char) ((noise144 ^ 0x8f57) + ((0x8f57 & noise144) << 1)), len145,
                                            out40);
                                    names6[1] = (String) out40[0];
                                    names2[3] = names6;
                                    String[] names7 = new String[4];
                                    int noise146 = -KeyEvent.getDeadChar(0, 0);
                                    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int noise147 = -(globalActionKeyTimeout2 < 0L ? -1
                                            : globalActionKeyTimeout2 == 0L ? 0 : 1);
                                    int len148 = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    Object[] out41 = new Object[1];
                                    decode((noise146 ^ 0x662) + ((noise146 & 0x662) << 1),
                                            (char) ((noise147 ^ 0x8eff) + ((0x8eff & noise147) << 1)), len148, out41);
                                    names7[0] = (String) out41[0];
                                    int start149 = TextUtils.indexOf("", '0', 0, 0) + 1646;
                                    char salt22 = (char) (46668 - ~-(-AndroidCharacter.getMirror('0')) - 1);
                                    int len150 = 15 - View.getDefaultSize(0, 0);
                                    Object[] out42 = new Object[1];
                                    decode(start149, salt22, len150, out42);
                                    names7[1] = (String) out42[0];
                                    int noise151 = -(-KeyEvent.normalizeMetaState(0));
                                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char salt23 = (char) (complexToFraction1 > 0.0F ? 1
                                            : complexToFraction1 == 0.0F ? 0 : -1);
                                    int noise152 = ViewConfiguration.getPressedStateDuration() >> 16;
                                    Object[] out43 = new Object[1];
                                    decode((noise151 & 0x67c) + (noise151 | 0x67c), salt23,
                                            (noise152 & 0x10) + (noise152 | 0x10), out43);
                                    names7[2] = (String) out43[0];
                                    float maxVolume2 = AudioTrack.getMaxVolume();
                                    int noise153 = -(maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
                                    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                    char salt24 = (char) ((currentThreadTimeMillis2 < -1L ? -1
                                            : currentThreadTimeMillis2 == -1L ? 0 : 1) + 42304);
                                    int len154 = View.combineMeasuredStates(0, 0) + 15;
                                    Object[] out44 = new Object[1];
                                    decode((noise153 & 0x68d) + (noise153 | 0x68d), salt24, len154, out44);
                                    names7[3] = (String) out44[0];
                                    names2[4] = names7;
                                    String[][] names8 = names2;
                                    // Rows 2 to 4 are skipped when filtered155 is set, that is on
                                    // API 29 and above. Below API 29 all five rows are checked.
                                    boolean[] enabled = {true, true, false, false, false};
                                    AbstractCollection collection = new ArrayList<>();
                                    int filtered155;
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        filtered155 = 1;
                                    } else {
                                        filtered155 = 0;
                                    }
                                    // Overwritten on each hit, as in the first table, so the code
                                    // reflects the latest hit.
                                    int code156 = baseline;
                                    int pos157 = 0;
                                    // Hits so far in this table.
                                    int count158 = 0;
                                    // each row: getter name followed by the values it is compared with
                                    while (pos157 < 5) {
                                        String[][] names9;
                                        boolean[] enabled1;
                                        int filtered159;
                                        // A skipped row leaves every carried variable unchanged.
                                        if (filtered155 != 0 && !enabled[pos157]) {
                                            names9 = names8;
                                            enabled1 = enabled;
                                            filtered159 = filtered155;
                                            alphabet10 = alphabet4;
                                        } else {
                                            String[] names10 = names8[pos157];
                                            String text11 = names10[0];
                                            // Accepted values for this row: every entry after the
                                            // getter name.
                                            String[] names11 = Arrays.copyOfRange(names10, 1, names10.length);
                                            Object handle2;
                                            // Labeled blocks trace the nested failure paths. A
                                            // successful invoke breaks out of resolved with
                                            // handle2 set, and every other path reaches handle2 =
                                            // null. Each path assigns names9, enabled1,
                                            // filtered159 and alphabet10, which Java's
                                            // definite-assignment rule requires. They hold the
                                            // same values as the variables they copy and are
                                            // written back at the end of the row.
                                            resolved: {
                                                failed: {
                                                    lookupFailed: {
                                                        classFailed: {
                                                            int start160;
                                                            char salt25;
                                                            int len161;
                                                            try {
                                                                float minVolume1 = AudioTrack.getMinVolume();
                                                                start160 = 1197 - ~(minVolume1 > 0.0F ? 1
                                                                        : minVolume1 == 0.0F ? 0 : -1) - 1;
                                                                float maxVolume3 = AudioTrack.getMaxVolume();
                                                                int noise162 = -(maxVolume3 > 0.0F ? 1
                                                                        : maxVolume3 == 0.0F ? 0 : -1);
                                                                salt25 = (char) (((noise162 | 0x8d57) << 1) - (noise162 ^ 0x8d57));
                                                                int noise163 = -(-KeyEvent.normalizeMetaState(0));
                                                                names9 = names8;
                                                                len161 = (noise163 ^ 0x1a) + ((noise163 & 0x1a) << 1);
                                                            } catch (Exception e) {
                                                                names9 = names8;
                                                                break classFailed;
                                                            }
                                                            Class type26;
                                                            int start162;
                                                            char salt27;
                                                            int len163;
                                                            try {
                                                                Object[] out45 = new Object[1];
                                                                decode(start160, salt25, len161, out45);
                                                                type26 = Class.forName((String) out45[0]);
                                                                int noise164 = -(-ExpandableListView.getPackedPositionType(0L));
                                                                start162 = (noise164 & 0x4c7) + (noise164 | 0x4c7);
                                                                salt27 = (char) (android.os.Process.myTid() >> 22);
                                                                float complexToFloat2 = TypedValue.complexToFloat(0);
                                                                int noise165 = -(-(complexToFloat2 > 0.0F ? 1
                                                                        : complexToFloat2 == 0.0F ? 0 : -1));
                                                                len163 = (noise165 & 0x12) + (noise165 | 0x12);
                                                                enabled1 = enabled;
                                                            } catch (Exception e) {
                                                                break classFailed;
                                                            }
                                                            invokeFailed: {
                                                                Object handle3;
                                                                int start164;
                                                                char salt28;
                                                                int pressedStateDuration;
                                                                Exception e;
                                                                try {
                                                                    Object[] out45 = new Object[1];
                                                                    decode(start162, salt27, len163, out45);
                                                                    // A static no-argument call that returns the
                                                                    // receiver for the method resolved below.
                                                                    handle3 = type26.getMethod((String) out45[0])
                                                                            .invoke(null, (Object[]) null);
                                                                    start164 = 1691 - ~View.MeasureSpec.getMode(0) - 1;
                                                                    salt28 = (char) ((ViewConfiguration.getMaximumFlingVelocity()
                                                                            >> 16) + 62455);
                                                                    pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                                                                } catch (Exception e1) {
                                                                    e = e1;
                                                                    break invokeFailed;
                                                                }
                                                                int counter165 = flowState;
                                                                int counter166 = (counter165 ^ 0x2d) + ((counter165 & 0x2d) << 1);
                                                                flowCounter = counter166 % 128;
                                                                int parity167 = counter166 % 2;
                                                                String text12;
                                                                try {
                                                                    if (parity167 != 0) {
                                                                        int len168 = 5 - pressedStateDuration / 16;
                                                                        Object[] out45 = new Object[1];
                                                                        decode(start164, salt28, len168, out45);
                                                                        text12 = (String) out45[0];
                                                                    } else {
                                                                        int noise168 = -(pressedStateDuration >> 16);
                                                                        Object[] out45 = new Object[1];
                                                                        decode(start164, salt28,
                                                                                (noise168 ^ 5) + ((noise168 & 5) << 1), out45);
                                                                        text12 = (String) out45[0];
                                                                    }
                                                                } catch (Exception e1) {
                                                                    e = e1;
                                                                    break invokeFailed;
                                                                }
                                                                Throwable e1;
                                                                callFailed: {
                                                                    setupFailed: {
                                                                        Object[] out45;
                                                                        int start168;
                                                                        char salt29;
                                                                        int len169;
                                                                        try {
                                                                            out45 = new Object[]{text12};
                                                                            start168 = 1241
                                                                                    - ~-(-(KeyEvent.getMaxKeyCode() >> 16))
                                                                                    - 1;
                                                                            int rgb1 = Color.rgb(0, 0, 0);
                                                                            // 0xFF000000 + 0x01000000 wraps to 0, so this salt
                                                                            // is 0.
                                                                            salt29 = (char) ((rgb1 & 0x1000000)
                                                                                    + (0x1000000 | rgb1));
                                                                            len169 = 23
                                                                                    - ~-(ViewConfiguration.getLongPressTimeout()
                                                                                    >> 16) - 1;
                                                                            filtered159 = filtered155;
                                                                        } catch (Throwable e2) {
                                                                            e1 = e2;
                                                                            filtered159 = filtered155;
                                                                            break setupFailed;
                                                                        }
                                                                        Class type30;
                                                                        int start170;
                                                                        char salt31;
                                                                        int len171;
                                                                        try {
                                                                            Object[] out46 = new Object[1];
                                                                            decode(start168, salt29, len169, out46);
                                                                            type30 = Class.forName((String) out46[0]);
                                                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                            start170 = 1697 - (elapsedCpuTime < 0L ? -1
                                                                                    : elapsedCpuTime == 0L ? 0 : 1);
                                                                            float scrollFriction5 = ViewConfiguration.getScrollFriction();
                                                                            salt31 = (char) (27845 - ~-(scrollFriction5 > 0.0F
                                                                                    ? 1 : scrollFriction5 == 0.0F ? 0 : -1)
                                                                                    - 1);
                                                                            int noise172 = -(ViewConfiguration.getScrollBarFadeDuration()
                                                                                    >> 16);
                                                                            len171 = (noise172 ^ 0x10) + ((noise172 & 0x10) << 1);
                                                                            alphabet10 = alphabet4;
                                                                        } catch (Throwable e2) {
                                                                            e1 = e2;
                                                                            break setupFailed;
                                                                        }
                                                                        try {
                                                                            Object[] out46 = new Object[1];
                                                                            decode(start170, salt31, len171, out46);
                                                                            // handle3 is the receiver here. The call returns the
                                                                            // object whose named getter is read in the match
                                                                            // step.
                                                                            handle2 = type30.getMethod((String) out46[0],
                                                                                    String.class).invoke(handle3, out45);
                                                                            break resolved;
                                                                        } catch (Throwable e2) {
                                                                            e1 = e2;
                                                                            break callFailed;
                                                                        }
                                                                    }
                                                                    alphabet10 = alphabet4;
                                                                }
                                                                try {
                                                                    // An Exception cause, or the throwable itself when
                                                                    // there is no cause, is caught and turned into a
                                                                    // failed lookup. An Error cause escapes.
                                                                    Throwable cause = e1.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e1;
                                                                } catch (Exception e2) {
                                                                    break failed;
                                                                }
                                                            }
                                                            break lookupFailed;
                                                        }
                                                        enabled1 = enabled;
                                                    }
                                                    filtered159 = filtered155;
                                                    alphabet10 = alphabet4;
                                                }
                                                handle2 = null;
                                            }
                                            String text12;
                                            matched: {
                                                if (handle2 == null) {
                                                    text12 = "";
                                                } else {
                                                    noMatch: {
                                                        String text13;
                                                        int length4;
                                                        int pos160;
                                                        Exception e;
                                                        try {
                                                            // Calls the public no-argument method named by the
                                                            // row on handle2's runtime class; it must return a
                                                            // String.
                                                            text13 = (String) handle2.getClass().getMethod(text11).invoke(handle2);
                                                            length4 = names11.length;
                                                            pos160 = 0;
                                                        } catch (Exception e1) {
                                                            e = e1;
                                                            break noMatch;
                                                        }
                                                        while (true) {
                                                            try {
                                                                if (pos160 >= length4) {
                                                                    break;
                                                                }
                                                            } catch (Exception e1) {
                                                                e = e1;
                                                                break;
                                                            }
                                                            int counter161 = flowCounter;
                                                            int counter162 = ((counter161 | 0xb) << 1) - (counter161 ^ 0xb);
                                                            flowState = counter162 % 128;
                                                            int parity163 = counter162 % 2;
                                                            try {
                                                                text12 = names11[pos160];
                                                                // A value matches if it equals an accepted value
                                                                // ignoring case, or ends with it. endsWith is
                                                                // case-sensitive.
                                                                if (text13.equalsIgnoreCase(text12)) {
                                                                    break matched;
                                                                }
                                                                if (text13.endsWith(text12)) {
                                                                    break matched;
                                                                }
                                                                // -15, then -1 + 18 - 1, a step of +1.
                                                                pos160 -= 15;
                                                                pos160 = pos160 - 1 + 18 - 1;
                                                            } catch (Exception e1) {
                                                                e = e1;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // No accepted value matched, or the getter call
                                                    // failed.
                                                    text12 = null;
                                                }
                                            }
                                            if (text12 != null) {
                                                // (p & 0x64) + (p | 0x64) is p + 100, so row 1 gives
                                                // seed ^ 101.
                                                int mask160 = (pos157 & 0x64) + (pos157 | 0x64);
                                                code156 = ~mask160 & seed | mask160 & ~seed;
                                                StringBuilder builder = new StringBuilder().append(text11);
                                                int start161 = (android.os.Process.myTid() >> 22) + 1161;
                                                char salt25 = (char) TextUtils.indexOf("", "", 0, 0);
                                                float maxVolume3 = AudioTrack.getMaxVolume();
                                                int len162 = maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1;
                                                Object[] out45 = new Object[1];
                                                decode(start161, salt25, len162, out45);
                                                collection.add(builder.append((String) out45[0]).append(text12).toString());
                                                // The second hit ends the scan and returns both hits
                                                // in slot 3. A single hit is not enough to trip.
                                                if ((++count158 > 1 ? 0 : 1) != 1) {
                                                    Object[] out46 = new Object[4];
                                                    out46[0] = new int[1];
                                                    out46[1] = new int[1];
                                                    out17 = out46;
                                                    ((int[]) out17[0])[0] = seed;
                                                    ((int[]) out17[1])[0] = code156;
                                                    out17[2] = null;
                                                    out17[3] = collection;
                                                    break scanResult;
                                                }
                                            }
                                        }
                                        // Adds 0x2e (46) and then 0xffffffd3 (-45), moving one row
                                        // at a time.
                                        int next160 = (pos157 ^ 0x2e) + ((pos157 & 0x2e) << 1);
                                        pos157 = (next160 ^ 0xffffffd3) + ((next160 & ~0x2c) << 1);
                                        names8 = names9;
                                        enabled = enabled1;
                                        filtered155 = filtered159;
                                        alphabet4 = alphabet10;
                                    }
                                    alphabet10 = alphabet4;
                                    if (count158 > 1) {
                                        Object[] out45 = new Object[4];
                                        out45[0] = new int[1];
                                        out45[1] = new int[1];
                                        out17 = out45;
                                        ((int[]) out17[0])[0] = seed;
                                        ((int[]) out17[1])[0] = code156;
                                        out17[2] = null;
                                        out17[3] = collection;
                                        break scanResult;
                                    }
                                    Object[] out45 = new Object[4];
                                    out45[0] = new int[1];
                                    out45[1] = new int[1];
                                    out17 = out45;
                                    ((int[]) out17[0])[0] = seed;
                                    ((int[]) out17[1])[0] = seed;
                                    out17[2] = null;
                                    out17[3] = null;
                                    break scanResult;
                                }
                                Object[] out18 = new Object[4];
                                out18[0] = new int[1];
                                out18[1] = new int[1];
                                out17 = out18;
                                ((int[]) out17[0])[0] = seed;
                                ((int[]) out17[1])[0] = seed;
                                out17[2] = null;
                                out17[3] = null;
                                alphabet10 = alphabet4;
                            }
                            int code91 = ((int[]) out17[1])[0];
                            // A trip from the second table returns its list in slot 3, not in slot
                            // 2 as the first table does.
                            if (code91 != seed) {
                                Object[] out18 = new Object[4];
                                out18[0] = new int[1];
                                out18[1] = new int[1];
                                Object[] out19 = out18;
                                List list = (List) out17[3];
                                ((int[]) out19[0])[0] = seed;
                                ((int[]) out19[1])[0] = code91;
                                out19[2] = null;
                                out19[3] = list;
                                return out19;
                            }
                            // Next check: the result of a static String getter is fed to the
                            // (String, int) probe under cache key -251731662, with 42. A null
                            // getter result gives digest 0.
                            int noise92 = -Color.red(0);
                            char salt11 = (char) (8097 - ~-(-(android.os.Process.myTid() >> 22)) - 1);
                            int noise93 = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            Object[] out18 = new Object[1];
                            decode((noise92 & 0x1bf) + (noise92 | 0x1bf), salt11, ((noise93 | 0x10) << 1) - (noise93 ^ 0x10),
                                    out18);
                            // The name passed to the getter; the getter's result becomes the
                            // probe's String argument.
                            String text11 = (String) out18[0];
                            String text12;
                            try {
                                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                char salt12 = (char) (27073 - ~-(-(ViewConfiguration.getScrollDefaultDelay() >> 16)) - 1);
                                int noise94 = -(-Color.alpha(0));
                                Object[] out19 = new Object[1];
                                decode(((resolveSizeAndState | 0xcd) << 1) - (resolveSizeAndState ^ 0xcd),
                                        salt12, (noise94 ^ 0x1b) + ((noise94 & 0x1b) << 1), out19);
                                Class<?> type13 = Class.forName((String) out19[0]);
                                int noise95 = -(-TextUtils.indexOf("", '0', 0, 0));
                                char salt14 = (char) Drawable.resolveOpacity(0, 0);
                                int len96 = 3 - ~(ViewConfiguration.getEdgeSlop() >> 16) - 1;
                                Object[] out20 = new Object[1];
                                decode((noise95 ^ 0xe9) + ((noise95 & 0xe9) << 1), salt14, len96, out20);
                                Method declaredMethod = type13.getDeclaredMethod((String) out20[0], String.class);
                                declaredMethod.setAccessible(true);
                                text12 = (String) declaredMethod.invoke(null, text11);
                            } catch (Exception e) {
                                text12 = null;
                            }
                            String alphabet13;
                            int digest94;
                            if (text12 != null) {
                                long probe5;
                                try {
                                    Object[] out19 = new Object[2];
                                    // A fixed int argument of 42, the same value used on one of
                                    // the seventh check's two paths.
                                    out19[1] = 42;
                                    out19[0] = text12;
                                    Object[] out20 = out19;
                                    // Same cache key and signature as the two probes in the
                                    // seventh check; the first resolution wins.
                                    Object handle2 = ReflectCache.methods.get(-251731662);
                                    if (handle2 == null) {
                                        Class type12 = (Class) ReflectCache.loadClass(View.resolveSize(0, 0)
                                                + 3, (char) (17967 - (android.os.Process.myTid() >> 22)),
                                                972 - TextUtils.indexOf("", "", 0, 0));
                                        byte tmp = (byte) (NAME_SEED & 0xa);
                                        byte tmp1 = (byte) (tmp - 2);
                                        Object[] out21 = new Object[1];
                                        decodeName(tmp, tmp1, (byte) tmp1, out21);
                                        handle2 = type12.getMethod((String) out21[0], String.class, int.class);
                                        ReflectCache.methods.put(-251731662, handle2);
                                    }
                                    probe5 = (Long) ((Method) handle2).invoke(null, out20);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int gidForName = android.os.Process.getGidForName("");
                                float minVolume1 = AudioTrack.getMinVolume();
                                char salt12 = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                                float scrollFriction3 = ViewConfiguration.getScrollFriction();
                                int len95 = 29 - ~-(-(scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1)) - 1;
                                Object[] out19 = new Object[1];
                                decode(((gidForName | 0x151) << 1) - (gidForName ^ 0x151), salt12, len95, out19);
                                // The key is decoded through alphabet10, which carries the same
                                // string as alphabet.
                                char[] hex5 = ((String) out19[0]).toCharArray();
                                int keyLen96 = hex5.length / 2;
                                byte[] key20 = new byte[keyLen96];
                                int pos97 = 0;
                                while (true) {
                                    int length3 = hex5.length;
                                    if ((pos97 < ~length3 + ((length3 & ~0) << 1) ? 1 : 0) == 0) {
                                        break;
                                    }
                                    char ch13 = hex5[pos97];
                                    String alphabet14 = alphabet10;
                                    int indexOf = alphabet14.indexOf(ch13);
                                    int indexOf1 = alphabet14.indexOf(hex5[(pos97 ^ 1) + ((pos97 & 1) << 1)]);
                                    key20[pos97 / 2] = (byte) (indexOf << 4 | indexOf1);
                                    pos97 = ((pos97 | 2) << 1) - (pos97 ^ 2);
                                }
                                alphabet13 = alphabet10;
                                byte[] input21 = new byte[8];
                                for (int pos98 = 7; pos98 >= 0; pos98 = ((pos98 & ~0) << 1) + ~pos98) {
                                    input21[pos98] = (byte) (int) (probe5 & 0xffL);
                                    probe5 >>= 8;
                                }
                                byte[] box22 = new byte[256];
                                int prev98;
                                for (int pos99 = 0; pos99 < 256; pos99 = (prev98 ^ 0x25) + ((prev98 & 0x25) << 1)) {
                                    box22[pos99] = (byte) pos99;
                                    prev98 = (pos99 & ~0x23) + (pos99 | 0xffffffdc);
                                }
                                int pos99 = 0;
                                int j100 = 0;
                                while (pos99 < 256) {
                                    int acc101 = j100 & 0xff;
                                    byte tmp = box22[pos99];
                                    int sum102 = (acc101 ^ tmp) + ((acc101 & tmp) << 1);
                                    int add103 = -(-key20[pos99 % keyLen96]);
                                    int j104 = ((sum102 | add103) << 1) - (add103 ^ sum102) & 0xff;
                                    byte tmp1 = box22[pos99];
                                    box22[pos99] = box22[j104];
                                    box22[j104] = tmp1;
                                    pos99++;
                                    j100 = j104;
                                }
                                byte[] output23 = new byte[8];
                                int pos101 = 0;
                                int x102 = 0;
                                int y103 = 0;
                                while (pos101 < 8) {
                                    int x104 = ((x102 | 1) << 1) - (x102 ^ 1) & 0xff;
                                    y103 = box22[x104] + y103 & 0xff;
                                    byte tmp = box22[x104];
                                    box22[x104] = box22[y103];
                                    box22[y103] = tmp;
                                    byte tmp1 = box22[x104];
                                    byte tmp2 = box22[y103];
                                    byte tmp3 = (byte) ((tmp1 & tmp2) + (tmp1 | tmp2));
                                    byte tmp4 = input21[pos101];
                                    output23[pos101] = (byte) (tmp3 & ~tmp4 | ~tmp3 & tmp4);
                                    int next105 = (pos101 ^ 0xffffffa6) + ((pos101 & ~0x59) << 1);
                                    pos101 = ((next105 | 0x5b) << 1) - (next105 ^ 0x5b);
                                    x102 = x104;
                                }
                                long packed5 = 0L;
                                int prev104;
                                // The net step is +1: minus 55, minus 1, then plus 0x39 (57).
                                for (int pos105 = 0; pos105 < 8; pos105 = (prev104 | 0x39) + (prev104 & 0x39)) {
                                    int counter106 = flowCounter + 86 - 1;
                                    flowState = counter106 % 128;
                                    long packed6;
                                    byte tmp;
                                    int mask107;
                                    if (counter106 % 2 == 0) {
                                        packed6 = packed5 >> 32;
                                        tmp = output23[pos105];
                                        mask107 = 8836;
                                    } else {
                                        packed6 = packed5 << 8;
                                        tmp = output23[pos105];
                                        mask107 = 255;
                                    }
                                    packed5 = packed6 | tmp & mask107;
                                    pos105 -= 55;
                                    prev104 = pos105 - 1;
                                }
                                // Here the fold is the plain OR of the two masked halves.
                                digest94 = (int) (packed5 >> 32) & 0x55aa55aa | (int) packed5 & 0xaa55aa55;
                            } else {
                                alphabet13 = alphabet10;
                                digest94 = 0;
                            }
                            // The 19-name scan runs unless the digest equals one of two fixed
                            // values. A null getter result (digest 0) always runs it.
                            if ((digest94 != 1986687685 && digest94 != -1514516938 ? 0 : 1) == 0) {
                                // 19 names probed one by one. The first one found sets the mask to
                                // 130 + its index.
                                String[] names2 = new String[19];
                                int start95 = 1712 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char salt12 = (char) Color.red(0);
                                int len96 = TextUtils.indexOf("", '0') + 15;
                                Object[] out19 = new Object[1];
                                decode(start95, salt12, len96, out19);
                                names2[0] = (String) out19[0];
                                int start97 = 1726 - ~-(-Color.green(0)) - 1;
                                char salt13 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int noise98 = -(-(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                Object[] out20 = new Object[1];
                                decode(start97, salt13, ((noise98 | 0x1a) << 1) - (noise98 ^ 0x1a), out20);
                                names2[1] = (String) out20[0];
                                int noise99 = -(byte) KeyEvent.getModifierMetaStateMask();
                                char salt14 = (char) ExpandableListView.getPackedPositionGroup(0L);
                                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                                int len100 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 16;
                                Object[] out21 = new Object[1];
                                decode((noise99 & 0x6d7) + (noise99 | 0x6d7), salt14, len100, out21);
                                names2[2] = (String) out21[0];
                                int start101 = 1769 - ~Gravity.getAbsoluteGravity(0, 0) - 1;
                                char salt15 = (char) View.resolveSize(0, 0);
                                int noise102 = -Color.green(0);
                                Object[] out22 = new Object[1];
                                decode(start101, salt15, ((noise102 | 0x11) << 1) - (noise102 ^ 0x11), out22);
                                names2[3] = (String) out22[0];
                                int noise103 = -KeyEvent.normalizeMetaState(0);
                                float complexToFloat1 = TypedValue.complexToFloat(0);
                                char salt16 = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                int noise104 = -(elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1);
                                Object[] out23 = new Object[1];
                                decode((noise103 & 0x6fa) + (noise103 | 0x6fa), salt16,
                                        ((noise104 | 0x10) << 1) - (noise104 ^ 0x10), out23);
                                names2[4] = (String) out23[0];
                                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start105 = (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 1801;
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                int noise106 = -(-Color.rgb(0, 0, 0));
                                Object[] out24 = new Object[1];
                                decode(start105,
                                        (char) (((offsetBefore | 0x6760) << 1) - (offsetBefore ^ 0x6760)),
                                        ((noise106 | 0x1000025) << 1) - (0x1000025 ^ noise106), out24);
                                names2[5] = (String) out24[0];
                                int noise107 = -(-(ViewConfiguration.getLongPressTimeout() >> 16));
                                char salt17 = (char) (2158 - KeyEvent.keyCodeFromString(""));
                                int len108 = 12 - ~-(-(ViewConfiguration.getLongPressTimeout() >> 16)) - 1;
                                Object[] out25 = new Object[1];
                                decode(((noise107 | 0x72e) << 1) - (noise107 ^ 0x72e), salt17, len108, out25);
                                names2[6] = (String) out25[0];
                                int noise109 = -(-(ViewConfiguration.getTouchSlop() >> 8));
                                int axisFromString = MotionEvent.axisFromString("");
                                int noise110 = ViewConfiguration.getWindowTouchSlop() >> 8;
                                Object[] out26 = new Object[1];
                                decode((noise109 & 0x73a) + (noise109 | 0x73a),
                                        (char) ((axisFromString ^ 0x58db) + ((axisFromString & 0x58db) << 1)),
                                        (noise110 ^ 0xd) + ((noise110 & 0xd) << 1), out26);
                                names2[7] = (String) out26[0];
                                int start111 = 1863 - TextUtils.indexOf("", "", 0, 0);
                                float length3 = PointF.length(0.0F, 0.0F);
                                int noise112 = -(length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                                int noise113 = -TextUtils.indexOf("", "");
                                Object[] out27 = new Object[1];
                                decode(start111, (char) ((noise112 ^ 0x370f) + ((noise112 & 0x370f) << 1)),
                                        (noise113 ^ 0x16) + ((noise113 & 0x16) << 1), out27);
                                names2[8] = (String) out27[0];
                                int noise114 = android.os.Process.myTid() >> 22;
                                char salt18 = (char) ExpandableListView.getPackedPositionType(0L);
                                int len115 = AndroidCharacter.getMirror('0') - 17;
                                Object[] out28 = new Object[1];
                                decode((noise114 & 0x75d) + (noise114 | 0x75d), salt18, len115, out28);
                                names2[9] = (String) out28[0];
                                int start116 = 1916 - ~-(-(KeyEvent.getMaxKeyCode() >> 16)) - 1;
                                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                                int noise117 = -(elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1);
                                int len118 = 11 - ~-android.os.Process.getGidForName("") - 1;
                                Object[] out29 = new Object[1];
                                decode(start116, (char) ((noise117 & 0x8ef4) + (0x8ef4 | noise117)), len118, out29);
                                names2[10] = (String) out29[0];
                                int indexOf = TextUtils.indexOf("", "", 0);
                                int noise119 = -TextUtils.lastIndexOf("", '0');
                                int offsetBefore1 = TextUtils.getOffsetBefore("", 0);
                                Object[] out30 = new Object[1];
                                decode((indexOf & 0x788) + (indexOf | 0x788),
                                        (char) ((noise119 ^ 0x46e8) + ((noise119 & 0x46e8) << 1)),
                                        ((offsetBefore1 | 0xc) << 1) - (offsetBefore1 ^ 0xc), out30);
                                names2[11] = (String) out30[0];
                                int noise120 = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                int noise121 = -(-KeyEvent.getDeadChar(0, 0));
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                Object[] out31 = new Object[1];
                                decode((noise120 & 0x794) + (noise120 | 0x794),
                                        (char) ((noise121 ^ 0x1a8) + ((noise121 & 0x1a8) << 1)),
                                        (capsMode & 0xc) + (capsMode | 0xc), out31);
                                names2[12] = (String) out31[0];
                                int noise122 = -(-(android.os.Process.getThreadPriority(0) + 21 - 1 >> 6));
                                int noise123 = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int noise124 = -(-View.resolveSizeAndState(0, 0, 0));
                                Object[] out32 = new Object[1];
                                decode((noise122 ^ 0x7a0) + ((noise122 & 0x7a0) << 1),
                                        (char) ((noise123 & 0x4076) + (noise123 | 0x4076)), (noise124 & 0xc) + (noise124 | 0xc), out32);
                                names2[13] = (String) out32[0];
                                int noise125 = -(-(ViewConfiguration.getTapTimeout() >> 16));
                                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                int noise126 = -(zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
                                int len127 = 12 - ~-(android.os.Process.myPid() >> 22) - 1;
                                Object[] out33 = new Object[1];
                                decode(((noise125 | 0x7ac) << 1) - (noise125 ^ 0x7ac),
                                        (char) (((noise126 | 0xecee) << 1) - (0xecee ^ noise126)), len127, out33);
                                names2[14] = (String) out33[0];
                                int noise128 = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                // -16777202 - ~-Color.rgb(0, 0, 0) - 1 is -16777202 + 16777216 =
                                // 14.
                                int len129 = -16777202 - ~-Color.rgb(0, 0, 0) - 1;
                                Object[] out34 = new Object[1];
                                decode(((noise128 | 0x7b8) << 1) - (noise128 ^ 0x7b8),
                                        (char) ((deadChar & 0x829c) + (0x829c | deadChar)), len129, out34);
                                names2[15] = (String) out34[0];
                                int noise130 = -(-Color.argb(0, 0, 0, 0));
                                int noise131 = -TextUtils.indexOf("", '0', 0, 0);
                                int noise132 = -(android.os.Process.getThreadPriority(0) + 21 - 1 >> 6);
                                Object[] out35 = new Object[1];
                                decode(((noise130 | 0x7c6) << 1) - (noise130 ^ 0x7c6),
                                        (char) ((noise131 & 0x8231) + (0x8231 | noise131)), (noise132 & 0xc) + (noise132 | 0xc), out35);
                                names2[16] = (String) out35[0];
                                int noise133 = -ImageFormat.getBitsPerPixel(0);
                                char salt19 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15925);
                                int noise134 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] out36 = new Object[1];
                                decode(((noise133 | 0x7d1) << 1) - (noise133 ^ 0x7d1), salt19,
                                        ((noise134 | 0x18) << 1) - (noise134 ^ 0x18), out36);
                                names2[17] = (String) out36[0];
                                int noise135 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                int noise136 = -TextUtils.lastIndexOf("", '0');
                                int packedPositionGroup1 = ExpandableListView.getPackedPositionGroup(0L);
                                Object[] out37 = new Object[1];
                                decode(((noise135 | 0x7e9) << 1) - (noise135 ^ 0x7e9),
                                        (char) (((noise136 | 0xe484) << 1) - (0xe484 ^ noise136)),
                                        ((packedPositionGroup1 | 0x1c) << 1) - (packedPositionGroup1 ^ 0x1c), out37);
                                names2[18] = (String) out37[0];
                                String[] names3 = names2;
                                int pos137 = 0;
                                while (true) {
                                    int found138;
                                    if (pos137 < 19) {
                                        String text14 = names3[pos137];
                                        long probe5;
                                        try {
                                            Object[] out38 = {text14};
                                            // Cache key -2092789629 holds a method with a single
                                            // String parameter, and its decodeName arguments are
                                            // fixed at zero.
                                            Object handle2 = ReflectCache.methods.get(-2092789629);
                                            if (handle2 == null) {
                                                Class type20 = (Class) ReflectCache.loadClass(MotionEvent.axisFromString("")
                                                        + 4,
                                                        (char) (ExpandableListView.getPackedPositionType(0L) + 9159),
                                                        638 - (ViewConfiguration.getTouchSlop() >> 8));
                                                byte tmp = (byte) 0;
                                                byte tmp1 = (byte) tmp;
                                                Object[] out39 = new Object[1];
                                                decodeName(tmp, tmp1, (byte) tmp1, out39);
                                                handle2 = type20.getMethod((String) out39[0], String.class);
                                                ReflectCache.methods.put(-2092789629, handle2);
                                            }
                                            probe5 = (Long) ((Method) handle2).invoke(null, out38);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        int start139 = 2054 - Color.green(0);
                                        int noise140 = -TextUtils.indexOf("", '0', 0);
                                        char salt20 = (char) (((noise140 | 0xffffffff) << 1) - ~noise140);
                                        int counter141 = flowCounter + 125;
                                        flowState = counter141 % 128;
                                        Object handle2;
                                        if (counter141 % 2 == 0) {
                                            int len142 = 70 >>> TextUtils.lastIndexOf("", '-');
                                            Object[] out38 = new Object[1];
                                            decode(start139, salt20, len142, out38);
                                            handle2 = out38[0];
                                        } else {
                                            int len142 = 29 - TextUtils.lastIndexOf("", '0');
                                            Object[] out38 = new Object[1];
                                            decode(start139, salt20, len142, out38);
                                            handle2 = out38[0];
                                        }
                                        char[] hex5 = ((String) handle2).toCharArray();
                                        int keyLen142 = hex5.length / 2;
                                        byte[] key20 = new byte[keyLen142];
                                        int prev143;
                                        // The net step is +2: prev143 adds 0xfffffff7 (-9), which
                                        // is ~8, and the update adds 0xb.
                                        for (int pos144 = 0; pos144 < hex5.length + 0 - 1; pos144 = (prev143 ^ 0xb)
                                                + ((prev143 & 0xb) << 1)) {
                                            int indexOf1 = alphabet13.indexOf(hex5[pos144]);
                                            int indexOf2 = alphabet13.indexOf(hex5[(pos144 ^ 1) + ((pos144 & 1) << 1)]);
                                            int slot145 = pos144 / 2;
                                            int shifted146 = indexOf1 << 4;
                                            key20[slot145] = (byte) (shifted146 ^ indexOf2 | shifted146 & indexOf2);
                                            prev143 = (pos144 ^ 0xfffffff7) + ((pos144 & ~8) << 1);
                                        }
                                        byte[] input21 = new byte[8];
                                        long packed5 = probe5;
                                        for (int pos144 = 7; pos144 >= 0; pos144--) {
                                            int counter145 = flowCounter;
                                            int counter146 = ((counter145 | 0xd) << 1) - (counter145 ^ 0xd);
                                            flowState = counter146 % 128;
                                            if (counter146 % 2 == 0) {
                                                input21[pos144] = (byte) (int) (packed5 % 255L);
                                            } else {
                                                input21[pos144] = (byte) (int) (packed5 & 0xffL);
                                            }
                                            packed5 >>= 8;
                                        }
                                        byte[] box22 = new byte[256];
                                        for (int pos144 = 0; pos144 < 256; pos144 = ((pos144 & 1) << 1) + (pos144 ^ 1)) {
                                            box22[pos144] = (byte) pos144;
                                        }
                                        int pos144 = 0;
                                        int j145 = 0;
                                        while (pos144 < 256) {
                                            int acc146 = j145 & 0xff;
                                            byte tmp = box22[pos144];
                                            int sum147 = ((acc146 | tmp) << 1) - (acc146 ^ tmp);
                                            int add148 = -(-key20[pos144 % keyLen142]);
                                            int j149 = (sum147 & add148) + (add148 | sum147) & 0xff;
                                            byte tmp1 = box22[pos144];
                                            box22[pos144] = box22[j149];
                                            box22[j149] = tmp1;
                                            // Adds 0x46 (70) and then 0xffffffbb (-69), which is
                                            // ~0x44, moving one step.
                                            int next150 = ((pos144 | 0x46) << 1) - (pos144 ^ 0x46);
                                            pos144 = (next150 ^ 0xffffffbb) + ((next150 & ~0x44) << 1);
                                            j145 = j149;
                                        }
                                        byte[] output23 = new byte[8];
                                        int pos146 = 0;
                                        int x147 = 0;
                                        int y148 = 0;
                                        while (pos146 < 8) {
                                            int x149 = ((x147 | 1) << 1) - (x147 ^ 1) & 0xff;
                                            byte tmp = box22[x149];
                                            int add150 = -(-y148);
                                            y148 = (tmp ^ add150) + ((add150 & tmp) << 1) & 0xff;
                                            byte tmp1 = box22[x149];
                                            box22[x149] = box22[y148];
                                            box22[y148] = tmp1;
                                            byte tmp2 = box22[x149];
                                            int add151 = -(-box22[y148]);
                                            output23[pos146] = (byte) ((byte) ((tmp2 ^ add151) + ((tmp2 & add151) << 1)) ^ input21[pos146]);
                                            pos146++;
                                            x147 = x149;
                                        }
                                        long packed6 = 0L;
                                        int prev149;
                                        // (p < 8 ? 13 : 70) != 70 is p < 8. prev149 equals pos150,
                                        // and the update adds 1.
                                        for (int pos150 = 0; (pos150 < 8 ? 13 : 70) != 70; pos150 = ((prev149 | 1) << 1)
                                                - (prev149 ^ 1)) {
                                            packed6 = packed6 << 8 | output23[pos150] & 0xff;
                                            prev149 = ((pos150 | 0) << 1) - (pos150 ^ 0);
                                        }
                                        int hi150 = (int) (packed6 >> 32) & 0x55aa55aa;
                                        int lo151 = (int) packed6 & 0xaa55aa55;
                                        // A zero fold falls through and records this name as
                                        // found. A nonzero fold moves on to the next name, unless
                                        // the name equals one specific decoded string. In that
                                        // case a second probe decides, and a zero fold there
                                        // breaks out of flagged and also records the name.
                                        flagged: {
                                            if ((hi150 & lo151 | hi150 ^ lo151) != 0) {
                                                int indexOf1 = TextUtils.indexOf("", '0', 0);
                                                int start152 = (indexOf1 & 0x7b9) + (indexOf1 | 0x7b9);
                                                int counter153 = flowState;
                                                int counter154 = (counter153 & 0x2d) + (counter153 | 0x2d);
                                                flowCounter = counter154 % 128;
                                                char salt21;
                                                int base155;
                                                int combineMeasuredStates;
                                                if (counter154 % 2 != 0) {
                                                    salt21 = (char) (33436 >>> android.os.Process.myPid() % 88);
                                                    base155 = 52;
                                                    combineMeasuredStates = View.combineMeasuredStates(1, 1);
                                                } else {
                                                    salt21 = (char) (33436 - ~(android.os.Process.myPid() >> 22) - 1);
                                                    base155 = 14;
                                                    combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                                }
                                                int len156 = base155 + combineMeasuredStates;
                                                Object[] out38 = new Object[1];
                                                decode(start152, salt21, len156, out38);
                                                // String.equals is an exact, case-sensitive
                                                // comparison.
                                                if (text14.equals((String) out38[0])) {
                                                    long probe6;
                                                    try {
                                                        Object[] out39 = {text14};
                                                        // Cache key -1670087803 holds a method with a single
                                                        // String parameter.
                                                        Object handle3 = ReflectCache.methods.get(-1670087803);
                                                        if (handle3 == null) {
                                                            int noise157 = View.MeasureSpec.makeMeasureSpec(0, 0) + 3;
                                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                            Class type22 = (Class) ReflectCache.loadClass(noise157,
                                                                    (char) ((currentThreadTimeMillis < -1L ? -1
                                                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 9158),
                                                                    638 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                                            byte tmp = (byte) (NAME_SEED & 0xa);
                                                            byte tmp1 = (byte) (tmp - 2);
                                                            Object[] out40 = new Object[1];
                                                            decodeName(tmp, tmp1, (byte) tmp1, out40);
                                                            handle3 = type22.getMethod((String) out40[0], String.class);
                                                            ReflectCache.methods.put(-1670087803,
                                                                    handle3);
                                                        }
                                                        probe6 = (Long) ((Method) handle3).invoke(null, out39);
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                    int noise157 = -(ViewConfiguration.getEdgeSlop() >> 16);
                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                    int noise158 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                                    int noise159 = -(-TextUtils.indexOf("", "", 0));
                                                    Object[] out39 = new Object[1];
                                                    decode((noise157 ^ 0x824) + ((noise157 & 0x824) << 1),
                                                            (char) ((noise158 ^ 0x67b) + ((noise158 & 0x67b) << 1)),
                                                            (noise159 ^ 0x1a) + ((noise159 & 0x1a) << 1), out39);
                                                    char[] hex6 = ((String) out39[0]).toCharArray();
                                                    int keyLen160 = hex6.length / 2;
                                                    byte[] key24 = new byte[keyLen160];
                                                    // ((p & 2) << 1) + (p ^ 2) is p + 2.
                                                    for (int pos161 = 0; pos161 < hex6.length - 1; pos161 = ((pos161 & 2) << 1)
                                                            + (pos161 ^ 2)) {
                                                        int indexOf2 = alphabet13.indexOf(hex6[pos161]);
                                                        int indexOf3 = alphabet13.indexOf(hex6[pos161 + 1]);
                                                        int slot162 = pos161 / 2;
                                                        int shifted163 = indexOf2 << 4;
                                                        key24[slot162] = (byte) (shifted163 & indexOf3 | shifted163 ^ indexOf3);
                                                    }
                                                    byte[] input25 = new byte[8];
                                                    long packed7 = probe6;
                                                    int prev161;
                                                    // The net step is -1: prev161 adds 0xffffffcd (-51),
                                                    // which is ~0x32, and the update adds 0x32 (50).
                                                    for (int pos162 = 7; pos162 >= 0; pos162 = (prev161 & 0x32) + (prev161 | 0x32)) {
                                                        input25[pos162] = (byte) (int) (packed7 & 0xffL);
                                                        packed7 >>= 8;
                                                        prev161 = (pos162 & ~0x32) + (pos162 | 0xffffffcd);
                                                    }
                                                    byte[] box26 = new byte[256];
                                                    // pos162 += 2 followed by pos162-- steps by one.
                                                    for (int pos162 = 0; (pos162 < 256 ? 1 : 0) != 0; pos162 += 2, pos162--) {
                                                        box26[pos162] = (byte) pos162;
                                                    }
                                                    int j162 = 0;
                                                    for (int pos163 = 0; pos163 < 256; pos163++) {
                                                        // Computes j + S[i] + key[i % keyLen], masked to
                                                        // 0..255.
                                                        j162 = (j162 & 0xff) - ~-(-box26[pos163]) - 1
                                                                - ~-(-key24[pos163 % keyLen160]) - 1 & 0xff;
                                                        byte tmp = box26[pos163];
                                                        box26[pos163] = box26[j162];
                                                        box26[j162] = tmp;
                                                    }
                                                    byte[] output27 = new byte[8];
                                                    int pos163 = 0;
                                                    int x164 = 0;
                                                    int y165 = 0;
                                                    while (pos163 < 8) {
                                                        x164 += 2;
                                                        x164 = x164 - 1 & 0xff;
                                                        int counter166 = flowState;
                                                        int counter167 = (counter166 & 0x47) + (counter166 | 0x47);
                                                        flowCounter = counter167 % 128;
                                                        if (counter167 % 2 != 0) {
                                                            y165 = box26[x164] / y165 & 0x6450;
                                                        } else {
                                                            byte tmp = box26[x164];
                                                            int add168 = -(-y165);
                                                            y165 = (tmp & add168) + (tmp | add168) & 0xff;
                                                        }
                                                        byte tmp = box26[x164];
                                                        box26[x164] = box26[y165];
                                                        box26[y165] = tmp;
                                                        byte tmp1 = box26[x164];
                                                        byte tmp2 = box26[y165];
                                                        byte tmp3 = (byte) ((tmp1 & tmp2) + (tmp1 | tmp2));
                                                        byte tmp4 = input25[pos163];
                                                        int mixed168 = (tmp3 | tmp4) & ~(tmp4 & tmp3);
                                                        int counter169 = flowCounter;
                                                        int counter170 = (counter169 ^ 0x67) + ((counter169 & 0x67) << 1);
                                                        flowState = counter170 % 128;
                                                        if (counter170 % 2 == 0) {
                                                            output27[pos163] = (byte) mixed168;
                                                            pos163 += 14;
                                                            pos163--;
                                                            continue;
                                                        }
                                                        output27[pos163] = (byte) mixed168;
                                                        pos163 -= 27;
                                                        int prev171 = pos163 - 1;
                                                        pos163 = ((prev171 | 0x1d) << 1) - (prev171 ^ 0x1d);
                                                    }
                                                    long packed8 = 0L;
                                                    for (int pos166 = 0; (pos166 < 8 ? 0 : 1) == 0; pos166 = ((pos166 & 1) << 1)
                                                            + (pos166 ^ 1)) {
                                                        packed8 = packed8 << 8 | output27[pos166] & 0xff;
                                                    }
                                                    // A zero fold means the second probe confirms the
                                                    // name.
                                                    if ((((int) (packed8 >> 32) & 0x55aa55aa | (int) packed8 & 0xaa55aa55) == 0
                                                            ? 0 : 1) != 1) {
                                                        break flagged;
                                                    }
                                                }
                                                // Adds 0xffffff94 (-108) and then 0x6d (109), moving
                                                // to the next name.
                                                int next157 = (pos137 & ~0x6b) + (pos137 | 0xffffff94);
                                                pos137 = (next157 & 0x6d) + (next157 | 0x6d);
                                                continue;
                                            }
                                        }
                                        found138 = pos137;
                                    } else {
                                        // -1 marks that no name was found.
                                        found138 = -1;
                                    }
                                    if (found138 >= 0) {
                                        // found + 0x82, XORed with seed: name 0 gives seed ^ 130
                                        // and name 18 gives seed ^ 148. The mask is never zero, so
                                        // the test below always holds once a name is found.
                                        int code139 = (found138 ^ 0x82) + ((found138 & 0x82) << 1) ^ seed;
                                        if (code139 != seed) {
                                            Object[] out38 = new Object[4];
                                            out38[0] = new int[1];
                                            out38[1] = new int[1];
                                            Object[] out39 = out38;
                                            ((int[]) out39[0])[0] = seed;
                                            ((int[]) out39[1])[0] = code139;
                                            int counter140 = flowCounter + 74 - 1;
                                            flowState = counter140 % 128;
                                            if (counter140 % 2 == 0) {
                                                out39[2] = null;
                                                out39[5] = null;
                                            } else {
                                                out39[2] = null;
                                                out39[3] = null;
                                            }
                                            return out39;
                                        }
                                    }
                                    // Reached only when no name was found; leaves the scan loop.
                                    break;
                                }
                            }
                            // Five rows. The first string of each row is paired with each later
                            // one, and each pair is passed to the (String, String) probe. The rows
                            // hold 2, 3, 2, 2 and 2 strings, giving six pairs.
                            String[][] names2 = new String[5][];
                            String[] names3 = new String[2];
                            int noise95 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                            int noise96 = -TextUtils.lastIndexOf("", '0');
                            int noise97 = -View.resolveSizeAndState(0, 0, 0);
                            Object[] out19 = new Object[1];
                            decode(((noise95 | 0x83e) << 1) - (noise95 ^ 0x83e),
                                    (char) ((noise96 & 0xa794) + (0xa794 | noise96)), (noise97 & 0xd) + (noise97 | 0xd), out19);
                            names3[0] = (String) out19[0];
                            int counter98 = flowState + 45;
                            flowCounter = counter98 % 128;
                            int parity99 = counter98 % 2;
                            int noise100 = -(ViewConfiguration.getEdgeSlop() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int noise101 = -(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int len102 = 5 - ~-(-(ViewConfiguration.getScrollDefaultDelay() >> 16)) - 1;
                            Object[] out20 = new Object[1];
                            decode(((0x84b | noise100) << 1) - (0x84b ^ noise100),
                                    (char) ((noise101 ^ 1) + ((noise101 & 1) << 1)), len102, out20);
                            names3[1] = (String) out20[0];
                            names2[0] = names3;
                            String[] names4 = new String[3];
                            float maxVolume1 = AudioTrack.getMaxVolume();
                            int noise103 = -(-(maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                            char salt12 = (char) (3713 - ~-View.MeasureSpec.getMode(0) - 1);
                            int len104 = Color.red(0) + 15;
                            Object[] out21 = new Object[1];
                            decode((noise103 ^ 0x84f) + ((noise103 & 0x84f) << 1), salt12, len104, out21);
                            names4[0] = (String) out21[0];
                            int start105 = Color.red(0) + 2143;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int noise106 = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int noise107 = -MotionEvent.axisFromString("");
                            Object[] out22 = new Object[1];
                            decode(start105, (char) ((noise106 ^ 0x92ad) + ((noise106 & 0x92ad) << 1)),
                                    ((noise107 | 0x12) << 1) - (noise107 ^ 0x12), out22);
                            names4[1] = (String) out22[0];
                            int trimmedLength = TextUtils.getTrimmedLength("");
                            float scrollFriction3 = ViewConfiguration.getScrollFriction();
                            int noise108 = -(scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1);
                            int noise109 = -Color.alpha(0);
                            Object[] out23 = new Object[1];
                            decode(((trimmedLength | 0x872) << 1) - (trimmedLength ^ 0x872),
                                    (char) (((noise108 | 1) << 1) - (noise108 ^ 1)), ((noise109 | 0xe) << 1) - (noise109 ^ 0xe), out23);
                            names4[2] = (String) out23[0];
                            names2[1] = names4;
                            String[] names5 = new String[2];
                            float maxVolume2 = AudioTrack.getMaxVolume();
                            int noise110 = -(-(maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1));
                            char salt13 = (char) View.combineMeasuredStates(0, 0);
                            int noise111 = -ExpandableListView.getPackedPositionChild(0L);
                            Object[] out24 = new Object[1];
                            decode(((noise110 | 0x87f) << 1) - (noise110 ^ 0x87f), salt13,
                                    (noise111 ^ 0x14) + ((noise111 & 0x14) << 1), out24);
                            names5[0] = (String) out24[0];
                            float minVolume1 = AudioTrack.getMinVolume();
                            int start112 = 2197 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                            int noise113 = -TextUtils.lastIndexOf("", '0', 0);
                            int noise114 = -ExpandableListView.getPackedPositionType(0L);
                            Object[] out25 = new Object[1];
                            decode(start112, (char) ((noise113 & 0x8361) + (noise113 | 0x8361)),
                                    (noise114 ^ 0xa) + ((noise114 & 0xa) << 1), out25);
                            names5[1] = (String) out25[0];
                            names2[2] = names5;
                            String[] names6 = new String[2];
                            int noise115 = -(-(ViewConfiguration.getTouchSlop() >> 8));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int noise116 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            int len117 = 11 - ~-(-View.resolveSize(0, 0)) - 1;
                            Object[] out26 = new Object[1];
                            decode(((noise115 | 0x89f) << 1) - (noise115 ^ 0x89f),
                                    (char) ((noise116 ^ 0x99de) + ((0x99de & noise116) << 1)), len117, out26);
                            names6[0] = (String) out26[0];
                            int noise118 = -Color.red(0);
                            char salt14 = (char) TextUtils.indexOf("", "");
                            int noise119 = -View.getDefaultSize(0, 0);
                            Object[] out27 = new Object[1];
                            decode(((noise118 | 0x8aa) << 1) - (noise118 ^ 0x8aa), salt14,
                                    (noise119 ^ 6) + ((noise119 & 6) << 1), out27);
                            names6[1] = (String) out27[0];
                            names2[3] = names6;
                            String[] names7 = new String[2];
                            int start120 = 2224 - ~(ViewConfiguration.getScrollDefaultDelay() >> 16) - 1;
                            char salt15 = (char) (18754 - View.resolveSizeAndState(0, 0, 0));
                            int len121 = 28 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] out28 = new Object[1];
                            decode(start120, salt15, len121, out28);
                            names7[0] = (String) out28[0];
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            int noise122 = -(complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                            char salt16 = (char) (33634 - ~-(ViewConfiguration.getJumpTapTimeout() >> 16) - 1);
                            int len123 = 10 - ~(ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1;
                            Object[] out29 = new Object[1];
                            decode((noise122 ^ 0x895) + ((noise122 & 0x895) << 1), salt16, len123, out29);
                            names7[1] = (String) out29[0];
                            names2[4] = names7;
                            String[][] names8 = names2;
                            int group124 = 0;
                            // Counts pairs across all rows, starting from 0 for the first pair; it
                            // forms the mask below.
                            int seen125 = -1;
                            // each row: first string paired with each of the following ones
                            groups: while (true) {
                                int code126;
                                if (group124 < 5) {
                                    String[] names9 = names8[group124];
                                    String text14 = names9[0];
                                    String[] names10 = Arrays.copyOfRange(names9, 1, names9.length);
                                    int length3 = names10.length;
                                    int pos127 = 0;
                                    while (true) {
                                        if ((pos127 < length3 ? 1 : 0) == 0) {
                                            // (g & 0x6b) + (g | 0x6b) - 105 - 1 is g + 107 - 106,
                                            // the next row.
                                            group124 = (group124 & 0x6b) + (group124 | 0x6b) - 105 - 1;
                                            continue groups;
                                        }
                                        String text15 = names10[pos127];
                                        seen125++;
                                        String[][] names11;
                                        long probe5;
                                        try {
                                            Object[] out30 = new Object[2];
                                            out30[1] = text15;
                                            out30[0] = text14;
                                            Object[] out31 = out30;
                                            // Shares cache key 1038454290 with the second and
                                            // fifth checks and with the later file fallback.
                                            Object handle2 = ReflectCache.methods.get(1038454290);
                                            if (handle2 != null) {
                                                names11 = names8;
                                            } else {
                                                int noise128 = 3 - ExpandableListView.getPackedPositionGroup(0L);
                                                char salt17 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                Class type18 = (Class) ReflectCache.loadClass(noise128, salt17,
                                                        963 - (packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1));
                                                byte tmp = (byte) (NAME_SEED & 0xa);
                                                byte tmp1 = (byte) (tmp - 2);
                                                names11 = names8;
                                                Object[] out32 = new Object[1];
                                                decodeName(tmp, tmp1, (byte) tmp1, out32);
                                                handle2 = type18.getMethod((String) out32[0], String.class, String.class);
                                                ReflectCache.methods.put(1038454290, handle2);
                                            }
                                            probe5 = (Long) ((Method) handle2).invoke(null, out31);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                                        char salt17 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int noise128 = packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1;
                                        Object[] out30 = new Object[1];
                                        decode((packedPositionChild ^ 0x3b)
                                                + ((packedPositionChild & 0x3b) << 1), salt17,
                                                (noise128 ^ 0x12) + ((noise128 & 0x12) << 1), out30);
                                        char[] hex5 = ((String) out30[0]).toCharArray();
                                        int keyLen129 = hex5.length / 2;
                                        byte[] key20 = new byte[keyLen129];
                                        for (int pos130 = 0; pos130 < hex5.length - 1; pos130 = ((pos130 & 2) << 1) + (pos130 ^ 2)) {
                                            int indexOf = alphabet13.indexOf(hex5[pos130]);
                                            int indexOf1 = alphabet13.indexOf(hex5[pos130 + 1]);
                                            int slot131 = pos130 / 2;
                                            int shifted132 = indexOf << 4;
                                            key20[slot131] = (byte) (shifted132 ^ indexOf1 | indexOf1 & shifted132);
                                        }
                                        String[] names12 = names10;
                                        byte[] input21 = new byte[8];
                                        for (int pos130 = 7; pos130 >= 0; pos130--) {
                                            int counter131 = flowCounter;
                                            int counter132 = ((counter131 | 0x2d) << 1) - (counter131 ^ 0x2d);
                                            flowState = counter132 % 128;
                                            int shift133;
                                            if (counter132 % 2 == 0) {
                                                input21[pos130] = (byte) (int) (probe5 ^ 0xffL);
                                                shift133 = 44;
                                            } else {
                                                input21[pos130] = (byte) (int) (probe5 & 0xffL);
                                                shift133 = 8;
                                            }
                                            probe5 >>= shift133;
                                        }
                                        byte[] box22 = new byte[256];
                                        for (int pos130 = 0; pos130 < 256; pos130++) {
                                            box22[pos130] = (byte) pos130;
                                        }
                                        int j130 = 0;
                                        for (int pos131 = 0; pos131 < 256; pos131 = ((pos131 | 1) << 1) - (pos131 ^ 1)) {
                                            int acc132 = j130 & 0xff;
                                            byte tmp = box22[pos131];
                                            j130 = (acc132 ^ tmp) + ((acc132 & tmp) << 1) + key20[pos131 % keyLen129] & 0xff;
                                            byte tmp1 = box22[pos131];
                                            int counter133 = flowState;
                                            int counter134 = (counter133 & 0x69) + (counter133 | 0x69);
                                            flowCounter = counter134 % 128;
                                            int parity135 = counter134 % 2;
                                            box22[pos131] = box22[j130];
                                            box22[j130] = tmp1;
                                        }
                                        byte[] output23 = new byte[8];
                                        int pos131 = 0;
                                        int x132 = 0;
                                        int y133 = 0;
                                        while (pos131 < 8) {
                                            int x134 = ((x132 | 1) << 1) - (x132 ^ 1) & 0xff;
                                            y133 = box22[x134] + y133 & 0xff;
                                            byte tmp = box22[x134];
                                            int counter135 = flowState;
                                            int counter136 = (counter135 ^ 0x63) + ((counter135 & 0x63) << 1);
                                            int saved137 = length3;
                                            flowCounter = counter136 % 128;
                                            if ((counter136 % 2 != 0 ? 1 : 0) != 0) {
                                                box22[x134] = box22[y133];
                                                box22[y133] = tmp;
                                                try {
                                                    int length4 = ((Object[]) null).length;
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                            } else {
                                                box22[x134] = box22[y133];
                                                box22[y133] = tmp;
                                            }
                                            byte tmp1 = (byte) (box22[x134] - ~-(-box22[y133]) - 1);
                                            byte tmp2 = input21[pos131];
                                            output23[pos131] = (byte) ((tmp1 | tmp2) & ~(tmp2 & tmp1));
                                            pos131++;
                                            x132 = x134;
                                            length3 = saved137;
                                        }
                                        int saved134 = length3;
                                        long packed5 = 0L;
                                        int prev135;
                                        // The net step is +1: the body adds 41, prev135 subtracts
                                        // 1, and the update adds 0xffffffd9 (-39), which is ~0x26.
                                        for (int pos136 = 0; pos136 < 8; pos136 = ((prev135 & ~0x26) << 1) + (prev135 ^ 0xffffffd9)) {
                                            int unsigned137 = output23[pos136] & 0xff;
                                            int counter138 = flowCounter;
                                            int counter139 = ((counter138 | 0x43) << 1) - (counter138 ^ 0x43);
                                            flowState = counter139 % 128;
                                            int parity140 = counter139 % 2;
                                            packed5 = packed5 << 8 | unsigned137;
                                            pos136 += 41;
                                            prev135 = pos136 - 1;
                                        }
                                        int hi136 = (int) (packed5 >> 32) & 0x55aa55aa;
                                        int lo137 = (int) packed5 & 0xaa55aa55;
                                        // Any nonzero fold trips, negative included.
                                        if ((hi136 & lo137 | hi136 ^ lo137) != 0) {
                                            // The mask is 170 + the pair count, so the first pair
                                            // gives seed ^ 170 and the sixth gives seed ^ 175.
                                            int mask138 = (seen125 ^ 0xaa) + ((seen125 & 0xaa) << 1);
                                            code126 = (mask138 | seed) & ~(seed & mask138);
                                            break;
                                        }
                                        // +2 then -1 moves to the next pair within the row.
                                        pos127 += 2;
                                        pos127--;
                                        names8 = names11;
                                        length3 = saved134;
                                        names10 = names12;
                                    }
                                } else {
                                    code126 = baseline;
                                }
                                if (code126 != seed) {
                                    Object[] out30 = new Object[4];
                                    out30[0] = new int[1];
                                    out30[1] = new int[1];
                                    Object[] out31 = out30;
                                    ((int[]) out31[0])[0] = seed;
                                    ((int[]) out31[1])[0] = code126;
                                    out31[2] = null;
                                    out31[3] = null;
                                    return out31;
                                }
                                int code127;
                                // fileCheck yields code127. Any Exception other than IOException
                                // while building the paths or reading gives its own code, seed ^
                                // 0x97.
                                fileCheck: {
                                    int hit128;
                                    try {
                                        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                                        int noise129 = -(-(currentThreadTimeMillis1 < -1L ? -1
                                                : currentThreadTimeMillis1 == -1L ? 0 : 1));
                                        int lastIndexOf = TextUtils.lastIndexOf("", '0');
                                        int len130 = 13 - ~-(-View.getDefaultSize(0, 0)) - 1;
                                        Object[] out30 = new Object[1];
                                        decode((noise129 ^ 0x8cb) + ((noise129 & 0x8cb) << 1),
                                                (char) ((lastIndexOf ^ 0xac7a) + ((0xac7a & lastIndexOf) << 1)), len130,
                                                out30);
                                        String text14 = (String) out30[0];
                                        int start131 = ExpandableListView.getPackedPositionGroup(0L) + 2265;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        char salt17 = (char) (1 - ~-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                - 1);
                                        char mirror = AndroidCharacter.getMirror('0');
                                        Object[] out31 = new Object[1];
                                        decode(start131, salt17,
                                                ((mirror | 0xffffffd8) << 1) - (mirror ^ 0xffffffd8), out31);
                                        String text15 = (String) out31[0];
                                        // text14 is used as a file path.
                                        File file = new File(text14);
                                        // Only an existing regular file is read; a missing path or
                                        // a directory counts as no hit.
                                        if (file.exists() && file.isFile()) {
                                            try {
                                                int noise132 = ViewConfiguration.getPressedStateDuration() >> 16;
                                                char salt18 = (char) (MotionEvent.axisFromString("") + 24136);
                                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                                Object[] out32 = new Object[1];
                                                decode((noise132 & 0x8e1) + (noise132 | 0x8e1), salt18,
                                                        ((indexOf | 2) << 1) - (indexOf ^ 2), out32);
                                                String text16 = (String) out32[0];
                                                // Reads only the first token, split on the decoded
                                                // delimiter, which Scanner treats as a regular
                                                // expression. Closing the Scanner also closes the
                                                // FileInputStream.
                                                Scanner scanner = new Scanner(new FileInputStream(file))
                                                        .useDelimiter(text16);
                                                // An empty file yields the empty string.
                                                String text17 = (scanner.hasNext() ? 0 : 1) != 0 ? "" : scanner.next();
                                                scanner.close();
                                                // contains is a case-sensitive substring test.
                                                if (text17.contains(text15)) {
                                                    hit128 = 1;
                                                } else {
                                                    hit128 = 0;
                                                }
                                            } catch (IOException e) {
                                                // Read errors count as no hit rather than as a
                                                // failure.
                                                IOException e1 = e;
                                                hit128 = 0;
                                            }
                                        } else {
                                            hit128 = 0;
                                        }
                                    } catch (Exception e) {
                                        // seed ^ 0x97 is seed ^ 151, one apart from the hit mask
                                        // 0x96 = 150.
                                        code127 = seed ^ 0x97;
                                        break fileCheck;
                                    }
                                    if (hit128 != 0) {
                                        // Mask 0x96 = 150.
                                        code127 = seed & ~0x96 | ~seed & 0x96;
                                    } else {
                                        code127 = baseline;
                                    }
                                }
                                if (code127 != seed) {
                                    Object[] out30 = new Object[4];
                                    out30[0] = new int[1];
                                    out30[1] = new int[1];
                                    Object[] out31 = out30;
                                    ((int[]) out31[0])[0] = seed;
                                    ((int[]) out31[1])[0] = code127;
                                    out31[2] = null;
                                    out31[3] = null;
                                    return out31;
                                }
                                int noise128 = -TextUtils.getTrimmedLength("");
                                int noise129 = -(-(byte) KeyEvent.getModifierMetaStateMask());
                                int noise130 = -(-android.os.Process.getGidForName(""));
                                Object[] out30 = new Object[1];
                                decode((noise128 ^ 0xf4) + ((noise128 & 0xf4) << 1),
                                        (char) ((noise129 ^ 0x44b7) + ((noise129 & 0x44b7) << 1)),
                                        ((noise130 | 0x12) << 1) - (noise130 ^ 0x12), out30);
                                String text14 = (String) out30[0];
                                int start131 = 2218 - ~(ViewConfiguration.getTapTimeout() >> 16) - 1;
                                char salt17 = (char) View.MeasureSpec.getSize(0);
                                long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                                int noise132 = -(currentThreadTimeMillis1 < -1L ? -1
                                        : currentThreadTimeMillis1 == -1L ? 0 : 1);
                                Object[] out31 = new Object[1];
                                decode(start131, salt17, (noise132 & 7) + (noise132 | 7), out31);
                                String text15 = (String) out31[0];
                                // Second file test, with the same shape. Here an unexpected non-IO
                                // exception is not caught locally and leaves through the outer
                                // catch.
                                File file = new File(text14);
                                int hit133;
                                if (file.exists() && file.isFile()) {
                                    try {
                                        int noise134 = -(-Gravity.getAbsoluteGravity(0, 0));
                                        float complexToFloat2 = TypedValue.complexToFloat(0);
                                        char salt18 = (char) (24135
                                                - ~-(-(complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1))
                                                - 1);
                                        int len135 = View.resolveSize(0, 0) + 2;
                                        Object[] out32 = new Object[1];
                                        decode(((noise134 | 0x8e1) << 1) - (noise134 ^ 0x8e1), salt18, len135, out32);
                                        String text16 = (String) out32[0];
                                        Scanner scanner = new Scanner(new FileInputStream(file)).useDelimiter(text16);
                                        String text17 = scanner.hasNext() ? scanner.next() : "";
                                        scanner.close();
                                        if (text17.contains(text15)) {
                                            hit133 = 1;
                                        } else {
                                            hit133 = 0;
                                        }
                                    } catch (IOException e) {
                                        hit133 = 0;
                                    }
                                } else {
                                    hit133 = 0;
                                }
                                int part134;
                                int part135;
                                int code136;
                                // A hit on this file trips directly with 0x104. Otherwise a
                                // (String, String) probe decides.
                                if (hit133 != 1) {
                                    int start137 = 2275 - (android.os.Process.myTid() >> 22);
                                    char salt18 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int noise138 = -TextUtils.getTrimmedLength("");
                                    Object[] out32 = new Object[1];
                                    decode(start137, salt18, ((noise138 | 0xd) << 1) - (noise138 ^ 0xd), out32);
                                    String text16 = (String) out32[0];
                                    int start139 = 2289 - ~-(-ImageFormat.getBitsPerPixel(0)) - 1;
                                    char salt19 = (char) TextUtils.indexOf("", "");
                                    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                    int noise140 = -(currentThreadTimeMillis2 < -1L ? -1
                                            : currentThreadTimeMillis2 == -1L ? 0 : 1);
                                    Object[] out33 = new Object[1];
                                    decode(start139, salt19, ((noise140 | 0xa) << 1) - (noise140 ^ 0xa), out33);
                                    String text17 = (String) out33[0];
                                    long probe5;
                                    try {
                                        Object[] out34 = new Object[2];
                                        out34[1] = text17;
                                        out34[0] = text16;
                                        Object[] out35 = out34;
                                        Object handle2 = ReflectCache.methods.get(1038454290);
                                        if (handle2 == null) {
                                            int noise141 = 3 - View.MeasureSpec.getSize(0);
                                            char salt20 = (char) KeyEvent.keyCodeFromString("");
                                            long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                            Class type21 = (Class) ReflectCache.loadClass(noise141, salt20,
                                                    (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 962);
                                            byte tmp = (byte) (NAME_SEED & 0xa);
                                            byte tmp1 = (byte) (tmp - 2);
                                            Object[] out36 = new Object[1];
                                            decodeName(tmp, tmp1, (byte) tmp1, out36);
                                            handle2 = type21.getMethod((String) out36[0], String.class, String.class);
                                            ReflectCache.methods.put(1038454290, handle2);
                                        }
                                        probe5 = (Long) ((Method) handle2).invoke(null, out35);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int start141 = 58 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char salt20 = (char) TextUtils.indexOf("", "", 0, 0);
                                    int noise142 = -MotionEvent.axisFromString("");
                                    Object[] out34 = new Object[1];
                                    decode(start141, salt20, (noise142 & 0x11) + (noise142 | 0x11), out34);
                                    char[] hex5 = ((String) out34[0]).toCharArray();
                                    int keyLen143 = hex5.length / 2;
                                    byte[] key20 = new byte[keyLen143];
                                    int pos144 = 0;
                                    while (true) {
                                        int length3 = hex5.length;
                                        // ((n | -1) << 1) - ~n is n - 1.
                                        if (pos144 >= ((length3 | 0xffffffff) << 1) - ~length3) {
                                            break;
                                        }
                                        int indexOf = alphabet13.indexOf(hex5[pos144]);
                                        int indexOf1 = alphabet13.indexOf(hex5[((pos144 | 1) << 1) - (pos144 ^ 1)]);
                                        key20[pos144 / 2] = (byte) (indexOf << 4 | indexOf1);
                                        pos144 = ((pos144 | 2) << 1) - (pos144 ^ 2);
                                    }
                                    byte[] input21 = new byte[8];
                                    // ((p | -1) << 1) - ~p is p - 1.
                                    for (int pos145 = 7; (pos145 >= 0 ? 1 : 0) != 0; pos145 = ((pos145 | 0xffffffff) << 1)
                                            - ~pos145) {
                                        input21[pos145] = (byte) (int) (probe5 & 0xffL);
                                        probe5 >>= 8;
                                    }
                                    byte[] box22 = new byte[256];
                                    for (int pos145 = 0; (pos145 < 256 ? 56 : 67) == 56; pos145 = (pos145 | 1) + (pos145 & 1)) {
                                        box22[pos145] = (byte) pos145;
                                    }
                                    int j145 = 0;
                                    int prev146;
                                    // The net step is +1: prev146 adds 0xffffffbb (-69), which is
                                    // ~0x44, and the update adds 0x46 (70).
                                    for (int pos147 = 0; pos147 < 256; pos147 = (prev146 ^ 0x46) + ((prev146 & 0x46) << 1)) {
                                        int sum148 = (j145 & 0xff) + box22[pos147];
                                        byte tmp = key20[pos147 % keyLen143];
                                        j145 = (sum148 ^ tmp) + ((sum148 & tmp) << 1) & 0xff;
                                        byte tmp1 = box22[pos147];
                                        box22[pos147] = box22[j145];
                                        box22[j145] = tmp1;
                                        prev146 = (pos147 ^ 0xffffffbb) + ((pos147 & ~0x44) << 1);
                                    }
                                    byte[] output23 = new byte[8];
                                    int x147 = 0;
                                    int pos148 = 0;
                                    int y149 = 0;
                                    while (pos148 < 8) {
                                        int x150 = ((x147 | 1) << 1) - (x147 ^ 1) & 0xff;
                                        byte tmp = box22[x150];
                                        int add151 = -(-y149);
                                        y149 = ((tmp | add151) << 1) - (add151 ^ tmp) & 0xff;
                                        byte tmp1 = box22[x150];
                                        box22[x150] = box22[y149];
                                        box22[y149] = tmp1;
                                        byte tmp2 = box22[x150];
                                        int add152 = -(-box22[y149]);
                                        byte tmp3 = (byte) ((tmp2 & add152) + (tmp2 | add152));
                                        byte tmp4 = input21[pos148];
                                        output23[pos148] = (byte) ((tmp3 | tmp4) & ~(tmp4 & tmp3));
                                        pos148++;
                                        x147 = x150;
                                    }
                                    long packed5 = 0L;
                                    int prev150;
                                    // The net step is +1: -107, -1, then + 0x6d (109).
                                    for (int pos151 = 0; pos151 < 8; pos151 = (prev150 & 0x6d) + (prev150 | 0x6d)) {
                                        packed5 = packed5 << 8 | output23[pos151] & 0xff;
                                        pos151 -= 107;
                                        prev150 = pos151 - 1;
                                    }
                                    int hi151 = (int) (packed5 >> 32) & 0x55aa55aa;
                                    int lo152 = (int) packed5 & 0xaa55aa55;
                                    // Only a fold of exactly 1 trips, with mask 0x105 = 261.
                                    if ((hi151 & lo152 | hi151 ^ lo152) != 1) {
                                        code136 = baseline;
                                    } else {
                                        part134 = seed & ~0x105;
                                        part135 = ~seed & 0x105;
                                        code136 = part134 | part135;
                                    }
                                } else {
                                    // Mask 0x104 = 260.
                                    part134 = seed & ~0x104;
                                    part135 = ~seed & 0x104;
                                    code136 = part134 | part135;
                                }
                                if (code136 != seed) {
                                    Object[] out32 = new Object[4];
                                    out32[0] = new int[1];
                                    out32[1] = new int[1];
                                    Object[] out33 = out32;
                                    ((int[]) out33[0])[0] = seed;
                                    ((int[]) out33[1])[0] = code136;
                                    out33[2] = null;
                                    out33[3] = null;
                                    return out33;
                                }
                                // Every check passed: the code equals seed and both list slots are
                                // null.
                                Object[] out32 = new Object[4];
                                out32[0] = new int[1];
                                out32[1] = new int[1];
                                Object[] out33 = out32;
                                ((int[]) out33[0])[0] = seed;
                                ((int[]) out33[1])[0] = seed;
                                out33[2] = null;
                                out33[3] = null;
                                return out33;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // checked or not. Callers write throw sneakyThrow(...) so that control flow visibly ends
        // there.
        throw (T) thrown;
    }
}
