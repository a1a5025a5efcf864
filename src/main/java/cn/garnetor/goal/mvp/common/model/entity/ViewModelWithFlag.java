package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.mvp.common.widget.expandabletextview.StatusType;

/**
 * The text of a folding text view and whether it is shown folded or unfolded.
 */
public class ViewModelWithFlag implements ExpandableStatusFix {

    private String title;
    private StatusType status;

    public ViewModelWithFlag() {
    }

    public ViewModelWithFlag(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }
}
