package com.quaradex.adapttracking.data.model;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * The car that trips, drivers and car weights link to; only its id is read.
 */
@JsonApi(type = "car")
public class Car extends Resource {

    public Car() {
    }
}
