/*
 * Defines a dialog message made of scalar fields, several nested message fields such as
 * ErrorStyle, ProgressTopMargin and BasePresenter, and two list fields, items and extraItems. As
 * with the other message types here, one shared DEFAULT_INSTANCE is registered in the static block
 * and returned by zzg. The static setItem is the path through which SimpleDialogMessageBuilder
 * edits entries of items.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzej;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class SimpleDialogMessage extends zzed implements zzfp {
    static final SimpleDialogMessage DEFAULT_INSTANCE = new SimpleDialogMessage();
    public int bitField0;
    public int count;
    public int kind;
    public ErrorStyle errorStyle;
    public LengthInfo lengthInfo;
    public zzci options;
    public ProgressTopMargin progressTopMargin;
    public BasePresenter presenter;
    public ProgressOnTopWithBackground progressOnTopWithBackground;
    public ConnectionDialog connectionDialog;
    public BaseView view;
    public PrefixSettings block;
    private ScreenEvent title;
    private double threshold;
    private byte memoizedIsInitialized = 2;
    public zzdb mode = zzdb.zzb;
    public String subtitle = "";
    public zzel items = zzO();
    private zzej itemType = zzN();
    private String description = "";
    private zzel extraItems = zzO();
    private boolean enabled = true;
    private zzdb visibility = zzdb.zzb;

    private SimpleDialogMessage() {
    }

    // Replaces the item at the given index, copying the list first if it is immutable.
    static void setItem(SimpleDialogMessage message, int index, DialogItem item) {
        zzel list = message.items;
        if (!list.zzc()) {
            message.items = zzed.zzP(list);
        }
        // message.items is read again after the possible copy, so the write lands in the list now
        // stored on the message, not in the one read above.
        message.items.set(index, item);
    }

    // Dispatches the message runtime's requests by method index.
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed
    public final Object zzg(int i, Object obj, Object obj2) {
        // i=1 returns the cached byte, which starts at 2; i=4 builds a new message; i=2, and any
        // index past 6, reset that byte from whether obj is null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            // Entries reach zzR by position, so inserting or reordering one shifts every later
            // entry. DialogItem.class appears twice, and two validator objects sit among the
            // strings.
            Object[] objArr = {"", "", ModeValidator.write, "", "", "", ScreenNameValidator.INSTANCE, "", "", "", "", "", "", "", DialogItem.class, "", "", DialogItem.class, "", "", "", "", "", "", "", ""};
            return zzR(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new SimpleDialogMessage();
        } else {
            if (i2 == 4) {
                return new SimpleDialogMessageBuilder((byte) 0);
            }
            if (i2 != 5) {
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        zzed.zzU(SimpleDialogMessage.class, DEFAULT_INSTANCE);
    }
}
