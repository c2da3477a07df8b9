/*
 * Plain holder pairing a public name with an integer id, set directly or by constructor.
 */
package com.renvotix.dom.datalayer.network.response;

public class BaseModel {
    public String name;
    public int id;

    public BaseModel() {
    }

    public BaseModel(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
