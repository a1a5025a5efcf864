/*
 * Groups shared string constants: the API host, the article path and the success code as text.
 */
package cn.garnetor.goal.mvp.common.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.example/";
    String API_FIND = "/v1/fe/article/";
    String RequestSuccess = "200";
}
