/*
 * Reads the current_version attribute of a JSON:API app_version resource; there is only a getter,
 * so within this class the value comes only from deserialization.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "app_version")
public class AppVersion extends Resource {

    @Json(name = "current_version")
    private String current_version;

    public String getCurrent_version() {
        return current_version;
    }

}
