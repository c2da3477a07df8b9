package com.renvotix.riachat;

/**
 * Currencies of a price offer: the key is the id sent to the server, the value the code shown.
 */
public enum Currency {
    USD(1, "USD"),
    EUR(2, "EUR"),
    UAH(3, "UAH");

    private final int key;
    private final String value;

    Currency(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
