package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of USER_ADDRESS_LIST.
 */
public class AddressListBean {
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
        private List<AddressBean> list;

        public List<AddressBean> getList() {
            return list;
        }

        public void setList(List<AddressBean> list) {
            this.list = list;
        }
    }

    /**
     * One address; no present code reads its fields (AddressAdapter shows them).
     */
    public static class AddressBean {
    }
}
