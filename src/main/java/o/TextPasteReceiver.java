/*
 * Pastes clipboard content into a TextView's editable text. receive converts each clip item to
 * text, puts the first non-null text over the current selection through onTextClick and appends
 * each later one on a new line at the selection end.
 */
package o;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

public final class TextPasteReceiver
  implements ContentReceiver
{
  // Replaces the current selection with the given text.
  private static void onTextClick(Editable editable, CharSequence text)
  {
    int i = Selection.getSelectionStart(editable);
    int j = Selection.getSelectionEnd(editable);
    // Orders and clamps the range: start 7 and end 3 give 3 to 7, and no selection (-1) gives 0.
    i = Math.max(0, Math.min(i, j));
    j = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
    Selection.setSelection(editable, j);
    editable.replace(i, j, text);
  }
  
  @Override
  public final ContentPayload receive(View view, ContentPayload payload)
  {
    // A payload with source 2 is returned untouched; every other payload is consumed and null is
    // returned.
    if (payload.getSource() == 2) {
      return payload;
    }
    ClipData clip = payload.getClip();
    int flags = payload.getFlags();
    TextView textView = (TextView)view;
    Editable editable = (Editable)textView.getText();
    Context context = textView.getContext();
    // The first item replaces the selection; later items follow on new lines.
    int pasted = 0;
    for (int j = 0; j < clip.getItemCount(); j++)
    {
      ClipData.Item item = clip.getItemAt(j);
      CharSequence text;
      // coerceToStyledText exists from API 16, so older releases fall back to coerceToText.
      if (Build.VERSION.SDK_INT >= 16) {
        text = StyledTextHelper.coerce(context, item, flags);
      } else {
        text = TextHelper.coerce(context, item, flags);
      }
      if (text != null) {
        // Items that yield null text are skipped and don't count as the first. For example, items
        // A, null, B paste as A, a newline, then B.
        if (pasted == 0)
        {
          onTextClick(editable, text);
          pasted = 1;
        }
        else
        {
          editable.insert(Selection.getSelectionEnd(editable), "\n");
          editable.insert(Selection.getSelectionEnd(editable), text);
        }
      }
    }
    return null;
  }
  
  static final class StyledTextHelper
  {
    static CharSequence coerce(Context context, ClipData.Item item, int flags)
    {
      // With bit 0x1 set, spans are dropped by converting to a plain String; otherwise styled text
      // is returned.
      if ((flags & 0x1) != 0)
      {
        CharSequence text = item.coerceToText(context);
        if ((text instanceof Spanned)) {
          return text.toString();
        }
        return text;
      }
      return item.coerceToStyledText(context);
    }
  }
  
  static final class TextHelper
  {
    static CharSequence coerce(Context context, ClipData.Item item, int flags)
    {
      CharSequence text = item.coerceToText(context);
      if (((flags & 0x1) != 0) && ((text instanceof Spanned))) {
        return text.toString();
      }
      return text;
    }
  }
}
