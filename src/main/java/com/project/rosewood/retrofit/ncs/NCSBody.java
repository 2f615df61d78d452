/*
 * Immutable pair of customer id and key, serialized as the token request's body.
 */
package com.project.rosewood.retrofit.ncs;

public class NCSBody {

    final String customerId;
    final String customerKey;

    public NCSBody(String customerId, String customerKey) {
        this.customerId = customerId;
        this.customerKey = customerKey;
    }
}
