package o

/**
* Contact method class enum
*/
enum class ContactMethod(val value: String) {
  /**
   * value holds the lowercase text for each method, which differs from the constant name.
   */
  EMAIL("email"),
  SMS("sms"),
  POSTAL("postal")
}
