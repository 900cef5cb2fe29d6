/*
 * Simple XML maps this to the Body element; its one required SelectRecipientData child must be set
 * before serialising, or Simple XML fails.
 */
package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The request's body: the recipient lookup. */
@Root(name = "Body")
public class Body {
    @Element(name = "SelectRecipientData")
    private SelectRecipientData selectRecipientData;

    public void setSelectRecipientData(SelectRecipientData selectRecipientData) {
        this.selectRecipientData = selectRecipientData;
    }
}
