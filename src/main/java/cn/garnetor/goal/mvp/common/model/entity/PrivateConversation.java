/*
 * Holds one page of conversation entries: four int counters and a list of ResultsBean. Each entry
 * nests a DetailInfoBean for its text and links and a SenderBean for its author. Data only goes in
 * through setters and out through getters; no method derives, sorts or validates anything. The
 * nested classes share names with those in PrivateMessage and PrivateMessageDetailEntity but are
 * separate types, so an instance of one cannot be passed where another is expected.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class PrivateConversation extends BaseResponse {
    /**
     * The counters are independent: setting count to 45 changes neither num_pages nor per_page,
     * and none is checked against results.size().
     */
    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * Null until setResults runs. The getter hands back the same list object, so edits made
     * through one holder are seen by every other.
     */
    private List<ResultsBean> results;
    public int getCount() {
        return count;
    }
    public int getNum_pages() {
        return num_pages;
    }
    public int getNumber() {
        return number;
    }
    public int getPer_page() {
        return per_page;
    }
    public List<ResultsBean> getResults() {
        return results;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setNum_pages(int num_pages) {
        this.num_pages = num_pages;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }
    public static class ResultsBean {
        /**
         * Stored as text with no parsing, so any date handling must happen outside this bean.
         */
        private String created_at;
        /**
         * Both detail_info and sender stay null until set, so reading a nested field needs a null
         * check at each level.
         */
        private DetailInfoBean detail_info;
        /**
         * A raw int with no defined constants or range check in this class.
         */
        private int message_type;
        /**
         * Kept as a String, so identifiers with leading zeros or letters are preserved exactly.
         */
        private String object_id;
        private SenderBean sender;
        public String getCreated_at() {
            return created_at;
        }
        public DetailInfoBean getDetail_info() {
            return detail_info;
        }
        public int getMessage_type() {
            return message_type;
        }
        public String getObject_id() {
            return object_id;
        }
        public SenderBean getSender() {
            return sender;
        }
        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
        public void setDetail_info(DetailInfoBean detail_info) {
            this.detail_info = detail_info;
        }
        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }
        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
        public void setSender(SenderBean sender) {
            this.sender = sender;
        }
        /**
         * Five independent String fields. Any that are never set stay null, so code showing image
         * or url must check each one separately.
         */
        public static class DetailInfoBean {
            private String content;
            private String image;
            private String subtitle;
            private String title;
            private String url;
            public String getContent() {
                return content;
            }
            public String getImage() {
                return image;
            }
            public String getSubtitle() {
                return subtitle;
            }
            public String getTitle() {
                return title;
            }
            public String getUrl() {
                return url;
            }
            public void setContent(String content) {
                this.content = content;
            }
            public void setImage(String image) {
                this.image = image;
            }
            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public void setUrl(String url) {
                this.url = url;
            }
        }
        /**
         * Has the same three fields as the other sender beans in this package, but is a distinct
         * nested type with no conversion between them.
         */
        public static class SenderBean {
            private String avatar_url;
            private String nickname;
            private String user_id;
            public String getAvatar_url() {
                return avatar_url;
            }
            public String getNickname() {
                return nickname;
            }
            public String getUser_id() {
                return user_id;
            }
            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
