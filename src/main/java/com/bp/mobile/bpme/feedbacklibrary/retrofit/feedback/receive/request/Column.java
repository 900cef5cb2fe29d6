package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** A column of a recipient lookup: its name and the value it must have. */
@Root(name = "COLUMN")
public class Column {
    @Element(name = "NAME")
    private String name;
    @Element(name = "VALUE", required = false)
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
