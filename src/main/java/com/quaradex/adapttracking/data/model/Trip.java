/*
 * Binds a JSON:API trip resource, with the is_finished key mapped to the field finished, alongside
 * ref_id and trip_id strings and a car relationship. getCar resolves the car in the owning
 * document and throws NullPointerException if that relationship was absent.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "trip")
public class Trip extends Resource {

    @Json(name = "is_finished")
    private boolean finished;

    @Json(name = "ref_id")
    private String ref_id;
    @Json(name = "trip_id")
    private String trip_id;

    @Json(name = "car")
    private HasOne<Car> car;

    public Trip() {
    }


    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public Car getCar() {
        return car.get(getDocument());
    }

    public String getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }
}
