package com.peldadex.kitapp.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabBeanTest {

    @Test
    public void storageTabParsedFromServerJsonAndSubTabSurvivesParcel() {
        TabBean tab = new Gson().fromJson("{\"vtype\":\"1\",\"vid\":\"7\",\"vname\":\"手办\","
                + "\"list\":[{\"vtype\":\"2\",\"vid\":\"71\",\"vname\":\"景品\",\"vicon\":\"i.png\",\"is_fans\":1}]}", TabBean.class);
        TabBean.TabSecBean sub = tab.getList().get(0);
        sub.setItemVid("7");

        Parcel parcel = Parcel.obtain();
        sub.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TabBean.TabSecBean back = TabBean.TabSecBean.CREATOR.createFromParcel(parcel);

        assertEquals("手办", tab.getVname());
        assertEquals("71", back.getVid());
        assertEquals("景品", back.getVname());
        assertEquals(1, back.getIs_fans());
        assertNull(back.getItemVid());
    }
}
