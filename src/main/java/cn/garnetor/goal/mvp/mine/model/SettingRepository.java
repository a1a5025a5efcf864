/*
 * Holds the settings requests, a version check and a profile update, each passed to MineService
 * through the inherited manager.
 */
package cn.garnetor.goal.mvp.mine.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.app.common.model.entity.BaseResponse;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;

public class SettingRepository extends BaseModel {
  public SettingRepository(d_2 repositoryManager) {
    super(repositoryManager);
  }

  /**
   * 检测版本更新
   *
   * @param type
   * @return
   */
  public Observable<Response<CheckVersionEntity>> checkVersion(Map<String, String> type) {
    // Each map entry becomes one query parameter of GET v1/fe/version/, so an empty map sends the
    // bare path.
    return mRepositoryManager.b(MineService.class).checkVerion(type);
  }

  /**
   * 更新用户信息
   *
   * @param params
   * @return
   */
  public Observable<Response<BaseResponse>> updata(RequestBody params) {
    // Same POST v1/fe/user_info/ as MeRepository.updateUserInfo.
    return mRepositoryManager.b(MineService.class).updateUserInfo(params);
  }


}
