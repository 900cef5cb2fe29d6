/*
 * A singleton resolver that turns the session's NANO_OF_DAY value into a result through
 * StartChallengeResponse.of, or returns null when the session does not support that field.
 */
package o;

public final class BPIDmeSaveResponse implements Resolver {
    public static final BPIDmeSaveResponse INSTANCE = new BPIDmeSaveResponse();

    private BPIDmeSaveResponse() {
    }

    @Override
    public final Object resolve(Session resolve) {
        if (resolve.supports(TimeField.NANO_OF_DAY)) {
            return  StartChallengeResponse.of(resolve.getValue(TimeField.NANO_OF_DAY));
        }
        return null;
    }
}
