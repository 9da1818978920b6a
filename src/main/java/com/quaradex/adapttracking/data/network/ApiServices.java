/*
 * Declares the server's endpoints as Retrofit calls that each yield a single RxJava result.
 * Responses arrive as JSON:API object or array documents of the model resources, except collecting
 * a service, which returns plain JSON. Two calls take a full URL instead of a path relative to the
 * base URL: fetching a service from an action's link, and uploading media.
 */
package com.quaradex.adapttracking.data.network;

import com.quaradex.adapttracking.data.model.AppVersion;
import com.quaradex.adapttracking.data.model.Area;
import com.quaradex.adapttracking.data.model.CarWeight;
import com.quaradex.adapttracking.data.model.City;
import com.quaradex.adapttracking.data.model.Media;
import com.quaradex.adapttracking.data.model.Service;
import com.quaradex.adapttracking.data.model.SubArea;
import com.quaradex.adapttracking.data.model.Trip;
import com.quaradex.adapttracking.data.model.User;
import com.google.gson.JsonElement;

import io.reactivex.Single;

import moe.banana.jsonapi2.ArrayDocument;
import moe.banana.jsonapi2.ObjectDocument;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The server's API. Each call but the version check, sign in and the media upload sends the access
 * token as the Authorization header.
 */
public interface ApiServices {

    @GET("app_version")
    Single<ObjectDocument<AppVersion>> getCurrentVersion();

    @POST("login")
    Single<ObjectDocument<User>> login(@Body User user);

    @POST("logout")
    Single<ObjectDocument<User>> logout(@Header("Authorization") String accessToken, @Body User user);

    /**
     * Sends no body, only the token.
     */
    @POST("trips/end")
    Single<ObjectDocument<Trip>> endTripe(@Header("Authorization") String accessToken);

    /**
     * page is one-based, matching Pagination; a null page leaves the query parameter out of the
     * request.
     */
    @GET("cities")
    Single<ArrayDocument<City>> getCities(@Header("Authorization") String accessToken, @Query("page") Integer page);

    /**
     * Lists areas of every city, page by page; AreaFragment filters them by city on the client.
     */
    @GET("areas")
    Single<ArrayDocument<Area>> getCityAreas(@Query("page") Integer page, @Query("per_page") Integer perPage,
                                             @Header("Authorization") String accessToken);

    /**
     * Lists an area's sub-areas; the next call lists a sub-area's own children, which AreaFragment
     * requests when child_sub_areas_count is above zero.
     */
    @GET("areas/{id}/sub_areas")
    Single<ArrayDocument<SubArea>> getSubArea(@Path("id") String areaId, @Header("Authorization") String accessToken);

    @GET("sub_areas/{id}/sub_areas")
    Single<ArrayDocument<SubArea>> getChildSubArea(@Path("id") String parentId, @Header("Authorization") String accessToken);

    /**
     * The URL comes from an action rather than from a fixed path, so Retrofit resolves it against
     * the base URL only when it is relative.
     */
    @GET
    Single<ObjectDocument<Service>> getService(@Url String actionUrl, @Header("Authorization") String accessToken);

    /**
     * The body is a whole document so that the service items' quantities can travel as included
     * resources; the reply is read as plain Gson JSON, not as a JSON:API document.
     */
    @POST("collect_requests")
    Single<JsonElement> collectService(@Header("Authorization") String accessToken, @Body ObjectDocument<CollectRequest> collectRequest);

    @POST("car_weights")
    Single<ObjectDocument<CarWeight>> addCarWeight(@Header("Authorization") String accessToken, @Body CarWeight carWeight);

    /**
     * A multipart upload to a full URL with no Authorization header; the reply is an array
     * document of the created media.
     */
    @Multipart
    @POST
    Single<ArrayDocument<Media>> uploadMedia(@Url String endPoint, @Part MultipartBody.Part file);
}
