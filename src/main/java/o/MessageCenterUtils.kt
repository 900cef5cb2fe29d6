/*
 * Declares an empty class with only the default constructor.
 */
package o

class MessageCenterUtils
