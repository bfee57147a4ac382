/*
 * Models a tab with a type, id, name and a list of TabSecBean entries; only the nested TabSecBean
 * can be passed through an Android Parcel. Its writeToParcel and CREATOR must stay in step: five
 * values are written and read back in the same order. itemVid and itemPosition are left out of the
 * parcel, so a parcelled copy comes back with them as null and 0.
 */
package com.peldadex.kitapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TabBean {
    private String vtype;
    private String vid;
    private String vname;

    /**
     * list is package-private rather than private, so classes in this package can read or replace
     * it without the accessors; it is null until set.
     */
    ArrayList<TabSecBean> list;

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    /**
     * Returns the ArrayList itself, so edits through the result change this tab's entries.
     */
    public ArrayList<TabSecBean> getList() {
        return list;
    }

    public void setList(ArrayList<TabSecBean> list) {
        this.list = list;
    }

    /**
     * Parcelable entry whose vtype, vid and vname share the outer class's field names but are
     * separate values held on each entry.
     */
    public static class TabSecBean implements Parcelable {
        /**
         * itemVid and itemPosition live only in memory: writeToParcel skips them, so they do not
         * survive a parcel round trip.
         */
        private String itemVid;
        private int itemPosition;

        private String vtype;
        private String vid;
        private String vname;
        private String vicon;
        /**
         * is_fans is the only int written to the parcel, and it is written and read back last.
         */
        private int is_fans;

        public String getItemVid() {
            return itemVid;
        }

        public void setItemVid(String itemVid) {
            this.itemVid = itemVid;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getVtype() {
            return vtype;
        }

        public void setVtype(String vtype) {
            this.vtype = vtype;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        public String getVicon() {
            return vicon;
        }

        public void setVicon(String vicon) {
            this.vicon = vicon;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(int is_fans) {
            this.is_fans = is_fans;
        }

        /**
         * Returns an empty string for every instance, so printing or concatenating an entry yields
         * no text from it.
         */
        @Override
        public String toString() {
            return "";
        }

        /**
         * Returns 0, declaring that the parcelled data holds no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four Strings and then one int and never consults flags; reordering, adding or
         * removing a write needs the same change in createFromParcel, or values land in the wrong
         * fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.vtype);
            dest.writeString(this.vid);
            dest.writeString(this.vname);
            dest.writeString(this.vicon);
            dest.writeInt(this.is_fans);
        }

        /**
         * No-argument constructor used by createFromParcel, which then fills the fields through
         * setters.
         */
        public TabSecBean() {
        }


        /**
         * Android finds this static field by the name CREATOR to rebuild entries from a Parcel.
         */
        public static final Creator<TabSecBean> CREATOR = new Creator<TabSecBean>() {
            @Override
            public TabSecBean createFromParcel(Parcel in) {
                // Starts from a fresh entry, so itemVid stays null and itemPosition stays 0 after
                // reading.
                TabSecBean tabSecBean = new TabSecBean();
                // same order as writeToParcel
                tabSecBean.setVtype(in.readString());
                tabSecBean.setVid(in.readString());
                tabSecBean.setVname(in.readString());
                tabSecBean.setVicon(in.readString());
                tabSecBean.setIs_fans(in.readInt());
                return tabSecBean;
            }

            @Override
            public TabSecBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the caller to fill.
                return new TabSecBean[size];
            }
        };

    }

}
