package cn.garnetor.goal.mvp.common.model.entity;

/**
 * One step of a HorizontalStepView: its label and state (STATE_* below).
 */
public class StepBean {
    public static final int STATE_UNDONE = -1;
    public static final int STATE_CURRENT = 0;
    public static final int STATE_COMPLETED = 1;

    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
