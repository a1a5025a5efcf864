package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 官方小助手
 */

public class OfficialAssistant extends BaseResponse {
}
