/*
 * Declares an AdditionalData subtype that adds no members of its own.
 */
package app;

import o.AdditionalData;

public final class CollectAndroidId extends AdditionalData {
}
