/*
 * Generic callback with one method that receives a single value of type T and returns nothing.
 */
package cn.garnetor.goal.mvp.common.widget.listener;

/**
 * @description: 值回调
 */
public interface ValueCallback2<T> {

    void accept(T data);
}
