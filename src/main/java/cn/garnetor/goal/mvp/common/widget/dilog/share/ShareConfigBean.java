/*
 * A Serializable holder for what a share dialog shows: challenge text, a title, a link URL and a
 * nested MakeTargetBean of four int values. Being Serializable lets it travel in a Bundle, as
 * TargetSuccessShareView.newInstance does under the key "config". Every field stays null or zero
 * until its setter is called.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import java.io.Serializable;

public class ShareConfigBean implements Serializable {

    private String challenge;
    private MakeTargetBean makeTarget;
    private String title;
    /**
     * Read by TargetSuccessShareView, which draws a QR code from it and copies it to the
     * clipboard.
     */
    private String url;

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getChallenge() {
        return challenge;
    }

    public MakeTargetBean getMakeTarget() {
        return makeTarget;
    }

    public void setMakeTarget(MakeTargetBean makeTarget) {
        this.makeTarget = makeTarget;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested, so it serializes without an outer instance. Its days, progress, level and
     * type default to 0, and the setters accept any int without checking it.
     */
    public static class MakeTargetBean implements Serializable {

        private int days;
        private int progress;
        private int level;
        private int type;

        public void setDays(int days) {
            this.days = days;
        }

        public int getDays() {
            return days;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
