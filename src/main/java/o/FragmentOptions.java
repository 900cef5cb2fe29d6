package o;

/**
 * Options handed with a fragment to {@link LayoutViewHolderFactory#openFragment}; nothing reads a member of them.
 */
public class FragmentOptions {
}
