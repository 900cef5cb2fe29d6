/*
 * Reads a JSON object whose "a" member holds up to four animated values and builds a TrimPathData
 * from them. The outer loop matches keys against NAME and the inner loop against TRIM_KEYS, and
 * the index each match returns picks a branch. The values themselves are parsed by
 * ConditionalOperator$Companion$gt$2 with the composition.
 */
package o;

import java.io.IOException;

public final class TrimPathParser {

  private static final access$compareNumbers.CustomActionResultReceiver NAME = access$compareNumbers.CustomActionResultReceiver.read("a");
  /**
   * Indexes 0 to 3 select start, end, offset and secondOffset, in that order.
   */
  private static final access$compareNumbers.CustomActionResultReceiver TRIM_KEYS = access$compareNumbers.CustomActionResultReceiver.read("fc", "sc", "sw", "t");

  // Reads the values nested in "a"; values that are not present stay null.
  public static TrimPathData parse(access$compareNumbers reader, PersonRequestData$Companion composition)
      throws IOException {
    TrimPathData trimPath = null;
    // Opens the outer object; the read() call after the loop closes it.
    reader.RemoteActionCompatParcelizer();
    while (reader.MediaDescriptionCompat()) {
      switch (reader.write(NAME)) {
        case 0: {
          reader.RemoteActionCompatParcelizer();
          AnimatableTrimValue start = null;
          AnimatableTrimValue end = null;
          AnimatableOffsetValue offset = null;
          AnimatableOffsetValue secondOffset = null;
          while (reader.MediaDescriptionCompat()) {
            switch (reader.write(TRIM_KEYS)) {
              case 0: {
                // Both trim values are built with the same arguments, 1f and getUnknown.write.
                start = new AnimatableTrimValue(
                    ConditionalOperator$Companion$gt$2.IconCompatParcelizer(reader, composition, 1f, getUnknown.write, false));
                break;
              }
              case 1: {
                end = new AnimatableTrimValue(
                    ConditionalOperator$Companion$gt$2.IconCompatParcelizer(reader, composition, 1f, getUnknown.write, false));
                break;
              }
              case 2: {
                // Both offset values pass now.read() and
                // parse$apptentive_feedback_release.IconCompatParcelizer in place of the trim
                // arguments.
                offset = new AnimatableOffsetValue(
                    ConditionalOperator$Companion$gt$2.IconCompatParcelizer(reader, composition, now.read(),
                        parse$apptentive_feedback_release.IconCompatParcelizer, false));
                break;
              }
              case 3: {
                secondOffset = new AnimatableOffsetValue(
                    ConditionalOperator$Companion$gt$2.IconCompatParcelizer(reader, composition, now.read(),
                        parse$apptentive_feedback_release.IconCompatParcelizer, false));
                break;
              }
              default: {
                // Keys outside TRIM_KEYS are passed over with these two calls so the loop can move
                // on.
                reader.MediaMetadataCompat();
                reader.RatingCompat$1();
              }
            }
          }
          reader.read();
          // If "a" appears more than once, the last one wins.
          trimPath = new TrimPathData(start, end, offset, secondOffset);
          break;
        }
        default: {
          // Outer keys other than "a" are passed over the same way.
          reader.MediaMetadataCompat();
          reader.RatingCompat$1();
        }
      }
    }
    reader.read();
    if (trimPath == null) {
      // No "a" object was found.
      return new TrimPathData(null, null, null, null);
    }
    // Callers always get an object, never null.
    return trimPath;
  }
}
