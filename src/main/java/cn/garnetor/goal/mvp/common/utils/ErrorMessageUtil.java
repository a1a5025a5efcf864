/*
 * Turns a Retrofit response into a single message string. It prefers the msg of a BaseResponse
 * body and otherwise looks in the raw error body.
 */
package cn.garnetor.goal.mvp.common.utils;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 错误信息提取
 */

public class ErrorMessageUtil {


    /**
     * 错误信息提取
     * @param response
     * @return
     */
    public static String extractErrorMessage(final Response response){
        String content = "";
        //先查body中的自定义信息
        BaseResponse customResponse  = (BaseResponse) response.body();
        // The body is cast to BaseResponse, so the response type must be BaseResponse or a
        // subclass. A null body or null msg falls through to the error body.
        if(customResponse!=null && customResponse.getMsg()!=null){
            content += customResponse.getMsg();
        }else{
            //再查错误响应信息
            try{
                //注意此处拿到的是errorbody
                ResponseBody errorBody = response.errorBody();

                content = errorBody != null ? errorBody.string() : "";
                // These are plain substring tests: {"detail":"x"} yields x, and text containing
                // neither word yields the status-code message. If parsing fails or the key is
                // absent, the JSONException is caught and content keeps the raw body.
                if(content.contains("msg")){
                    JSONObject json = new JSONObject(content);
                    Object object = json.get("msg");
                    if(object!=null)
                        content = "" + object;
                }else if(content.contains("detail")){
                    JSONObject json = new JSONObject(content);
                    Object object = json.get("detail");
                    if(object!=null)
                        content = "" + object;
                }else {
                    content = "Http request failed with status code：" + response.code();
                }
            }catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty result, such as an IOException before content was reassigned, falls back to
            // the HTTP status message.
            if(content==null || content.isEmpty())
                content = response.message();
        }

        return content;
    }
}
