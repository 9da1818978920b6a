/*
 * Read-only JSON:API measuring_unit resource carrying just a name, reached from ServiceItem
 * through its measuringUnit relationship.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "measuring_unit")
public class MeasuringUnit extends Resource {

    @Json(name = "name")
    private String name;

    public MeasuringUnit() {
    }

    public String getName() {
        return name;
    }
}
