package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * A picture attribute: the URL of its small size.
 */
public class Picture implements Serializable {

    @Json(name = "small")
    private String small;

    public Picture() {
    }

    public String getSmall() {
        return small;
    }
}
