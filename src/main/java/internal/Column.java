package internal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** A column of the feedback service's recipient answer (Result's COLUMNS): a field's name and value. */
@Root(name = "COLUMN", strict = false)
public class Column {
    @Element(name = "NAME")
    private String name;
    @Element(name = "VALUE", required = false)
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
