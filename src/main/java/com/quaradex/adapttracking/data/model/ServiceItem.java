/*
 * Represents a JSON:API service_item with name, description, points and quantity as strings, an
 * embedded Picture attribute and a measuringUnit relationship resolved through the owning
 * document. maxQuantity has no @Json annotation, starts as null and changes only through
 * setMaxQuantity. quantity is the only other field with a setter.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "service_item")
public class ServiceItem extends Resource {

    @Json(name = "name")
    private String name;
    @Json(name = "description")
    private String description;
    @Json(name = "points_per_unit")
    private String points_per_unit;
    @Json(name = "quantity")
    private String quantity;
    @Json(name = "picture")
    private Picture picture;
    /**
     * This JSON key is camelCase, unlike the snake_case keys used by the other fields.
     */
    @Json(name = "measuringUnit")
    private HasOne<MeasuringUnit> measuringUnit;
    private String maxQuantity = null;

    public ServiceItem() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPoints_per_unit() {
        return points_per_unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public Picture getPicture() {
        return picture;
    }

    public MeasuringUnit getMeasuringUnit() {
        return measuringUnit.get(getDocument());
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
