/*
 * Models the GK_TAB category tree in two linked levels: the reply's data list holds FirstTabBean
 * entries, and each has an id, a name and an f_list of SecondTabBean children with their own id,
 * name and naming rule. ThirdTabBean and FourTabBean hold one name each, and no field shown here
 * refers to them, so data never reaches them. Lists are stored and returned as given, without
 * copies.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of GK_TAB: the category tree. data is the list of first-level categories.
 */
public class StorageTabBean {
    private int code;
    private String msg;
    /**
     * Unlike the wrapped replies, data is the list itself, so getData returns the first level
     * directly and returns null when it was never set.
     */
    private List<FirstTabBean> data;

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

    public List<FirstTabBean> getData() {
        return data;
    }

    public void setData(List<FirstTabBean> data) {
        this.data = data;
    }

    public static class FirstTabBean {
        /**
         * f_id here and s_id below are ints that default to 0 when unset.
         */
        private int f_id;
        private String f_name;
        /**
         * f_list hangs the second level off each first-level entry, so finding an s_id means
         * walking every parent's f_list in turn.
         */
        private List<SecondTabBean> f_list;

        public int getF_id() {
            return f_id;
        }

        public void setF_id(int f_id) {
            this.f_id = f_id;
        }

        public String getF_name() {
            return f_name;
        }

        public void setF_name(String f_name) {
            this.f_name = f_name;
        }

        public List<SecondTabBean> getF_list() {
            return f_list;
        }

        public void setF_list(List<SecondTabBean> f_list) {
            this.f_list = f_list;
        }
    }

    /**
     * name_rule is the naming example shown under the name field; "" shows none.
     */
    public static class SecondTabBean {
        private int s_id;
        private String s_name;
        private String name_rule;

        public int getS_id() {
            return s_id;
        }

        public void setS_id(int s_id) {
            this.s_id = s_id;
        }

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getName_rule() {
            return name_rule;
        }

        public void setName_rule(String name_rule) {
            this.name_rule = name_rule;
        }
    }

    public static class ThirdTabBean {
        private String t_name;

        public String getT_name() {
            return t_name;
        }

        public void setT_name(String t_name) {
            this.t_name = t_name;
        }
    }

    public static class FourTabBean {
        private String fo_name;

        public String getFo_name() {
            return fo_name;
        }

        public void setFo_name(String fo_name) {
            this.fo_name = fo_name;
        }
    }
}
