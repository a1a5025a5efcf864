/*
 * Declares an empty type with no fields or methods, and unlike its neighbours it does not extend
 * BaseResponse.
 */
package cn.garnetor.goal.mvp.common.model.entity;

public class SettingEntity {
}
