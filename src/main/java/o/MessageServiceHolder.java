/*
 * Holds message-center services as public fields, along with a lazily created static instance, two
 * boolean subjects and an enabled flag. resolveHandler picks one of three location alert handlers,
 * deciding from the shared instance's handlers but returning this holder's.
 */
package o;

import java.lang.ref.WeakReference;

public final class MessageServiceHolder {
   public static MessageServiceHolder instance;
   public MessageSerializerException serializerException;
   public MessageStatusUpdater messageStatus;
   public LocationAlertHandler primaryHandler;
   public LocationAlertHandler secondaryHandler;
   public FlagListener flagListener;
   public WeakReference<SurveyHostActivity> activityRef;
   public PollingScheduler pollingScheduler;
   public MessageCollection messages;
   public LocationAlertHandler alternateHandler;
   public PollingTask pollingTask;
   public MessageManagerHandle messageManager;
   public MessagePollingScheduler messagePollingScheduler;
   public TaskDispatcher dispatchTask;
   public FetchFinishListener fetchFinishListener;
   public MessageRepository messageRepository;
   public R$menu menu;
   public FeatureCallback featureCallback;
   public MessageSerializer messageSerializer;
   public MessageManagerFactoryProvider messageManagerFactoryProvider;
   public AttachmentSender sendAttachment;
   public WeakReference<MessageCenterInteractionLauncher> launcherRef;
   public HiddenAttachmentSender hiddenAttachmentStream;
   public PollingSchedulerDefaults pollingDefaults;
   public boolean enabled = false;
   /**
    * These subjects are created at construction, so every holder has them, unlike the service
    * fields, which stay null until something assigns them.
    */
   public final ValueSubject<Boolean> acknowledgedFlag = ValueSubject.create();
   public final ValueSubject<Boolean> pendingAcknowledgement = ValueSubject.create();

   // Availability is read from the shared instance, the handler returned is this holder's.
   public final LocationAlertHandler resolveHandler() {
      // The shared instance is created on the first call, so availability is read from it even
      // when this holder is a different object.
      if (instance == null) {
         instance = new MessageServiceHolder();
      }

      if (instance.primaryHandler.isAvailable()) {
         return this.primaryHandler;
      } else {
         if (instance == null) {
            instance = new MessageServiceHolder();
         }

         // Reached only when the shared primary handler is unavailable. If the shared secondary
         // handler prefers the alternate, this holder's alternateHandler is returned; otherwise
         // this holder's secondaryHandler is.
         return instance.secondaryHandler.prefersAlternate() ? this.alternateHandler : this.secondaryHandler;
      }
   }
}
