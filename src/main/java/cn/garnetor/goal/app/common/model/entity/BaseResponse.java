package cn.garnetor.goal.app.common.model.entity;

import java.io.Serializable;

/**
 * 实体基类: the server's message that may come with any answer. Serializable, so that entities
 * can travel in intents.
 */
public class BaseResponse implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
