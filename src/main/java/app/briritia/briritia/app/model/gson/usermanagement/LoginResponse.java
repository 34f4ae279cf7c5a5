/*
 * Gson fills this from a login reply: the two customer ids come from their lower-case JSON keys
 * and the nested customer object becomes a Customer; fields missing from the JSON stay null.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a login: the customer ids and details.
 */
public final class LoginResponse {

    @SerializedName("customerid")
    private String customerId;
    @SerializedName("customeridentifier")
    private String customerIdentifier;
    private Customer customer;

    public LoginResponse() {}

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public Customer getCustomer() {
        return customer;
    }
}
