/*
 * Takes a nickname and sends a profile update. It builds a map from the activity's uuid, sent as
 * the avatar, and the nickname, then shows loading. The map is serialized to a JSON body that goes
 * to the presenter together with a message bound to the activity.
 */
package cn.garnetor.goal.mvp.index.activity;

import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class NicknameCallback implements ValueCallback2<String> {

    private final MainActivity mainActivity;

    NicknameCallback(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void accept(String nickname) {
        Map<String, String> params = new HashMap<>();
        // An empty value leaves its key out. For example, uuid set with a blank nickname sends
        // only avatar, and both empty sends {}.
        if (!TextHelper.isEmpty(mainActivity.uuid)){
            params.put("avatar", mainActivity.uuid);
        }
        if (!TextHelper.isEmpty(nickname)){
            params.put("nickname", nickname);
        }
        mainActivity.showLoading();
        // Gson turns the string map into a flat JSON object, such as {"nickname":"Tom"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mainActivity.mPresenter.updateUserInfo2(body, Message.obtain(mainActivity));
    }
}
