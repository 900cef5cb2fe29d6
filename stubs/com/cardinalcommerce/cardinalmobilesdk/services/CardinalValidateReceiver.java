// Stand-in for Cardinal Commerce's mobile 3-D Secure SDK (com.cardinalcommerce, not served): the challenge's
// callback, with the SDK's answer and the JWT it signs for the merchant's server.
package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse response, String serverJwt);
}
