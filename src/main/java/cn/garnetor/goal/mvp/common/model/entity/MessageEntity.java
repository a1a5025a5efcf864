/*
 * Models one page of messages and extends BaseResponse: the paging numbers sit beside results, a
 * list of ResultsBean messages. Each message carries a creation time, a message_type int, an
 * object_id, a DetailInfoBean with content and id, and a SenderBean for who sent it. Reading a
 * message's text therefore means going from results to detail_info to content. All classes are
 * getter and setter holders without checks, so nested beans may be null.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class MessageEntity extends BaseResponse {

    private int count;
    private int num_pages;
    private int number;
    private int per_page;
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

        private String created_at;
        private DetailInfoBean detail_info;
        /**
         * message_type is an int that reads 0 when never set, and this class attaches no meaning
         * to its values.
         */
        private int message_type;
        /**
         * object_id is a String, as is DetailInfoBean's id, so both are compared as text rather
         * than as numbers.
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
         * Holds the message body; content and id both stay null until set.
         */
        public static class DetailInfoBean {
            private String content;
            private String id;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Same fields as the UserBean classes in the other list entities, but a separate type, so
         * a value of one cannot be assigned to the other.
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
