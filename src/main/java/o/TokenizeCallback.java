/*
 * Turns name holders into source-style identifiers. render wraps a name in backticks when
 * needsQuoting finds it reserved or containing other characters, and renderAll joins the rendered
 * parts with dots. For example, the names a and my-name give a.`my-name`.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class TokenizeCallback {
   public static final String render(ClassNameHolder holder) {
      String result;
      if (needsQuoting(holder)) {
         StringBuilder builder = new StringBuilder();
         String name = holder.name;
         StringBuilder opening = new StringBuilder();
         opening.append('`');
         opening.append(name);
         result = opening.toString();
         result = builder.append(result).append('`').toString();
      } else {
         result = holder.name;
      }

      return result;
   }

   public static final String renderAll(List<ClassNameHolder> holders) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = holders.iterator();

      while(iterator.hasNext()) {
         ClassNameHolder holder = (ClassNameHolder)iterator.next();
         // A dot goes before every part but the first, so an empty list yields an empty string.
         if (builder.length() > 0) {
            builder.append(".");
         }

         String part = render(holder);
         builder.append(part);
      }

      String result = builder.toString();
      return result;
   }

   // Reserved words and names holding anything but letters, digits or '_' get quoted.
   private static final boolean needsQuoting(ClassNameHolder holder) {
      String name = holder.name;
      boolean reserved = ReservedWords.values.contains(name);
      boolean quote = true;
      if (!reserved) {
         CharSequence chars = name;
         int index = 0;

         boolean special;
         while(true) {
            // Reaching the end means every character passed, so an empty name stays unquoted
            // unless it is reserved.
            if (index >= chars.length()) {
               special = false;
               break;
            }

            char current = chars.charAt(index);
            // isLetterOrDigit accepts Unicode letters and digits, so a name such as é stays
            // unquoted.
            if (!Character.isLetterOrDigit(current) && current != '_') {
               special = false;
            } else {
               special = true;
            }

            special = true ^ special;
            if (special) {
               special = quote;
               break;
            }

            ++index;
         }

         if (!special) {
            quote = false;
         }
      }

      return quote;
   }
}
