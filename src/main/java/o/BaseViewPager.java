package o;

/**
 * The base of {@link WrapContentHeightViewPager}; it declares no members.
 */
public class BaseViewPager {
}
