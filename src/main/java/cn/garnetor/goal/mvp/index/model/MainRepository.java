/*
 * Thin data layer for the index screen. Each method passes a service class to mRepositoryManager.b
 * and returns the Observable from one call on the result, without subscribing. LoginService serves
 * the ad and push token calls, and MineService serves the version, profile and picture calls.
 * Threading, retries and error handling are left to MainPresenter, which subscribes to these
 * streams.
 */
package cn.garnetor.goal.mvp.index.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.mvp.common.model.entity.AdEntity;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.login.model.LoginService;
import cn.garnetor.goal.mvp.mine.model.MineService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.d_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class MainRepository extends BaseModel{
    /**
     * The d_2 manager is handed to BaseModel, which exposes it as the mRepositoryManager field
     * that every method below reads.
     */
    public MainRepository(d_2 repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Response<List<AdEntity>>>  checkAd(){
        return mRepositoryManager.b(LoginService.class)
                .checkAd();
    }

    /**
     * 信鸽推送
     */
    public Observable<BaseResponse> setXgToken(RequestBody body){
        // Unlike the other methods, this one emits a bare BaseResponse rather than a retrofit
        // Response, so a non-2xx reply reaches the subscriber as an error instead of as a response
        // to inspect.
        return mRepositoryManager.b(LoginService.class)
                .setXgToken(body);
    }

    /**
     * 检查版本！
     */
    public Observable<Response<CheckVersionEntity>> checkVersion(Map<String,String> map){
        return mRepositoryManager.b(MineService.class)
                .checkVerion(map);
    }

    /**
     * 修改用户信息
     */
    public Observable<Response<BaseResponse>> updateUserInfo(RequestBody body){
        return mRepositoryManager.b(MineService.class)
                .updateUserInfo(body);
    }

    /**
     * 上传图片
     */
    public Observable<Response<UploadPictureEntity>> uploadPicture(List<MultipartBody.Part> body){
        // Every part in the list is sent in the same multipart request.
        return mRepositoryManager.b(MineService.class)
                .uploadPicture(body);
    }
}
