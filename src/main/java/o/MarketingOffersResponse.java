/*
 * Binds an XML root element named mol to a list of marketing offers using Simple XML, ignoring
 * unknown elements because strict is false.
 */
package o;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "mol", strict = false)
public final class MarketingOffersResponse
        extends BaseXmlResponse {

   /**
    * Stays null when no ml list is present, since it is not required.
    */
   @ElementList(required = false, name = "ml")
   private List<MarketingOffer> marketingOfferList;

   public final List<MarketingOffer> getMarketingOfferList() {
      return marketingOfferList;
   }

   public final void setMarketingOfferList(List<MarketingOffer> list) {
      marketingOfferList = list;
   }
}
