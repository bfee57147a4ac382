/*
 * Holds a page of wallet records: code and msg, then DataBean with the count and the
 * PurseRecordBean list. Both record kinds use this one type, so the kind of a record shows only in
 * its title and in the sign of dou.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of SEND_GET_LOG and SEND_CASH_LOG: one page of wallet records.
 */
public class PurseListBean {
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
         * count need not equal list.size(); no method checks it.
         */
        private int count;
        private List<PurseRecordBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PurseRecordBean> getList() {
            return list;
        }

        public void setList(List<PurseRecordBean> list) {
            this.list = list;
        }
    }

    /**
     * One wallet record as ListPurseReportItem shows it: what it was, the signed amount as text
     * (e.g. "+5", "-50") and when.
     */
    public static class PurseRecordBean {
        private String title;
        /**
         * dou is text, not a number, so the sign stays part of the string, and summing records
         * means parsing first, e.g. Integer.parseInt("-50") gives -50 and Integer.parseInt("+5")
         * gives 5.
         */
        private String dou;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDou() {
            return dou;
        }

        public void setDou(String dou) {
            this.dou = dou;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
