/*
 * Carries the wallet balance from the server as a string, not a number.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 钱包: the balance.
 */
public class MyWalletEntity extends BaseResponse {

    private String amount;

    public String getAmount() {
        return amount;
    }
}
