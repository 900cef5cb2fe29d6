/*
 * Maps the feedback service's XML reply with simple-xml; non-strict roots skip unknown elements,
 * and each optional element left out of the reply reads as null.
 */
package o;

import com.bp.mobile.bpme.feedbacklibrary.retrofit.feedback.receive.response.Result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The feedback service's answer to a recipient lookup: {@code <Envelope><Body><RESULT>...}. */
@Root(name = "Envelope", strict = false)
public class SelectRecipientResponse {
    @Element(name = "Body", required = false)
    private ResponseBody body;

    /**
     * Null when the reply has no Body, so callers check it before calling getResult.
     */
    public ResponseBody getBody() {
        return body;
    }

    @Root(name = "Body", strict = false)
    public static class ResponseBody {
        @Element(name = "RESULT", required = false)
        private Result result;

        public Result getResult() {
            return result;
        }
    }
}
