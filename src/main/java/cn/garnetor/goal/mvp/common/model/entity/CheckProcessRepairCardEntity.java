package cn.garnetor.goal.mvp.common.model.entity;

/**
 * 补卡进度, as answered by the repair-card check: the same fields as RepairProcessEntity.
 */
public class CheckProcessRepairCardEntity extends RepairProcessEntity {
}
