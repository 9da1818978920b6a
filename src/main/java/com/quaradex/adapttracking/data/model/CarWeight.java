/*
 * Holds a JSON:API car_weight record: weights, timestamp, barcode and picture travel as strings,
 * while car and transfer_station are relationships resolved through the owning document on read.
 * transfer_station is typed as CollectionPoint, the class registered for that JSON:API type.
 * is_entered can be set but has no getter here.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "car_weight")
public class CarWeight extends Resource {
    /**
     * This is a boxed Integer, so a missing car_id reads as null rather than 0.
     */
    @Json(name = "car_id")
    private Integer car_id;
    @Json(name = "created_at")
    private String created_at;
    @Json(name = "weight")
    private String weight;
    @Json(name = "weight_type")
    private String weight_type;
    @Json(name = "trash_weight")
    private String trash_weight;
    @Json(name = "car_barcode")
    private String car_barcode;
    @Json(name = "picture")
    private String picture;
    @Json(name = "car")
    private HasOne<Car> car;
    @Json(name = "transfer_station")
    private HasOne<CollectionPoint> transfer_station;
    @Json(name = "is_entered")
    private boolean is_entered;


    public CarWeight() {
    }

    public Integer getCar_id() {
        return car_id;
    }

    public void setCar_id(Integer car_id) {
        this.car_id = car_id;
    }

    public String getCar_barcode() {
        return car_barcode;
    }

    public void setCar_barcode(String car_barcode) {
        this.car_barcode = car_barcode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTrash_weight() {
        return trash_weight;
    }

    public void setTrash_weight(String trash_weight) {
        this.trash_weight = trash_weight;
    }

    public Car getCar() {
        // This calls get on the relationship directly, so a record read without a car relationship
        // throws NullPointerException here; otherwise the Car is looked up in the owning document.
        return car.get(getDocument());
    }

    public CollectionPoint getTransfer_station() {
        // The transfer_station relationship uses the same lookup and has the same null behaviour.
        return transfer_station.get(getDocument());
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getWeight_type() {
        return weight_type;
    }

    public void setWeight_type(String weight_type) {
        this.weight_type = weight_type;
    }

    public void setIs_entered(boolean is_entered) {
        this.is_entered = is_entered;
    }
}
