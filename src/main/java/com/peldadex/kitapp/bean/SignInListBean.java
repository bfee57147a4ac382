/*
 * Models a sign-in status reply: code and msg describe the outcome and data carries a DataBean
 * with the sign-in values. Every DataBean field is a String, including those the notes describe as
 * points, day counts and a countdown. The class does no numeric, date or boolean conversion, so
 * callers must parse and null-check each value.
 */
package com.peldadex.kitapp.bean;

public class SignInListBean {
    /**
     * 返回状态
     */
    private int code;
    /**
     * 消息提示
     */
    private String msg;
    /**
     * 返回结果
     */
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

    /**
     * Returns the nested DataBean reference as stored, which is null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with one getter and setter per field and no validation; each getter returns
     * exactly what was last set, null included.
     */
    public static class DataBean {
        /**
         * 当前签到完成得积分
         */
        private String real_points;
        /**
         * check_date is free text; no date format is parsed or checked here.
         */
        private String check_date;
        /**
         * 今天是否签到
         */
        private String checked;
        /**
         * 今天累计几天签到
         */
        private String checked_c;
        /**
         * is_today, like checked, is a String rather than a boolean, so callers compare its text
         * instead of testing a flag.
         */
        private String is_today;
        /**
         * sums is kept as a String like the other fields, so any arithmetic on it needs parsing
         * first.
         */
        private String sums;
        /**
         * 每天签到积分
         */
        private String today_point;
        /**
         * tomorrow_point, like today_point, is stored as text; comparing two such values as
         * Strings orders them lexically, so "10" sorts before "9".
         */
        private String tomorrow_point;
        /**
         * 签到倒计时
         */
        private String today_time;

        public String getReal_points() {
            return real_points;
        }

        public void setReal_points(String real_points) {
            this.real_points = real_points;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getChecked_c() {
            return checked_c;
        }

        public void setChecked_c(String checked_c) {
            this.checked_c = checked_c;
        }

        public String getIs_today() {
            return is_today;
        }

        public void setIs_today(String is_today) {
            this.is_today = is_today;
        }

        public String getToday_point() {
            return today_point;
        }

        public void setToday_point(String today_point) {
            this.today_point = today_point;
        }

        public String getTomorrow_point() {
            return tomorrow_point;
        }

        public void setTomorrow_point(String tomorrow_point) {
            this.tomorrow_point = tomorrow_point;
        }

        public String getToday_time() {
            return today_time;
        }

        public void setToday_time(String today_time) {
            this.today_time = today_time;
        }

        public String getSums() {
            return sums;
        }

        public void setSums(String sums) {
            this.sums = sums;
        }
    }
}
