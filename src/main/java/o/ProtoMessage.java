/*
 * Contract for a protocol-buffer message that can report its serialized size, write itself out in
 * several forms, and expose its parser. Its nested builder can build, build partially or merge
 * messages.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.IOException;

public interface ProtoMessage extends ProtoMessageBase {
   MessageParser<? extends ProtoMessage> getParser();

   void writeTo(CodedOutputStream codedoutputstream) throws IOException;

   byte[] toByteArray();

   public interface Builder extends ProtoMessageBase, Cloneable {
      ProtoMessage build();

      ProtoMessage buildPartial();

      Builder mergeFrom(ProtoMessage message);
   }

   int getSerializedSize();

   ByteData toByteData();

   Builder toBuilder();

   Builder newBuilder();
}
