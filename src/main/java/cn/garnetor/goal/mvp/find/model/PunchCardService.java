/*
 * Declares the Retrofit endpoints for a single check-in. Its three GETs are keyed by the sign id
 * in the path, two of them paged through query parameters, and its three POSTs send a caller-built
 * RequestBody as-is. Wrapping results in Response lets subscribers read non-2xx statuses as normal
 * emissions instead of errors.
 */
package cn.garnetor.goal.mvp.find.model;

import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PunchCardService {

    /**
     * With sign_id "42", page 2 and pageNum 20, the path becomes
     * v1/fe/sign/42/comments/?page=2&page_size=20; pageNum is sent under the name page_size.
     */
    @GET("v1/fe/sign/{sign_id}/comments/")
    Observable<Response<PunchCardDetailCommentEntity>> comments(
            @Path("sign_id") String sign_id,
            @Query("page") int page, @Query("page_size") int pageNum);

    @GET("v1/fe/sign/{sign_id}/")
    Observable<Response<PunchCardDetailEntity>> getPunchCardDetail(
            @Path("sign_id") String sign_id
    );

    @GET("v1/fe/sign/{sign_id}/likes/")
    Observable<Response<PunchCardDetailPraiseEntity>> getPunchCardPraises(
            @Path("sign_id") String sign_id,
            @Query("page")int page,
            @Query("page_size")int pageSize
    );

    @POST("v1/fe/attention/")
    Observable<Response<Object>> request_go_look(@Body RequestBody requestBody);


    @POST("v1/fe/comment/")
    Observable<Response<Object>> comment(@Body RequestBody requestBody);

    @POST("v1/fe/like/")
    Observable<Response<Object>> clickPraise(@Body RequestBody requestBody);
}
