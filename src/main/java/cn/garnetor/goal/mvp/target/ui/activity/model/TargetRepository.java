/*
 * Model for goal creation: getGoal passes the caller's RequestBody to GoalService.getGoalId and
 * returns the unsubscribed Observable for TargetPresenter to schedule.
 */
package cn.garnetor.goal.mvp.target.ui.activity.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.CreatGoal;

import io.reactivex.Observable;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;

public class TargetRepository extends BaseModel {
    public TargetRepository(d_2 repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Response<CreatGoal>> getGoal(RequestBody map) {
        return mRepositoryManager.b(GoalService.class).getGoalId(map);
    }


}
