/*
 * Models a page of messages in three levels: code and msg, then DataBean with the count and the
 * list, then MessageBean for each entry. In each entry the three ints from_type, from_id and msgid
 * together say what the entry leads to. Every member is a plain field with a getter and setter, so
 * unset references stay null and unset ints read 0.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of MSG_LIST: one page of messages.
 */
public class MessageListBean {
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

    public static class DataBean {
        /**
         * count is separate from list and need not equal list.size(); no method here relates them.
         */
        private int count;
        private List<MessageBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<MessageBean> getList() {
            return list;
        }

        public void setList(List<MessageBean> list) {
            this.list = list;
        }
    }

    /**
     * One message as MessageAdapter shows it: from_type is what it is about (1 an item, 2 a video,
     * 0 nothing to open), from_id that item's or video's id and msgid the comment that the detail
     * screen opens on.
     */
    public static class MessageBean {
        private String headimg;
        private String nick_name;
        private String content;
        /**
         * create_time is a String kept as sent, with no parsing or format check.
         */
        private String create_time;
        /**
         * from_type, from_id and msgid are ints, so an absent value reads 0; for from_type, 0 is
         * the nothing-to-open case, so a message missing its type ends up there.
         */
        private int from_type;
        private int from_id;
        private int msgid;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getFrom_id() {
            return from_id;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public int getMsgid() {
            return msgid;
        }

        public void setMsgid(int msgid) {
            this.msgid = msgid;
        }
    }
}
