package cn.garnetor.goal.mvp.common.widget.nineImageview;

import java.io.Serializable;

/**
 * One picture of a nine-grid: the grid shows thumbnailUrl; the full-screen viewer loads url when
 * selected, else originalUrl.
 */
public class ImageAttr implements Serializable {
    public String url;
    public String thumbnailUrl;
    public String originalUrl;
    public boolean selected;
    /** Shown by the viewer's large-image view instead of the zoomable photo view. */
    public boolean isGif;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
