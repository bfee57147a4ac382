/*
 * Wraps the SEND_WALLET reply, whose DataBean holds the balance as a single int.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of SEND_WALLET: dou is the wallet balance.
 */
public class WalletBean {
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
         * dou is a whole-number int defaulting to 0, so an unset balance reads as zero and
         * fractional amounts cannot be held.
         */
        private int dou;

        public int getDou() {
            return dou;
        }

        public void setDou(int dou) {
            this.dou = dou;
        }
    }
}
