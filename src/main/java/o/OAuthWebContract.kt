/*
 * Adds nothing beyond WebClientProvider; implemented by the OAuth web presenter.
 */
package o

interface OAuthWebContract : WebClientProvider
