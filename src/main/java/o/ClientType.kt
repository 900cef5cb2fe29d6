/*
 * Internal enum with two client types, visible only within its module.
 */
package o

internal enum class ClientType {
    CLIENT_1_RQ, CLIENT_NOLANS
}
