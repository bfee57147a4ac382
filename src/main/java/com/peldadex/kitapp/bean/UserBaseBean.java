/*
 * Holds the USER_BASE_INFO reply: code, msg and a DataBean with one user's profile, namely avatar,
 * nickname, sex, bio, follow, fan and like counts, birthday, mobile number and WeChat binding
 * flag. UserOtherBean reuses the same DataBean type as its mem_info, so a field added or renamed
 * here changes the model of both replies.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of USER_BASE_INFO. Its DataBean is also the mem_info of UserOtherBean.
 */
public class UserBaseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * sex 0 unknown, 1 male, 2 female. birthday is yyyy-MM-dd; is_bindwx 1 when a WeChat account
     * is bound.
     */
    public static class DataBean {
        /**
         * id is 0 until set, which cannot be told apart from a reply that sent 0.
         */
        private int id;
        private String headimg;
        private String nick_name;
        /**
         * Values outside 0 to 2 are stored as given; nothing here clamps or maps them, so a switch
         * over sex needs a default branch.
         */
        private int sex;
        private String brief;
        /**
         * follow, fans and like are ints, so each count tops out at 2,147,483,647.
         */
        private int follow;
        private int fans;
        private int like;
        /**
         * birthday stays a raw string; getting a date means parsing it with the yyyy-MM-dd pattern
         * after ruling out null.
         */
        private String birthday;
        private String mobile;
        /**
         * Per the rule above, any value other than 1, including the default 0, means no WeChat
         * account is bound.
         */
        private int is_bindwx;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_bindwx() {
            return is_bindwx;
        }

        public void setIs_bindwx(int is_bindwx) {
            this.is_bindwx = is_bindwx;
        }
    }
}
