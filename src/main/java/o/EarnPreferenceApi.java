package o;

import io.reactivex.Single;

/** The loyalty service's earn preference switch (XML `cep`: card, preference, loyalty token), as {@link UserDataApi}. */
public interface EarnPreferenceApi {

    @RequestHeaders({"Content-Type: text/xml", "Accept-Charset: ISO-8859-1"})
    @RequestTag(tag = "xmlBPme")
    @RuntimeMarker
    Single<ListItemType> switchPreference(@Payload CardEarnPreference request);
}
