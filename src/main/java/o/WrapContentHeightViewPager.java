/*
 * ViewPager subclass that inherits everything from BaseViewPager and adds no members.
 */
package o;

public class WrapContentHeightViewPager extends BaseViewPager {}
