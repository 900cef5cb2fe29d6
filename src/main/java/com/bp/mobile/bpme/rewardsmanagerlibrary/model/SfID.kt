package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import json.JsonName

/**
 * The constructor demands a non-null id, yet the property stays nullable and reassignable.
 */
class SfID(sfID: String) {
    @JsonName("sfId")
    var sfID: String? = sfID
}
