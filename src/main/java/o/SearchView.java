package o;

public interface SearchView {
    /**
     * Evaluated once, when the interface is initialised; always true.
     */
    boolean ready = computeReady();

    // Creates a throwaway anonymous implementation when the interface is initialised.
    static boolean computeReady() {
        new SearchView() {};
        return true;
    }
}
