// Stand-in for Cardinal Commerce's mobile 3-D Secure SDK (com.cardinalcommerce, not served): the set-up callback.
package com.cardinalcommerce.cardinalmobilesdk.services;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse response, String serverJwt);
}
