/*
 * A city resource from the server's JSON:API lists; besides its id it carries only a name.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "city")
public class City extends Resource {

    @Json(name = "name")
    private String name;

    public City() {
    }

    public String getName() {
        return name;
    }
}
