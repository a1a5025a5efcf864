/*
 * Holds one page of comments: four int counters plus a list of CommentBean, each nesting a
 * UserBean. All three classes declare Serializable and only store and return values. The counters
 * are never computed from the list or from each other.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable with no serialVersionUID, so the JVM derives one from the class shape.
 * Adding or removing a field changes it, and older serialized forms then fail to load.
 */
public class PunchCardDetailCommentEntity  extends BaseResponse implements Serializable{

    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * Serialization of this field succeeds only if the runtime List implementation and every
     * element are serializable.
     */
    private List<CommentBean> results;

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

    public List<CommentBean> getResults() {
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

    public void setResults(List<CommentBean> results) {
        this.results = results;
    }

    public static class CommentBean implements Serializable{
        /**
         * Typed as Object, so it accepts any value and callers must cast it. If the object put
         * here is not Serializable, serializing the comment throws NotSerializableException.
         */
        private Object album;
        private String comment_id;
        private String content;
        private String created_at;
        /**
         * A plain String that stays null when never set, so a comment with no reply target reads
         * as null here.
         */
        private String reply_nick_name;
        /**
         * Stays null until setUser runs, so reading the commenter's nickname needs a null check on
         * this object first.
         */
        private UserBean user;

        public Object getAlbum() {
            return album;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getReply_nick_name() {
            return reply_nick_name;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAlbum(Object album) {
            this.album = album;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setReply_nick_name(String reply_nick_name) {
            this.reply_nick_name = reply_nick_name;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Has the same three fields as PunchCardDetailEntity's UserBean but is a distinct type, so
         * one cannot be assigned to the other.
         */
        public static class UserBean implements Serializable{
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
