/*
 * Combines two parent interfaces and adds accessors for a cache factory, affiliations, options, a
 * count and two status flags, plus a copy method and a narrowed encoding.
 */
package o;

import java.util.List;

public interface CardClientExtended
extends BraintreeSharedPreferences,
GoogleSignInOptions {
    public CacheFactory cacheFactory();

    public List<Affiliation> affiliations();

    public CardClientExtended copy();

    public int count();

    public CheckoutOptions getOptions();

    public boolean isEnabled();

    public boolean isReady();

    @Override
    public Encoding encoding();
}
