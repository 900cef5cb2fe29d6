package org.simpleframework.xml.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.ClassTable;
import guard.DecodeState;
import guard.IntegrityReport;
import guard.ReportDispatcher;

import org.simpleframework.xml.Text;
import org.simpleframework.xml.strategy.Type;

/**
 * The <code>TextListLabel</code> object represents a label that is
 * used to represent a List object to the object file as a list of
 * tokens representing a collection or array of primitive objects.
 * This allows all primitive values to be represented within the XML
 * start tag. For example if we have an array of integers their string
 * values can be represented like so:
 *
 * <list>1 2 3</list>
 *
 * The <code>TextListLabel</code> produces a converter for the list
 * that will take the space separated tokens and extract from the list
 * element a collection or array instance to return for the field.
 * 
 * @see org.simpleframework.xml.core.TextList
 */
class TextListLabel extends TemplateLabel {

   /**
    * Encoded bytes read by <code>decodeStringG</code>.
    */
   public static final byte[] encodedStringsG = new byte[] {
   };

   public static final int keyH = 0xb1;

   /**
    * Encoded bytes read by <code>decodeStringA</code>.
    */
   public static final byte[] encodedStringsA = new byte[] {
   };

   public static final int keyB = 0xdd;

   /**
    * Encoded bytes read by <code>decodeStringE</code>.
    */
   private static byte[] encodedBytes = new byte[] {
   };

   public static final int keyC = 0x3d;

   /**
    * This is the empty value taken from the text annotation.
    */
   private final String empty;
   
   /**
    * This is the label that is wrapped by this text list label.
    */
   private final Label label;
   
   /**
    * This is the text annotation used to describe the list label.
    */
   private final Text text;

   /**
    * This is the key passed along when decoding each character.
    */
   private static int seed = -1338005658;

   /**
    * Constructor for the <code>TextListLabel</code> object. This
    * requires the wrapped <code>Label</code> object that the text
    * list can delegate to when accessing general information such
    * as the name and expression path for the list to be used.
    * 
    * @param label this is the label this text list decorates
    * @param text this is the text annotation from the class field
    */
   public TextListLabel(Label label, Text text) {
      this.empty = text.empty();
      this.label = label;
      this.text = text;
   }

   /**
    * This is used to acquire the name of the element as a string. If
    * there are attributes that require a name to be associated with
    * them then this method provides the appropriate name. Also, if
    * the name of the element is required this will determine the
    * name of that element.
    * 
    * @return this returns the name of the element it contains
    */   
   @Override
   public String getName() throws Exception {
      return label.getName();
   }
   
   /**
    * This is used to acquire the full expression for this label. This
    * is used by an XPath expression to determine the location within
    * the document that this label is associated with. If the label is
    * used for an attribute the path returned is for its parent element.
    * 
    * @return this returns the path for the label it represents
    */   
   @Override
   public String getPath() throws Exception {
      return label.getPath();
   }
   
   /**
    * This should be used to acquire the names of any XML elements
    * used to qualify this XML element label. For primitive types
    * this should do nothing, however for composite types this will
    * add the names of any direct children labels.
    *
    * @return this returns the names of any qualifying sub elements
    */
   @Override
   public String[] getNames() throws Exception {
      return label.getNames();
   }
   
   /**
    * This should be used to acquire the paths of any XML elements
    * used to qualify this XML element label. For primitive types
    * this should do nothing, however for composite types this will
    * add the names of any direct children labels.
    *
    * @return this returns the paths of any qualifying sub elements
    */
   @Override
   public String[] getPaths() throws Exception {
      return label.getPaths();
   }   

   /**
    * This determines whether this label represents a data object. If
    * the label represents a data object then the schema class created
    * from an object containing this label must be marked as a data
    * object so that whitespace in text elements is not compacted out.
    *
    * @return true if the wrapped label represents a data object
    */
   @Override
   public boolean isData() {
      return label.isData();
   }

   /**
    * This is used to determine whether the XML entity is declared to
    * be required. Elements and attributes can be declared to be 
    * optional or required. This is a hint that can be used to reduce
    * the validation requirements of deserialization. However, it is
    * not always true that an XML entity marked as required will be
    * present in the XML source. If this method returns false then it
    * is guaranteed to be optional, if true then it may or may not
    * be present in the XML document source.
    * 
    * @return true if the XML entity is required in the source
    */
   @Override
   public boolean isRequired() {
      try {
         Object[] state;
         
         // Reuses the shared state while its stamp is still current,
         // otherwise it is rebuilt from the application context
         ready: {
            refresh: {
               try {
                  int classId = ExpandableListView.getPackedPositionGroup(0L) + 15;
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  Class clazz = (Class)ClassTable.resolve(classId, (char)((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1), 603 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  byte first = (byte)encodedStringsA[6];
                  byte second = (byte)(first - 1);
                  Object[] name = new Object[1];
                  decodeStringA(first, second, (byte)second, name);
                  long stamp = clazz.getField((String)name[0]).getLong(null);
                  
                  if(stamp == -1L) {
                     break refresh;
                  }
                  long limit = stamp + 1886L;
                  float minVolume = AudioTrack.getMinVolume();
                  int rotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5;
                  char[] chars = {};
                  int length = 22 - (ViewConfiguration.getLongPressTimeout() >> 16);
                  int shift = 101 - TextUtils.lastIndexOf("", '0');
                  Object[] className = new Object[1];
                  decodeStringC(rotation, chars, length, true, shift, className);
                  Class<?> clock = Class.forName((String)className[0]);
                  int methodRotation = 3 - TextUtils.indexOf("", "");
                  char[] methodChars = {};
                  int methodLength = (KeyEvent.getMaxKeyCode() >> 16) + 15;
                  int methodShift = 105 - TextUtils.lastIndexOf("", '0', 0);
                  Object[] methodName = new Object[1];
                  decodeStringC(methodRotation, methodChars, methodLength, true, methodShift, methodName);
                  
                  if(limit < ((Long)clock.getDeclaredMethod((String)methodName[0]).invoke(null)).longValue()) {
                     break refresh;
                  }
               }
               catch(Exception e) {
                  throw new RuntimeException();
               }
               Class clazz = (Class)ClassTable.resolve(View.resolveSizeAndState(0, 0, 0) + 15, (char)Color.green(0), ExpandableListView.getPackedPositionType(0L) + 603);
               byte[] bytes = encodedStringsA;
               byte first = (byte)(bytes[6] - 1);
               byte second = (byte)bytes[6];
               Object[] name = new Object[1];
               decodeStringA(first, second, (byte)second, name);
               state = (Object[])clazz.getField((String)name[0]).get(null);
               break ready;
            }
            int rotation = TextUtils.lastIndexOf("", '0', 0) + 9;
            char[] chars = {};
            int length = View.MeasureSpec.getSize(0) + 26;
            int shift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 102;
            Object[] className = new Object[1];
            decodeStringC(rotation, chars, length, true, shift, className);
            Class<?> holder = Class.forName((String)className[0]);
            float maxVolume = AudioTrack.getMaxVolume();
            int methodRotation = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11;
            char[] methodChars = {};
            int methodLength = Color.argb(0, 0, 0, 0) + 18;
            long realtime = SystemClock.elapsedRealtime();
            int methodShift = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 108;
            Object[] methodName = new Object[1];
            decodeStringC(methodRotation, methodChars, methodLength, true, methodShift, methodName);
            android.content.Context context = (android.content.Context)holder.getMethod((String)methodName[0]).invoke(null, (Object[])null);
            
            if(context != null) {
               context = context.getApplicationContext();
            }
            if(context == null) {
               return label.isRequired();
            }
            int code;
            
            try {
               Object[] args = {this};
               byte first = (byte)-encodedBytes[5];
               byte second = (byte)(first - 1);
               Object[] name = new Object[1];
               decodeStringE(first, second, (byte)(second | 0xe), name);
               Class<?> type = Class.forName((String)name[0]);
               byte third = (byte)(encodedBytes[5] + 1);
               byte fourth = (byte)encodedBytes[5];
               Object[] method = new Object[1];
               decodeStringE(third, (byte)third, fourth, method);
               code = (Integer)type.getMethod((String)method[0], Object.class).invoke(null, args);
            }
            catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
            
            try {
               Object[] args = new Object[2];
               args[1] = code;
               args[0] = context;
               Object method = ClassTable.methodCache.get(1426529776);
               
               if(method == null) {
                  Class type = (Class)ClassTable.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 15, (char)(ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 603);
                  byte first = (byte)(encodedStringsA[6] - 1);
                  byte second = (byte)encodedStringsA[6];
                  Object[] name = new Object[1];
                  decodeStringA(first, second, (byte)second, name);
                  method = type.getMethod((String)name[0], android.content.Context.class, int.class);
                  ClassTable.methodCache.put(1426529776, method);
               }
               state = (Object[])((Method)method).invoke(null, args);
            }
            catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
            int classId = 15 - Color.red(0);
            float distance = PointF.length(0.0F, 0.0F);
            Class target = (Class)ClassTable.resolve(classId, (char)(distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 603);
            byte[] bytes = encodedStringsA;
            byte first = (byte)(bytes[6] - 1);
            byte second = (byte)bytes[6];
            Object[] name = new Object[1];
            decodeStringA(first, second, (byte)second, name);
            target.getField((String)name[0]).set(null, state);
            long now;
            
            try {
               int clockRotation = 5 - (KeyEvent.getMaxKeyCode() >> 16);
               char[] clockChars = {};
               long clockTime = SystemClock.elapsedRealtime();
               int clockLength = 23 - (clockTime < 0L ? -1 : clockTime == 0L ? 0 : 1);
               int clockShift = TextUtils.lastIndexOf("", '0', 0) + 103;
               Object[] clockName = new Object[1];
               decodeStringC(clockRotation, clockChars, clockLength, true, clockShift, clockName);
               Class<?> clockType = Class.forName((String)clockName[0]);
               int timeRotation = 3 - TextUtils.getCapsMode("", 0, 0);
               char[] timeChars = {};
               int timeLength = Color.blue(0) + 15;
               int timeShift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 106;
               Object[] timeName = new Object[1];
               decodeStringC(timeRotation, timeChars, timeLength, true, timeShift, timeName);
               now = ((Long)clockType.getDeclaredMethod((String)timeName[0]).invoke(null)).longValue();
            }
            catch(Exception e) {
               throw new RuntimeException();
            }
            Long timestamp = now;
            int stampId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
            char stampKey = (char)TextUtils.indexOf("", "", 0);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class stampHolder = (Class)ClassTable.resolve(stampId, stampKey, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 604);
            byte third = (byte)encodedStringsA[6];
            byte fourth = (byte)(third - 1);
            Object[] stampName = new Object[1];
            decodeStringA(third, fourth, (byte)fourth, stampName);
            stampHolder.getField((String)stampName[0]).set(null, timestamp);
         }
         int expected = ((int[])state[1])[0];
         int actual = ((int[])state[0])[0];
         
         if(actual != expected) {
            List<String> list = new ArrayList<>();
            list.add((String)state[2]);
            list.add((String)state[3]);
            IntegrityReport report = new IntegrityReport(actual, expected, 32, list);
            ReportDispatcher.dispatch(report);
            long packedCode = report.getPackedCode() >> 32 & 0xffffffffL | 0x300000000L;
            Object sink;
            
            try {
               Object method = ClassTable.methodCache.get(132409889);
               
               if(method == null) {
                  int classId = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  method = ((Class)ClassTable.resolve(classId, (char)(1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), 1287 - AndroidCharacter.getMirror('0'))).getMethod("IconCompatParcelizer", null);
                  ClassTable.methodCache.put(132409889, method);
               }
               sink = ((Method)method).invoke(null, null);
            }
            catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
            List<String> values = report.values;
            
            try {
               Object[] args = new Object[4];
               args[3] = null;
               args[2] = values;
               args[1] = packedCode;
               args[0] = 659354470;
               Object method = ClassTable.methodCache.get(1767713083);
               
               if(method == null) {
                  int classId = 62 - AndroidCharacter.getMirror('0');
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  method = ((Class)ClassTable.resolve(classId, (char)(1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1225)).getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class, String.class);
                  ClassTable.methodCache.put(1767713083, method);
               }
               ((Method)method).invoke(sink, args);
            }
            catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         return label.isRequired();
      }
      catch(Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }
   
   /**
    * This is used to determine whether this element represents inline
    * text. If the label is marked as text then element should not
    * have its own XML element, but should be written as in-line text
    * of its parent XML element. If a class contains a label that is
    * marked as text then the parent class schema must be a data class.
    *
    * @return true if the label represents inline element text
    */
   @Override
   public boolean isInline() {
      return label.isInline();
   }
   
   /**
    * This is used to acquire the contact for this label. This is used
    * when acquiring annotations that may be applied in a composite
    * form without having to know what the XPath or path of the field
    * is. This object should hold the annotation this label represents.
    * 
    * @return this returns the contact instance for the label object
    */
   @Override
   public Contact getContact() {
      return label.getContact();
   }
   
   /**
    * This returns the annotation that this label uses to describe itself.
    * If the details of the label found in the annotation are required
    * then this must be used to acquire those details.
    * 
    * @return the annotation that this label is using to describe itself
    */   
   @Override
   public Annotation getAnnotation() {
      return label.getAnnotation();
   }
   
   /**
    * This is used to acquire the dependent type for the text list.
    * The type is retrieved from the wrapped label so that correct
    * type information is passed along to the list.
    * 
    * @return this returns the dependent type from the wrapped label
    */
   @Override
   public Type getDependent() throws Exception {
      return label.getDependent();
   }
   
   /**
    * This is used to acquire the enlisted object type for the text 
    * list. The entry type is retrieved from the wrapped label so
    * that correct type information is passed along to the list.
    * 
    * @return this is the text representing the single list entry
    */
   @Override
   public String getEntry() throws Exception {
      return label.getEntry();
   }
   
   /**
    * This is used to acquire the key for this label. The key is
    * retrieved from the wrapped label.
    * 
    * @return this returns the key of the wrapped label
    */
   @Override
   public Object getKey() throws Exception {
      return label.getKey();
   }
   
   /**
    * Returns the type for the field that this label represents.
    * 
    * @return this is the type of the field that this represents
    */
   @Override
   public Class getType() {
      return label.getType();
   }
   
   /**
    * This is used to acquire a text representation of the label. The
    * value returned can be used in a <code>Template</code> object in
    * order to insert changes into XML that can be used to override
    * the default generated schema. This gives the user the ability
    * to provide custom data where the field does not provide it.
    * 
    * @return this returns the override value for this label object 
    */
   @Override
   public String getOverride() {
      return label.getOverride();
   }   
   
   /**
    * This is used to acquire the XPath expression that enables the
    * label to determine its position within the source document.
    * This is used to provide the location of the source XML for
    * any errors that may occur, which helps in debugging.
    *
    * @return this returns the XPath expression for this label
    */
   @Override
   public Expression getExpression() throws Exception {
      return label.getExpression();
   }
   
   /**
    * This is used to acquire an empty value associated with the
    * annotation. This will be used by the TextList converter to
    * represent a <code>null</code> object value. That is, if a
    * list contains a <code>null</code> value this annoation will
    * be used. 
    * 
    * @param context this is the context object for the source
    * 
    * @return returns the empty value from the text annotation
    */
   @Override
   public String getEmpty(Context context) throws Exception{
      return empty;
   }
   
   /**
    * Constructs a <code>Converter</code> object used to transform
    * the text within the XML element to an object of some form. 
    * This is used for text annotations where the text value that is
    * within the annotation is used to construct an object for the
    * annotated field. 
    * 
    * @param context this is used to provide context information
    * 
    * @return a converter used to transform the property for the XML
    */  
   @Override
   public Converter getConverter(Context context) throws Exception {   
      Contact contact = getContact();
      
      if(!label.isCollection()) {
         throw new TextException("Cannot use %s to represent %s", contact, label);
      }
      return new TextList(context, contact, label);       
   }
   
   /**
    * This is used to acquire a Decorator object. The decorator is an
    * object that can be used to supplement the XML document output.
    * This can be used to output comments in the appropriate place in
    * the XML document. The Decorator simply writes additional data
    * that can make reading the XML document a simpler task, for both
    * machines and humans, since it can describe the data.
    * 
    * @return a decorator used to decorate the XML document output
    */
   @Override
   public Decorator getDecorator() throws Exception {
      return null;
   }
   
   /**
    * For the most part this returns true, since this is a collection
    * label. This is because the text list label represents the XML
    * as a list of tokens such that they represent a collection of
    * primitive objects.
    * 
    * @return this will always return true for a text list label
    */
   @Override
   public boolean isCollection() {
      return true;
   }

   /**
    * This is used to determine whether the marshaller is to perform
    * text list marshalling. If this is true then collections of
    * primitive objects are represented as a list of tokens.
    * 
    * @return this will always return true for a text list label
    */
   @Override
   public boolean isTextList() {
      return true;
   }

   /**
    * This is used to represent the label as a string, formatted
    * from the text annotation and the wrapped label.
    * 
    * @return this returns a string representation of this label
    */
   @Override
   public String toString() {
      String string = "";
      return String.format(string, text, label);
   }

   /**
    * Decodes a character array into a string, optionally rotating
    * and reversing the decoded characters.
    */
   private static void decodeStringC(int seedIn, char[] cs, int length, boolean reverse, int shift, Object[] out) {
      try {
         DecodeState i = new DecodeState();
         char[] buf = new char[length];
         i.index = 0;
         
         while(i.index < length) {
            i.current = cs[i.index];
            buf[i.index] = (char)(shift + i.current);
            int position = i.index;
            char encoded = buf[position];
            int key = TextListLabel.seed;
            char charValue;
            
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int)encoded;
               Object method = ClassTable.methodCache.get(-1881260370);
               
               if(method == null) {
                  method = ((Class)ClassTable.resolve(19 - ImageFormat.getBitsPerPixel(0), (char)((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21273), 1977 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class, int.class);
                  ClassTable.methodCache.put(-1881260370, method);
               }
               charValue = (Character)((Method)method).invoke(null, args);
            }
            catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
            buf[position] = charValue;
            
            try {
               Object[] args = new Object[2];
               args[1] = i;
               args[0] = i;
               Object method = ClassTable.methodCache.get(-1564001540);
               
               if(method == null) {
                  Class type = (Class)ClassTable.resolve(3 - (ViewConfiguration.getScrollBarSize() >> 8), (char)(ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getOffsetAfter("", 0) + 966);
                  byte first = (byte)0;
                  byte second = (byte)first;
                  Object[] name = new Object[1];
                  decodeStringG(first, second, (byte)(second - 1), name);
                  method = type.getMethod((String)name[0], Object.class, Object.class);
                  ClassTable.methodCache.put(-1564001540, method);
               }
               ((Method)method).invoke(null, args);
            }
            catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         
         if(seedIn > 0) {
            i.rotation = seedIn;
            char[] buf1 = new char[length];
            System.arraycopy(buf, 0, buf1, 0, length);
            System.arraycopy(buf1, 0, buf, length - i.rotation, i.rotation);
            System.arraycopy(buf1, i.rotation, buf, 0, length - i.rotation);
         }
         
         if(reverse) {
            char[] buf2 = new char[length];
            i.index = 0;
            
            while(i.index < length) {
               buf2[i.index] = buf[length - i.index - 1];
               
               try {
                  Object[] args = new Object[2];
                  args[1] = i;
                  args[0] = i;
                  Object method = ClassTable.methodCache.get(-1564001540);
                  
                  if(method == null) {
                     long nanos = SystemClock.elapsedRealtimeNanos();
                     int classId = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 2;
                     char classKey = (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                     long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     Class type = (Class)ClassTable.resolve(classId, classKey, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 967);
                     byte first = (byte)0;
                     byte second = (byte)first;
                     Object[] name = new Object[1];
                     decodeStringG(first, second, (byte)(second - 1), name);
                     method = type.getMethod((String)name[0], Object.class, Object.class);
                     ClassTable.methodCache.put(-1564001540, method);
                  }
                  ((Method)method).invoke(null, args);
               }
               catch(Throwable e) {
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
            
            buf = buf2;
         }
         
         out[0] = new String(buf);
      }
      catch(Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }
    
   /**
    * Decodes a string from <code>encodedStringsA</code>.
    */
   private static void decodeStringA(int i, byte a, int keyCode, Object[] out) {
      int temp = 119 - keyCode * 46;
      int adjustment = i * 19 + 4;
      int length = a * 15 + 5;
      byte[] bytes = encodedStringsA;
      byte[] buf = new byte[length];
      int j;
      
      if(bytes == null) {
         adjustment++;
         j = 0;
         temp = -length + temp;
      }
      else {
         j = 0;
      }
      
      while(true) {
         int next = j + 1;
         buf[j] = (byte)temp;
         
         if(next == length) {
            out[0] = new String(buf, 0);
            return;
         }
         byte step = bytes[adjustment];
         adjustment++;
         j = next;
         temp = -step + temp;
      }
   } 
   
   /**
    * Decodes a string from <code>encodedStringsG</code>.
    */
   private static void decodeStringG(int key, short length, short offset, Object[] out) {
      int index = offset + 4;
      int value = key * 4 + 107;
      int size = length * 3 + 1;
      byte[] bytes = encodedStringsG;
      byte[] buf = new byte[size];
      int k;
      
      if(bytes == null) {
         value += size;
         k = 0;
      }
      else {
         k = 0;
      }
      
      while(true) {
         index++;
         int next = k + 1;
         buf[k] = (byte)value;
         
         if(next == size) {
            out[0] = new String(buf, 0);
            return;
         }
         value = bytes[index] + value;
         k = next;
      }
   } 
    
   /**
    * Decodes a string from <code>encodedBytes</code>.
    */
   private static void decodeStringE(byte a, int length, byte b, Object[] out) {
      byte[] bytes = encodedBytes;
      int size = length * 3 + 16;
      int k = b + 4;
      int j = a + 105;
      byte[] buf = new byte[size];
      int n = -1;
      int last = size - 1;
      
      if(bytes == null) {
         j = j + last + 2;
         n = -1;
      }
      
      while(true) {
         n++;
         buf[n] = (byte)j;
         
         if(n == last) {
            out[0] = new String(buf, 0);
            return;
         }
         k++;
         j = j + bytes[k] + 2;
      }
   }

   /**
    * Rethrows the given throwable without declaring it.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
