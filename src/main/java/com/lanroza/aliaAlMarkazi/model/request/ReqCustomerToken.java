/*
 * An immutable pair of strings, set once by the constructor. Gson writes it as the token request
 * body and reads it back from PrefManager's stored JSON.
 */
package com.lanroza.aliaAlMarkazi.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * A login: the body of the token calls, and the stored login of a logged-in customer.
 */
public class ReqCustomerToken {

    /**
     * The Java field is named customer, but its JSON name is "username". The body is therefore
     * {"username":"…","password":"…"}, and stored JSON must use the same names to read back.
     */
    @SerializedName("username")
    private String customer;

    @SerializedName("password")
    private String password;

    public ReqCustomerToken(String customer, String password) {
        this.customer = customer;
        this.password = password;
    }

    public String getCustomer() {
        return customer;
    }

    public String getPassword() {
        return password;
    }
}
