package com.quaradex.adapttracking.data.model;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * An uploaded file; its id is what a car weight's picture refers to.
 */
@JsonApi(type = "media")
public class Media extends Resource {

    public Media() {
    }
}
