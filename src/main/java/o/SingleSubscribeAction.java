package o;

/** RxJava's SingleOnSubscribe under the name the feedback library's rating lookup (RecipientSource) implements. */
public interface SingleSubscribeAction<T> extends io.reactivex.SingleOnSubscribe<T> {
}
