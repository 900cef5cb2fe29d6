/*
 * Two server targets, staging and production, as plain constants.
 */
package o;

public enum ServerEnvironment {
   STAGING,
   PRODUCTION
}
