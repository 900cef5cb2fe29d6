package common

import org.simpleframework.xml.Element

/** The loyalty service's XML answers: "st", the call's status (0: done; otherwise the service's code). */
abstract class ResponseBase {
    @field:Element(name = "st", required = false)
    var status: Int = 0
}
