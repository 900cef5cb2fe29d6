/*
 * Adds no members to EdgeEndpoint; LongDigitsPresenter requires its view type to implement it.
 */
package o

import o.EdgeEndpoint

interface EdgeEndpointMarker: EdgeEndpoint
