/*
 * Binds a JSON:API driver resource with a national id attribute and a car relationship, which
 * getCar resolves against the owning document; a driver without a car relationship makes getCar
 * throw NullPointerException.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "driver")
public class Driver extends Resource {

    @Json(name = "national_id")
    private String national_id;

    @Json(name = "car")
    private HasOne<Car> car;

    public Driver() {
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public Car getCar() {
        return car.get(getDocument());
    }
}
