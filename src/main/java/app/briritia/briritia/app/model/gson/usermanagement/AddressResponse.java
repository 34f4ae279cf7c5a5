package app.briritia.briritia.app.model.gson.usermanagement;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The answer to an account update: the customer ids and the addresses as stored now.
 */
public final class AddressResponse {

    @SerializedName("customerid")
    private String customerId;
    @SerializedName("customeridentifier")
    private String customerIdentifier;
    private ArrayList<Address> addresses = new ArrayList<>();

    public AddressResponse() {}

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }
}
