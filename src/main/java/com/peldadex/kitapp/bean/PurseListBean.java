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
     * One wallet record; no present code reads its fields (ListPurseReportItem shows them).
     */
    public static class PurseRecordBean {
    }
}
