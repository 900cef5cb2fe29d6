package o;

/** Whether a card of the wallet was updated (the fuel card edit screen sets it before it goes back to the wallet). */
public final class CardUpdateState {
    public static CardUpdateState instance;

    public boolean cardUpdated;
}
