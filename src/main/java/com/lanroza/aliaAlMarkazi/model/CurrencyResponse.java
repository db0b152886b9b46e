/*
 * Gson model of the currency reply: a base currency code and a list of target currencies, each
 * with a rate. The test decodes a reply whose base is JOD and whose first rate targets USD.
 * PrefManager stores the whole reply, and separately one chosen ExchangeRate, as JSON.
 */
package com.lanroza.aliaAlMarkazi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrencyResponse {

    @SerializedName("base_currency_code")
    private String baseCurrencyCode;

    @SerializedName("exchange_rates")
    private ArrayList<ExchangeRate> exchangeRates;

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    /**
     * This is null when the reply has no exchange_rates key, because Gson leaves absent fields
     * unset.
     */
    public ArrayList<ExchangeRate> getExchangeRates() {
        return exchangeRates;
    }

    /**
     * One entry of exchange_rates, such as {"currency_to":"USD","rate":1.41}. It is static, so
     * Gson can build it without an outer instance.
     */
    public static class ExchangeRate {

        @SerializedName("currency_to")
        private String currencyTo;

        @SerializedName("rate")
        private double rate;

        public String getCurrencyTo() {
            return currencyTo;
        }
    }
}
