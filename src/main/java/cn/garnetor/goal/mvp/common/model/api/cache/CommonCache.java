/*
 * Declares an empty interface, so implementing it adds no methods or state.
 */
package cn.garnetor.goal.mvp.common.model.api.cache;

public interface CommonCache {

}
