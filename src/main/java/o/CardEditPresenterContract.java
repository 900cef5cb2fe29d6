package o;

/**
 * The interface Edit card presenter contract.
 */
public interface CardEditPresenterContract extends CardEditContract { }
