/*
 * Adds no members, so it carries only what BaseResponse itself holds.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class SignReaded extends BaseResponse{
}
