// Stand-in for Cardinal Commerce's mobile 3-D Secure SDK (com.cardinalcommerce, not served): the outcome of a
// set-up or a challenge, as the SDK reports it.
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT
}
