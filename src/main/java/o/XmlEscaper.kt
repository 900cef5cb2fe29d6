package o

/** Escapes text for an XML attribute value. */
object XmlEscaper {
    @JvmStatic
    fun escapeXml(text: String?): String =
        text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")
}
