/*
 * Base class whose toJsonString serializes the subclass object with the shared Global.gson.
 */
package com.lorrano.fit_android.model;

public class JsonModel {
    public String toJsonString() {
        return Global.gson.toJson(this);
    }
}
