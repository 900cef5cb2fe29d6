/*
 * The outermost Envelope element; Simple XML serialises its Body child, which is required, so
 * setBody must be called before the envelope is written.
 */
package com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The feedback service's XML request: {@code <Envelope><Body>...</Body></Envelope>}. */
@Root(name = "Envelope")
public class RequestEnvelope {
    @Element(name = "Body")
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
