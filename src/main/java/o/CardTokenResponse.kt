/*
 * Binds the nacn XML root to CardModelBase without adding fields of its own.
 */
package o

import org.simpleframework.xml.Root

@Root(name = "nacn", strict = false) class CardTokenResponse() : CardModelBase()
