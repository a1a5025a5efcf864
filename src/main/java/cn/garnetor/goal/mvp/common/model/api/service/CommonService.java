/*
 * Declares Retrofit endpoints for uploads, home articles and footprints; Retrofit generates the
 * implementation, and each returned Observable sends its request when subscribed.
 */
package cn.garnetor.goal.mvp.common.model.api.service;

import cn.garnetor.goal.mvp.common.model.entity.FoundEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {

    @Multipart
    @POST("/v1/upload/")
    Observable<Object> upload(@Part MultipartBody.Part file);

    /**
     * Paths starting with a slash resolve from the host root, and each map entry becomes one query
     * parameter.
     */
    @GET("/v1/fe/article/")
    Observable<Response<FoundEntity>> requestHomeCommond(@QueryMap Map<String, String> map);

    @GET("/v1/fe/footprints")
    Observable<Object> footprints(@Query("page") String one, @Query("page_size") String two);

    @Multipart
    @POST("/v1/fe/footprints")
    Observable<Object> create_footprint(@PartMap Map<String, RequestBody> map);

    @HTTP(method = "DELETE", path = "/v1/fe/footprints/delete/", hasBody = true)
    Observable<Object> delete_footprint(@Body RequestBody body);

    @POST("/v1/fe/footprints/")
    Observable<Response<Object>> setFootprints(@Body RequestBody body);

}
