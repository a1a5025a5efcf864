package cn.garnetor.goal.mvp.target.ui.activity.targetbean;

import cn.garnetor.goal.mvp.common.model.entity.MyWalletEntity;

/**
 * 余额: the wallet's balance, as the wallet answers it.
 */
public class Balance extends MyWalletEntity {
}
