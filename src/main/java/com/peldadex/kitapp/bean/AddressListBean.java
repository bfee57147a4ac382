/*
 * Holds the USER_ADDRESS_LIST reply: code and msg, then data with the list of addresses. Each
 * address has an id, a consignee name, a mobile and the address text.
 */
package com.peldadex.kitapp.bean;

import java.io.Serializable;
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

    /**
     * Neither this class nor the outer one is Serializable, so only a single AddressBean can go
     * into an Intent extra, not the whole reply.
     */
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
     * One address: consignee name, mobile and the full address. Serializable, so that
     * EditAddressActivity receives it to edit.
     */
    public static class AddressBean implements Serializable {
        /**
         * The only field that tells apart two addresses with the same name, mobile and text.
         */
        private int id;
        private String name;
        private String mobile;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
