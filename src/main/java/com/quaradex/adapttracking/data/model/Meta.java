/*
 * Wraps the pagination object that list responses carry under meta, read by screens that page
 * through results.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

/**
 * A list document's meta member.
 */
public class Meta {

    @Json(name = "pagination")
    private Pagination pagination;

    public Meta() {
    }

    public Pagination getPagination() {
        return pagination;
    }
}
