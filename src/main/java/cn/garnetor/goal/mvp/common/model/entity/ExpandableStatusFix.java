/*
 * Gives any implementing item a readable and writable StatusType value.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;

public interface ExpandableStatusFix {

  StatusType getStatus();

  void setStatus(StatusType status);
}
