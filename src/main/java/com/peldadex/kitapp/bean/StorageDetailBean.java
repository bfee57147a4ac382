/*
 * Models one item's detail in layers: code and msg, then DataBean with the item's text fields, its
 * rating and four lists, then three small types for the list entries. pics and pics_list both hold
 * DetailBannerBean urls, mem_make_list holds DetailEditBean avatars and mem_pic_list holds user
 * photos as DetailPicBean. Only DetailPicBean has behaviour: it is Parcelable, and its
 * writeToParcel and CREATOR must stay in step. Every other member is a plain field with a getter
 * and setter.
 */
package com.peldadex.kitapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of STORAGE_DETAIL, SEND_REPORT_DETAIL and SEND_ERROR_DETAIL: one item with its pictures.
 */
public class StorageDetailBean {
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
     * is_limit is "0" for no. is_star 0 means the user has not rated the item yet.
     */
    public static class DataBean {
        /**
         * id and gk_id are ints that read 0 when absent; gk_id matches the field in
         * PhotoDetListBean.DataBean by name and type.
         */
        private int id;
        private int gk_id;
        private String title;
        private String icon;
        private String chinese_name;
        private String original_name;
        private String price;
        private String sale_date;
        /**
         * The descriptive fields from title to info are all Strings kept as sent with no parsing,
         * so price and sale_date are text, not numbers or dates.
         */
        private String size;
        private String proportion;
        private String fname;
        private String factory;
        private String series;
        private String works;
        private String role;
        private String info;
        /**
         * Because is_limit is a String, it is tested with equals, since == against "0" would
         * depend on string identity; an absent value is null, not "0".
         */
        private String is_limit;
        private String point;
        /**
         * is_star, star and point have the same names and types as in StarPostBean.DataBean, so a
         * vote's reply can be copied in field by field.
         */
        private int is_star;
        /**
         * star is a float, so it keeps fractional ratings such as 4.5.
         */
        private float star;
        /**
         * pics and pics_list share the element type DetailBannerBean, and each entry holds just
         * one picture url.
         */
        private List<DetailBannerBean> pics;
        private List<DetailBannerBean> pics_list;
        private List<DetailEditBean> mem_make_list;
        /**
         * mem_pic_list is declared ArrayList rather than List, and its entries are Parcelable, so
         * it can go into a Bundle as it is with putParcelableArrayList, which takes an ArrayList.
         */
        private ArrayList<DetailPicBean> mem_pic_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGk_id() {
            return gk_id;
        }

        public void setGk_id(int gk_id) {
            this.gk_id = gk_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getChinese_name() {
            return chinese_name;
        }

        public void setChinese_name(String chinese_name) {
            this.chinese_name = chinese_name;
        }

        public String getOriginal_name() {
            return original_name;
        }

        public void setOriginal_name(String original_name) {
            this.original_name = original_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSale_date() {
            return sale_date;
        }

        public void setSale_date(String sale_date) {
            this.sale_date = sale_date;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getWorks() {
            return works;
        }

        public void setWorks(String works) {
            this.works = works;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(String is_limit) {
            this.is_limit = is_limit;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public int getIs_star() {
            return is_star;
        }

        public void setIs_star(int is_star) {
            this.is_star = is_star;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public List<DetailBannerBean> getPics() {
            return pics;
        }

        public void setPics(List<DetailBannerBean> pics) {
            this.pics = pics;
        }

        public List<DetailBannerBean> getPics_list() {
            return pics_list;
        }

        public void setPics_list(List<DetailBannerBean> pics_list) {
            this.pics_list = pics_list;
        }

        public List<DetailEditBean> getMem_make_list() {
            return mem_make_list;
        }

        public void setMem_make_list(List<DetailEditBean> mem_make_list) {
            this.mem_make_list = mem_make_list;
        }

        public ArrayList<DetailPicBean> getMem_pic_list() {
            return mem_pic_list;
        }

        public void setMem_pic_list(ArrayList<DetailPicBean> mem_pic_list) {
            this.mem_pic_list = mem_pic_list;
        }
    }

    /**
     * Single-field wrapper around a picture url, used as the entry type of both pics and
     * pics_list.
     */
    public static class DetailBannerBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Single-field wrapper around an avatar url, used as the entry type of mem_make_list.
     */
    public static class DetailEditBean {
        private String headimg;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }

    /**
     * One user photo of the item: its id, the uploader's mid and the picture. Parcelable so that
     * the list can go into a Bundle (StoragePhotoActivity); StoragePicAdapter shows them.
     */
    public static class DetailPicBean implements Parcelable {
        private String id;
        private int mid;
        private String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Returning 0 tells the framework that the parcel holds no file descriptors, which holds
         * here since only two strings and an int are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the wire format: createFromParcel reads the same fields in the same order.
            dest.writeString(id);
            // A new field must be written here and read at the same place in createFromParcel;
            // otherwise every later read is shifted, e.g. mid would be read from the bytes of a
            // string.
            dest.writeInt(mid);
            dest.writeString(pic);
        }

        /**
         * CREATOR must be a public static final field with exactly this name, because the
         * Parcelable mechanism looks it up to rebuild beans, e.g. when the list is read back from
         * a Bundle.
         */
        public static final Creator<DetailPicBean> CREATOR = new Creator<DetailPicBean>() {
            @Override
            public DetailPicBean createFromParcel(Parcel in) {
                // The bean is built with the no-argument constructor and its private fields are
                // set directly, which this nested code may do inside DetailPicBean. The reads
                // follow the write order id, mid, pic.
                DetailPicBean bean = new DetailPicBean();
                // readString gives null where null was written, so a null id or pic survives the
                // round trip.
                bean.id = in.readString();
                bean.mid = in.readInt();
                bean.pic = in.readString();
                return bean;
            }

            @Override
            public DetailPicBean[] newArray(int size) {
                // Returns an array of nulls of the given size for the framework to fill.
                return new DetailPicBean[size];
            }
        };
    }
}
