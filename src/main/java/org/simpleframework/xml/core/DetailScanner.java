/*
 * Collects reflective details about one class for XML mapping. The constructor records the class's
 * declared annotations. scan then gathers the declared methods and fields as MethodDetail and
 * FieldDetail wrappers, and extract copies the class-level Namespace, NamespaceList, Root, Order
 * and Default annotations into fields that the getters expose. Handling a NamespaceList annotation
 * also runs a state check: it loads or rebuilds a shared state array through reflective calls
 * whose names come from the static decode helpers, compares two counters in it, and submits a
 * CheckReport when they differ. rethrow lets checked throwables pass out of these helpers
 * unchanged.
 */
package org.simpleframework.xml.core;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import guard.CheckReport;
import guard.CipherState;
import guard.ClassResolver;
import guard.ReportSink;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Implements Detail by reading everything once in the constructor, so the lists and annotation
 * fields are filled before any getter can run.
 */
class DetailScanner implements Detail {
   
   /**
    * Input bytes for decodeStepName.
    */
   public static final byte[] STEP_DATA = {};
   public static final int STEP_KEY;
   /**
    * Input bytes for decodeBridgeName.
    */
   public static final byte[] BRIDGE_DATA;
   public static final int BRIDGE_KEY;
   /**
    * Input bytes for decodeFieldName, which the state check uses to build the names of the shared
    * static fields.
    */
   public static final byte[] FIELD_DATA;
   public static final int FIELD_KEY;
   /**
    * Input bytes for decodeTableName.
    */
   private static byte[] tableData;
   public static final int TABLE_KEY;
   /**
    * Mixed with a fixed constant in decodeChars to unmask each transformed character value.
    */
   private static long charKey;
   
   /**
    * Filled by methods() during construction, with one MethodDetail per declared method, in the
    * order getDeclaredMethods returns them.
    */
   private List<MethodDetail> methods;
   /**
    * Filled by fields() during construction, with one FieldDetail per declared field.
    */
   private List<FieldDetail> fields;
   /**
    * Holds only annotations declared directly on the class. Inherited ones are not included
    * because getDeclaredAnnotations is used.
    */
   private Annotation[] labels;
   private DefaultType access;
   private DefaultType override;
   private Namespace namespace;
   private NamespaceList declaration;
   private Class type;
   private Root root;
   private String name;
   private Order order;
   private boolean required;
   private boolean strict;   
   
   static {
      STEP_KEY = 112;
      BRIDGE_DATA = new byte[]{};
      BRIDGE_KEY = 25;
      FIELD_DATA = new byte[]{};
      FIELD_KEY = 211;
      tableData = new byte[]{};
      TABLE_KEY = 121;
      charKey = 3873133984215294208L;
   }
   
   public DetailScanner(Class type) {
      this(type, null);
   }

   public DetailScanner(Class type, DefaultType override) {
      this.methods = new LinkedList<MethodDetail>();
      this.fields = new LinkedList<FieldDetail>();
      this.labels = type.getDeclaredAnnotations();
      this.override = override;
      this.strict = true;
      this.type = type;
      this.scan(type);
   }
   
   public boolean isRequired(){
      return required;
   }
   
   public boolean isStrict(){
      return strict;
   }
   
   public boolean isPrimitive(){
      return type.isPrimitive();
   }
   
   /**
    * Static nested classes and top-level classes count as instantiable. A non-static member class
    * returns false because it needs an enclosing instance. Local and anonymous classes are not
    * member classes, so they return true.
    */
   public boolean isInstantiable(){
      int modifiers = type.getModifiers();
      if(Modifier.isStatic(modifiers)) {
         return true;
      }
      return !type.isMemberClass();
   }
   
   public Root getRoot() {
      return root;
   }
   
   public String getName(){
      return name;
   }
   
   public Class getType() {
      return type;
   }
   
   public Order getOrder(){
      return order;
   }
    
   public DefaultType getOverride(){
      return override;
   }
   
   public DefaultType getAccess(){
      if(override!= null){
         return override;
      }
      return access;
   }
   
   public Namespace getNamespace(){
      return namespace;
   }
   
   public NamespaceList getNamespaceList(){
      return declaration;
   }
   
   /**
    * Returns the stored list itself, so a caller that modifies it changes this scanner's state.
    */
   public List<MethodDetail> getMethods(){
      return methods;
   }
   
   public List<FieldDetail> getFields(){
      return fields;
   }
   
   public Annotation[] getAnnotations(){
      return labels;
   }
   
   /**
    * Queried from the class on every call rather than cached.
    */
   public Constructor[] getConstructors() {
      return type.getDeclaredConstructors();
   }
   
   /**
    * Maps Object to null, so a caller walking up the hierarchy stops before Object. The result is
    * also null wherever getSuperclass returns null, such as for interfaces, primitives and Object
    * itself.
    */
   public Class getSuper() {
      Class base = type.getSuperclass();
      
      if(base == Object.class) {
         base = null;
      }
      return base;
   }
   
   /**
    * Methods and fields are collected before the class annotations are extracted. The annotation
    * handlers only read labels and the type, so this order does not affect their results.
    */
   private void scan(Class type){
      methods(type);
      fields(type);
      extract(type);      
   }
   
   private void extract(Class type){
      // Each test is independent rather than an else-if chain, so a class carrying several of
      // these annotations has every one of them recorded in a single pass.
      for(Annotation label : labels) {
         if(label instanceof Namespace) {
            namespace(label);  
         }
         if(label instanceof NamespaceList) {
            scope(label);  
         }
         if(label instanceof Root) {
            root(label);
         }
         if(label instanceof Order){
            order(label);
         }
         if(label instanceof Default){
            access(label);
         }
      }
   }    

   /**
    * Only methods declared on this class are wrapped, private ones included. Inherited methods are
    * not, and a caller reaches the superclass through getSuper.
    */
   private void methods(Class type){
      Method[] list = type.getDeclaredMethods();
      
      for(Method method : list) {
         MethodDetail detail = new MethodDetail(method);
         methods.add(detail);
      }
   }       
   
   /**
    * Only fields declared on this class are wrapped, private ones included. Inherited fields are
    * not.
    */
   private void fields(Class type){
      Field[] list = type.getDeclaredFields();
      
      for(Field field : list) {
         FieldDetail detail = new FieldDetail(field);
         fields.add(detail);
      }
   }   
   
   /**
    * An empty name() falls back to Reflector.getName applied to the simple class name. strict
    * takes the annotation's value, overwriting the constructor's default of true.
    */
   private void root(Annotation label){
      if(label != null) {
         String base = type.getSimpleName();
         Root root = (Root)label;
         
         if(root != null) {
            String name = root.name();
            
            if(isEmpty(name)) {
               name = Reflector.getName(base);
            } 
            boolean strict = root.strict();
            
            this.strict = strict;
            this.root = root;
            this.name = name;
         }
      }
   }
   
   /**
    * Expects non-null text. Annotation string members cannot be null, so root() never passes null.
    */
   private boolean isEmpty(String text) {
      return text.length() == 0;
   }
   
   private void order(Annotation label){
      if(label != null) {
         order = (Order)label;
      }
   }
   
   private void access(Annotation label){
      if(label != null) {
         Default access = (Default)label;
         
         required = access.required();
         this.access = access.value();
      }
   }
   
   private void namespace(Annotation label){
      if(label != null) {
         namespace = (Namespace)label;
      }
   } 
   
   // Loads or refreshes the shared state, reports a mismatch in it, then records the namespace list.
   private void scope(Annotation label){
      try {
         // Leaving verify early, when no application context is available, skips the check
         // entirely and goes straight to recording the namespace list.
         verify: {
            Object[] state;
            
            // Exited once state holds an array, either read from the shared field or freshly built
            // and stored.
            loaded: {
               // Exited to rebuild the state in two cases: the stored stamp is -1, or the
               // reflective reader's value exceeds the stamp by more than 1854. For example, with
               // a stamp of 1000, a reading of 3000 rebuilds the state because 2854 < 3000, while
               // a reading of 2500 keeps the cached state.
               stale: {
                  try {
                     Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16, (char) ((android.os.Process.myPid() >> 22) + 39491), TextUtils.getTrimmedLength("") + 156);
                     byte base = (byte) FIELD_DATA[19];
                     byte length = (byte) FIELD_DATA[13];
                     Object[] stampName = new Object[1];
                     
                     decodeFieldName(base, (byte) (base | 0x2b), length, stampName);
                     // Reads a static long field of the resolved holder class. Passing null to
                     // getLong is valid only because the field is static.
                     long stamp = holder.getField((String) stampName[0]).getLong(null);
                     
                     if(stamp == -1L) {
                        break stale;
                     }
                     int counterSeed = 4129 - View.combineMeasuredStates(0, 0);
                     char[] counterData = {};
                     Object[] counterName = new Object[1];
                     
                     decodeChars(counterSeed, counterData, counterName);
                     Class<?> counterClass = Class.forName((String) counterName[0]);
                     int readerSeed = Color.blue(0) + 13553;
                     char[] readerData = {};
                     Object[] readerName = new Object[1];
                     
                     decodeChars(readerSeed, readerData, readerName);
                     
                     if(stamp + 1854L < ((Long) counterClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue()) {
                        break stale;
                     }
                  } catch(Exception e) {
                     // Any reflective failure in the freshness test becomes an unchecked
                     // RuntimeException with no cause attached.
                     throw new RuntimeException();
                  }
                  // Freshness test passed: the shared state array is read from a static field of
                  // the holder.
                  Class holder = (Class) ClassResolver.resolve(View.MeasureSpec.getMode(0) + 16, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 39491), Color.rgb(0, 0, 0) + 16777372);
                  byte[] data = FIELD_DATA;
                  byte base = (byte) data[13];
                  byte length = (byte) data[19];
                  Object[] stateName = new Object[1];
                  
                  decodeFieldName(base, (byte) -base, length, stateName);
                  state = (Object[]) holder.getField((String) stateName[0]).get(null);
                  break loaded;
               }
               // Rebuild path. A Context is obtained by invoking a no-argument static method on a
               // class loaded by its decoded name.
               int providerSeed = ExpandableListView.getPackedPositionType(0L) + 27961;
               char[] providerData = {};
               Object[] providerName = new Object[1];
               
               decodeChars(providerSeed, providerData, providerName);
               Class<?> provider = Class.forName((String) providerName[0]);
               int getterSeed = 23447 - View.resolveSizeAndState(0, 0, 0);
               char[] getterData = {};
               Object[] getterName = new Object[1];
               
               decodeChars(getterSeed, getterData, getterName);
               Context context = (Context) provider.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
               
               if(context != null) {
                  context = context.getApplicationContext();
               }
               // Reached when the static method returns null or the returned context has no
               // application context. The check is skipped rather than failing.
               if(context == null) {
                  break verify;
               }
               int code;
               
               // Derives an int code by invoking a static one-argument method that receives this
               // scanner.
               try {
                  Object[] arguments = {this};
                  byte length = (byte) tableData[25];
                  byte offset = (byte) length;
                  Object[] className = new Object[1];
                  
                  decodeTableName(length, offset, (byte) offset, className);
                  Class<?> target = Class.forName((String) className[0]);
                  byte nameLength = (byte) tableData[25];
                  byte nameOffset = (byte) tableData[31];
                  byte nameBase = (byte) tableData[7];
                  Object[] methodName = new Object[1];
                  
                  decodeTableName(nameLength, nameOffset, nameBase, methodName);
                  code = (Integer) target.getMethod((String) methodName[0], Object.class).invoke(null, arguments);
               } catch(Throwable e) {
                  // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                  // cause surfaces the real exception, and the same pattern repeats after every
                  // reflective call below.
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               // Builds the new state array by passing the application context, the code and 0 to
               // a static three-parameter method. The first parameter's type is also loaded by a
               // decoded name.
               try {
                  Object[] arguments = new Object[3];
                  arguments[2] = 0;
                  arguments[1] = code;
                  arguments[0] = context;
                  byte classBase = (byte) (BRIDGE_DATA[68] - 1);
                  byte classOffset = (byte) BRIDGE_DATA[72];
                  byte classLength = (byte) BRIDGE_DATA[68];
                  Object[] className = new Object[1];
                  
                  decodeBridgeName(classBase, classOffset, classLength, className);
                  Class<?> target = Class.forName((String) className[0]);
                  byte methodBase = (byte) BRIDGE_DATA[68];
                  byte methodOffset = (byte) BRIDGE_DATA[108];
                  Object[] methodName = new Object[1];
                  
                  decodeBridgeName(methodBase, methodOffset, (byte) (methodOffset + 1), methodName);
                  String targetMethod = (String) methodName[0];
                  Class[] types = new Class[3];
                  byte typeLength = (byte) tableData[7];
                  byte typeBase = (byte) tableData[32];
                  Object[] typeName = new Object[1];
                  
                  decodeTableName(typeLength, (byte) (typeLength | 0x24), typeBase, typeName);
                  types[0] = Class.forName((String) typeName[0]);
                  types[1] = int.class;
                  types[2] = int.class;
                  state = (Object[]) target.getMethod(targetMethod, types).invoke(null, arguments);
               } catch(Throwable e) {
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               Class holder = (Class) ClassResolver.resolve(16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 39491), (ViewConfiguration.getPressedStateDuration() >> 16) + 156);
               byte[] data = FIELD_DATA;
               byte stateBase = (byte) data[13];
               byte stateLength = (byte) data[19];
               Object[] stateName = new Object[1];
               
               decodeFieldName(stateBase, (byte) -stateBase, stateLength, stateName);
               // Publishes the rebuilt state in the shared static field, so later calls within the
               // freshness window reuse it instead of rebuilding.
               holder.getField((String) stateName[0]).set(null, state);
               long now;
               
               // Takes a new reading from the same reflective counter the freshness test uses, so
               // the stored stamp and later readings are comparable.
               try {
                  float minVolume = AudioTrack.getMinVolume();
                  int counterSeed = 4129 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  char[] counterData = {};
                  Object[] counterName = new Object[1];
                  
                  decodeChars(counterSeed, counterData, counterName);
                  Class<?> counterClass = Class.forName((String) counterName[0]);
                  int readerSeed = Color.alpha(0) + 13553;
                  char[] readerData = {};
                  Object[] readerName = new Object[1];
                  
                  decodeChars(readerSeed, readerData, readerName);
                  now = ((Long) counterClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
               } catch(Exception e) {
                  throw new RuntimeException();
               }
               Long stamp = now;
               Class stampHolder = (Class) ClassResolver.resolve(15 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (AndroidCharacter.getMirror('0') + 39443), 156 - (android.os.Process.myTid() >> 22));
               byte[] names = FIELD_DATA;
               byte stampBase = (byte) names[19];
               byte stampLength = (byte) names[13];
               Object[] stampName = new Object[1];
               
               decodeFieldName(stampBase, (byte) (stampBase | 0x2b), stampLength, stampName);
               // Stores the reading as the new stamp. Later calls compare against it, and while it
               // is -1 they force a rebuild.
               stampHolder.getField((String) stampName[0]).set(null, stamp);
            }
            // Slot 1 of the state holds the expected counter and slot 0 the actual one, each as
            // the first element of an int array. When they are equal, no report is made.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            
            if(actual != expected) {
               // The report carries two values that cached static methods compute from the whole
               // state array.
               List list = new ArrayList<>();
               Object first;
               
               try {
                  Object[] arguments = {state};
                  // Each looked-up Method is stored in ClassResolver.methodCache under a fixed
                  // key, so resolution and getMethod run only on the first call.
                  Object cached = ClassResolver.methodCache.get(1538439081);
                  
                  if(cached == null) {
                     cached = ((Class) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17, (char) (Color.argb(0, 0, 0, 0) + 59012), 1194 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("RemoteActionCompatParcelizer", Object[].class);
                     ClassResolver.methodCache.put(1538439081, cached);
                  }
                  first = ((Method) cached).invoke(null, arguments);
               } catch(Throwable e) {
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               list.add(first);
               Object second;
               
               try {
                  Object[] arguments = {state};
                  Object cached = ClassResolver.methodCache.get(-1074869579);
                  
                  if(cached == null) {
                     cached = ((Class) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 17, (char) (59011 - ExpandableListView.getPackedPositionChild(0L)), 1194 - ExpandableListView.getPackedPositionChild(0L))).getMethod("write", Object[].class);
                     ClassResolver.methodCache.put(-1074869579, cached);
                  }
                  second = ((Method) cached).invoke(null, arguments);
               } catch(Throwable e) {
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               list.add(second);
               // The report records the actual and expected counters, the fixed value 8 and the
               // two computed values, and is submitted before anything else is done with it.
               CheckReport report = new CheckReport(actual, expected, 8, list);
               
               ReportSink.submit(report);
               // Takes the upper 32 bits of the report code and sets bit 34. For example, a code
               // of 0x0000000500000000 becomes 0x0000000400000005. The mask removes the sign bits
               // that >> copies in for a negative code.
               long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
               Object sink;
               
               try {
                  Object cached = ClassResolver.methodCache.get(132409889);
                  
                  if(cached == null) {
                     cached = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17, (char) View.MeasureSpec.getMode(0), 1239 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("IconCompatParcelizer", (Class[]) null);
                     ClassResolver.methodCache.put(132409889, cached);
                  }
                  // Obtains the receiver for the final call from a no-argument static method.
                  sink = ((Method) cached).invoke(null, (Object[]) null);
               } catch(Throwable e) {
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               List<String> messages = report.messages;
               
               // Invokes an instance method on that receiver with a fixed int, the derived code,
               // the report's messages and a null string, in that parameter order.
               try {
                  Object[] arguments = new Object[4];
                  arguments[3] = null;
                  arguments[2] = messages;
                  arguments[1] = code;
                  arguments[0] = -372705199;
                  Object cached = ClassResolver.methodCache.get(1767713083);
                  
                  if(cached == null) {
                     int length = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                     char key = (char) (android.os.Process.myTid() >> 22);
                     long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     
                     cached = ((Class) ClassResolver.resolve(length, key, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1224)).getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class, List.class, String.class);
                     ClassResolver.methodCache.put(1767713083, cached);
                  }
                  ((Method) cached).invoke(sink, arguments);
               } catch(Throwable e) {
                  Throwable cause = e.getCause();
                  
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
         }
         // Reached after any of the three check outcomes (skipped, matched or reported), so the
         // namespace list is recorded unless an exception escaped first.
         if(label != null) {
            declaration = (NamespaceList) label;
         }
      } catch(Throwable thrown) {
         // rethrow lets any checked throwable from the reflective calls leave this method
         // unchanged, without a throws clause.
         throw rethrow(thrown);
      }
   }
   
   @Override
   public String toString(){
      return type.toString();
   }
   
   // Decodes the characters with the given seed and stores the text in out[0].
   private static void decodeChars(int seed, char[] data, Object[] out) {
      try {
         // The same CipherState object is passed to every reflective helper in both loops,
         // carrying the seed and the current index between calls.
         CipherState state = new CipherState();
         state.seed = seed;
         int length = data.length;
         long[] values = new long[length];
         state.index = 0;
         
         // First pass. Each character's code is turned into a long by a cached reflective call
         // that also receives the state.
         while(state.index < data.length) {
            // position is captured before the step call. Only that call changes state.index, so
            // the loop also relies on it to advance.
            int position = state.index;
            char symbol = data[state.index];
            long value;
            
            try {
               Object[] arguments = new Object[3];
               arguments[2] = state;
               arguments[1] = state;
               arguments[0] = (int) symbol;
               Object cached = ClassResolver.methodCache.get(1508085522);
               
               if(cached == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  
                  cached = ((Class) ClassResolver.resolve(24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1280 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class, Object.class, Object.class);
                  ClassResolver.methodCache.put(1508085522, cached);
               }
               value = (Long) ((Method) cached).invoke(null, arguments);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
            // Unmasks the transformed value by XOR with charKey combined with a fixed constant.
            values[position] = value ^ (charKey ^ 0x95def1fda989040eL);
            
            try {
               Object[] arguments = new Object[2];
               arguments[1] = state;
               arguments[0] = state;
               Object cached = ClassResolver.methodCache.get(15420553);
               
               if(cached == null) {
                  Class stepper = (Class) ClassResolver.resolve(56 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (Color.rgb(0, 0, 0) + 16840256), View.combineMeasuredStates(0, 0) + 678);
                  byte base = (byte) 0;
                  byte offset = (byte) (base - 1);
                  Object[] stepName = new Object[1];
                  
                  decodeStepName(base, offset, (byte) (offset + 1), stepName);
                  cached = stepper.getMethod((String) stepName[0], Object.class, Object.class);
                  ClassResolver.methodCache.put(15420553, cached);
               }
               ((Method) cached).invoke(null, arguments);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         // Second pass. Each long is narrowed to its low 16 bits; for example, 0x10041 becomes
         // 0x0041. The index is reset first because the same step helper drives this loop too.
         char[] chars = new char[length];
         state.index = 0;
         
         while(state.index < data.length) {
            chars[state.index] = (char) (int) values[state.index];
            
            try {
               Object[] arguments = new Object[2];
               arguments[1] = state;
               arguments[0] = state;
               Object cached = ClassResolver.methodCache.get(15420553);
               
               if(cached == null) {
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  Class stepper = (Class) ClassResolver.resolve((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 55, (char) (63040 - View.resolveSizeAndState(0, 0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 678);
                  byte base = (byte) 0;
                  byte offset = (byte) (base - 1);
                  Object[] stepName = new Object[1];
                  
                  decodeStepName(base, offset, (byte) (offset + 1), stepName);
                  cached = stepper.getMethod((String) stepName[0], Object.class, Object.class);
                  ClassResolver.methodCache.put(15420553, cached);
               }
               ((Method) cached).invoke(null, arguments);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         out[0] = new String(chars);
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   
   // Decodes a name from FIELD_DATA into out[0].
   private static void decodeFieldName(int base, int offset, short length, Object[] out) {
      byte[] data = FIELD_DATA;
      // The first byte is 82 - 5 * base, and the result has 45 - 17 * length bytes. Each later
      // byte is the previous one plus data[index] - 15, with index starting at offset + 5. For
      // example, base 2 and length 2 give a first byte of 72 and 11 bytes in total.
      int value = 82 - base * 5;
      int index = offset + 4;
      int size = 45 - length * 17;
      byte[] result = new byte[size];
      int position = -1;
      int last = size - 1;
      
      if(data == null) {
         value = last + value - 15;
         position = -1;
      }
      while(true) {
         position++;
         index++;
         result[position] = (byte) value;
         
         if(position == last) {
            // The deprecated hibyte constructor with 0 maps each byte directly to a char from 0 to
            // 255, with no charset decoding.
            out[0] = new String(result, 0);
            return;
         }
         value = value + data[index] - 15;
      }
   }
   
   // Decodes a name from BRIDGE_DATA into out[0].
   private static void decodeBridgeName(short base, short offset, int length, Object[] out) {
      // The first byte is 99 - 17 * base, and the result has 58 * length + 28 bytes. Each later
      // byte adds data[index] - 5, reading from offset + 5 onward. For example, length 1 gives 86
      // bytes.
      int value = 99 - base * 17;
      int index = offset + 4;
      int size = length * 58 + 28;
      byte[] data = BRIDGE_DATA;
      byte[] result = new byte[size];
      int last = size - 1;
      int position;
      
      if(data == null) {
         value = last + value - 5;
         position = 0;
      } else {
         position = 0;
      }
      while(true) {
         result[position] = (byte) value;
         
         if(position == last) {
            // Bytes map straight to chars through the hibyte constructor with 0, as in
            // decodeFieldName.
            out[0] = new String(result, 0);
            return;
         }
         index++;
         position++;
         value = value + data[index] - 5;
      }
   }
   
   // Decodes a name from STEP_DATA into out[0].
   private static void decodeStepName(short base, int offset, int length, Object[] out) {
      // The result has 4 * length + 1 bytes, and the first is 106 - 3 * base. Each later byte adds
      // data[index] directly, with no bias, starting at offset + 5. For example, length 2 gives 9
      // bytes.
      int size = length * 4 + 1;
      int value = 106 - base * 3;
      int index = offset + 4;
      byte[] data = STEP_DATA;
      byte[] result = new byte[size];
      int last = size - 1;
      int position;
      
      if(data == null) {
         value += last;
         position = 0;
      } else {
         position = 0;
      }
      while(true) {
         index++;
         result[position] = (byte) value;
         
         if(position == last) {
            out[0] = new String(result, 0);
            return;
         }
         position++;
         value += data[index];
      }
   }
   
   // Decodes a name from tableData into out[0].
   private static void decodeTableName(short length, short offset, byte base, Object[] out) {
      // Reading starts at index 41 - offset. The first byte is 106 - base, and the result has 7 *
      // length + 16 bytes. Each later byte is the previous one plus data[index] - 4, with the
      // index advancing one byte per output byte.
      int value = 41 - offset;
      int size = length * 7 + 16;
      int step = 106 - base;
      byte[] data = DetailScanner.tableData;
      byte[] result = new byte[size];
      
      done: {
         int count;
         int index;
         
         if(data == null) {
            count = 0;
            index = value;
         } else {
            int first = 0;
            index = value;
            value = step;
            // Writes the first byte separately, so a size of 1 finishes without reading data.
            count = first + 1;
            result[first] = (byte) value;
            
            if(count == size) {
               break done;
            }
            step = data[index];
         }
         // Each pass applies the step read on the previous pass, then fetches the next one. A step
         // is never read after the final byte is written.
         while(true) {
            value = value + step - 4;
            index++;
            int current = count;
            count = current + 1;
            result[current] = (byte) value;
            
            if(count == size) {
               break;
            }
            step = data[index];
         }
      }
      out[0] = new String(result, 0);
   }
   
   // Throws the given throwable without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
      // return type lets callers write throw rethrow(x) and satisfy the compiler's flow analysis.
      throw (T) thrown;
   }
}
