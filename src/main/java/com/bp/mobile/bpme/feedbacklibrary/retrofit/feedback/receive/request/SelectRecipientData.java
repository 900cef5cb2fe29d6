package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** A recipient lookup: the list, the recipient's e-mail and one column that must match. */
@Root(name = "SelectRecipientData")
public class SelectRecipientData {
    @Element(name = "LIST_ID")
    private long listId;
    @Element(name = "EMAIL", required = false)
    private String email;
    @Element(name = "COLUMN", required = false)
    private Column column;

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setColumn(Column column) {
        this.column = column;
    }
}
