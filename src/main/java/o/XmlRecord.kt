/*
 * Simple XML element mapped to the cep tag, ignoring unmatched content since strict is false.
 */
package o

import org.simpleframework.xml.Root

@Root(name = "cep", strict = false)
class XmlRecord : BaseXmlRecord()
