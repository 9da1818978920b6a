/*
 * A JSON:API user resource used both as the sign-in request body and as the signed-in user's
 * profile that comes back. Only username and password have setters; every other field is filled
 * when a response is parsed and is read through getters. The supervisor_services relationship is
 * resolved against the document the user was parsed from.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A user: the one signing in (username and password are sent, the rest comes back with the access
 * token), or a contractor listed under a sub-area.
 */
@JsonApi(type = "user")
public class User extends Resource {

    @Json(name = "username")
    private String username;
    /**
     * Has no getter; it is only sent out in the sign-in body.
     */
    @Json(name = "password")
    private String password;
    @Json(name = "first_name")
    private String first_name;
    @Json(name = "last_name")
    private String last_name;
    @Json(name = "email")
    private String email;
    @Json(name = "phone")
    private String phone;
    /**
     * DataManager.UserType code: 0 driver, 1 supervisor, 2 FRM supervisor.
     */
    @Json(name = "user_type")
    private Integer user_type;
    /**
     * Filled by the sign-in response; the other calls pass a token back as their Authorization
     * header.
     */
    @Json(name = "access_token")
    private String access_token;
    @Json(name = "profile_picture")
    private Picture profile_picture;
    @Json(name = "supervisor_services")
    private HasMany<Action> supervisor_services;

    public User() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public Picture getProfile_picture() {
        return profile_picture;
    }

    /**
     * Empty when the supervisor_services relationship is absent.
     */
    public List<Action> getSuperVisorService() {
        // Resolving goes through this user's own document, where the included action resources are
        // looked up. When the relationship is absent, a new empty list is returned on each call,
        // so adding to it changes nothing on the user.
        return supervisor_services != null ? supervisor_services.get(getDocument()) : new ArrayList<Action>();
    }
}
