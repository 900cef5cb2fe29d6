package o;

public interface animateAddImpl {
   boolean isAddPending();
}
