/*
 * Marker interface that adds no members to PhoneValidationContract; LongDigitsPresenter implements
 * it.
 */
package o

import o.PhoneValidationContract as EdgeDataEntity

interface EdgeDataMarker : EdgeDataEntity
