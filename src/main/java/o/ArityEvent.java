/*
 * Abstract event that carries an arity fixed at construction and exposes it through the Arity
 * interface.
 */
package o;

public abstract class ArityEvent extends ApptentiveEvent implements Arity<Object> {
    private final int arity;

    public ArityEvent(int arity, EventPayload<Object> payload) {
        super(payload);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String result;
        // Without a payload, the event itself is tokenized; otherwise the superclass text is used.
        if (this.getPayload() == null) {
            result = Tokenizer.tokenize(this);
        } else {
            result = super.toString();
        }

        return result;
    }
}
