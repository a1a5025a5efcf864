/*
 * Serves the single check-in detail screen. It fetches the detail, paged likes and paged comments,
 * and posts follows, likes and comments through PunchCardService. Cancel-follow, report and
 * request_zan2 go through FindService, and the short link goes through MineService. Every method
 * only obtains the service via b on the inherited manager and forwards its arguments.
 */
package cn.garnetor.goal.mvp.find.model;

import cn.garnetor.goal.app.base.BaseModel;
import cn.garnetor.goal.mvp.common.model.api.service.FindService;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailEntity;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;
import cn.garnetor.goal.mvp.common.model.entity.ShareLinkBean;
import cn.garnetor.goal.mvp.mine.model.MineService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.d_2;

import okhttp3.RequestBody;

import retrofit2.Response;

public class PunchCardRepository extends BaseModel {

    public PunchCardRepository(d_2 repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Response<PunchCardDetailEntity>> getPunchCardDetail(String sign_id){
        return mRepositoryManager.b(PunchCardService.class)
                .getPunchCardDetail(sign_id);
    }


    public Observable<Response<PunchCardDetailPraiseEntity>> getPraises(String sign_id,int page,int page_size){
        return mRepositoryManager.b(PunchCardService.class)
                .getPunchCardPraises(sign_id,page,page_size);
    }

    /**
     * Unlike FindRepository.request_go_look, this posts through PunchCardService, that is to
     * v1/fe/attention/.
     */
    public Observable<Response<Object>> request_go_look(RequestBody requestBody){
        return mRepositoryManager.b(PunchCardService.class)
                .request_go_look(requestBody);
    }


    public Observable<Response<Object>> getCancelLook(String userId){
        return  mRepositoryManager.b(FindService.class)
                .getCancelLook(userId);
    }


    public Observable<Response<Object>> request_report(RequestBody requestBody){
        return mRepositoryManager.b(FindService.class)
                .request_report(requestBody);
    }

    /**
     * Keeps the name request_zan but calls FindService.request_zan2 and yields Response<Object>,
     * whereas FindRepository.request_zan calls request_zan and yields a ZanLevelEntity.
     */
    public Observable<Response<Object>> request_zan(RequestBody requestBody){
        return mRepositoryManager.b(FindService.class)
                .request_zan2(requestBody);
    }

    /**
     * page and page_size reach the service as the page and page_size query parameters; getPraises
     * passes its paging the same way.
     */
    public Observable<Response<PunchCardDetailCommentEntity>> getComments(String sign_id, int page, int page_size){
        return mRepositoryManager.b(PunchCardService.class)
                .comments(sign_id,page,page_size);
    }

    /**
     * Posts to v1/fe/like/ via PunchCardService, separate from request_zan, which goes through
     * FindService.
     */
    public Observable<Response<Object>> clickPraise(RequestBody requestBody){
        return mRepositoryManager.b(PunchCardService.class)
                .clickPraise(requestBody);
    }

    public Observable<Response<Object>> comment(RequestBody requestBody){
        return mRepositoryManager.b(PunchCardService.class)
                .comment(requestBody);
    }


    public Observable<Response<ShareLinkBean>> getShortLink(RequestBody requestBody){
        return mRepositoryManager.b(MineService.class)
                .getShortLink(requestBody);
    }
}
