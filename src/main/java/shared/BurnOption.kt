package shared

import org.simpleframework.xml.Root

/**
 * One Qantas burn option (`bo`) of the loyalty service's burn proposition (QantasBalanceObject's list). Nothing in the
 * app reads its fields, so the answer's child elements are skipped (strict = false).
 */
@Root(name = "bo", strict = false)
class BurnOption
