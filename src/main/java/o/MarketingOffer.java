package o;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One marketing offer of the loyalty service's {@code getMarketingOffers} answer ({@code <mo>} in {@code <ml>}): its
 * id, title, description, validity text, end date (yyyyMMdd), terms (HTML) and image.
 */
@Root(name = "mo", strict = false)
public final class MarketingOffer {
    @Element(name = "id", required = false)
    private String id;
    @Element(name = "ti", required = false)
    private String title;
    @Element(name = "de", required = false)
    private String description;
    @Element(name = "vf", required = false)
    private String validFor;
    @Element(name = "ed", required = false)
    private String endDate;
    @Element(name = "tc", required = false)
    private String terms;
    @Element(name = "im", required = false)
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The offer's name as members see it (the rewards presenter's list): its title. */
    public String getMarketingExternalOfferName() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getValidFor() {
        return validFor;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTerms() {
        return terms;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
