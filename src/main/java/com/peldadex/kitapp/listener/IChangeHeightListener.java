/*
 * Single callback receiving an int type and a position; implementers decide what each type means.
 */
package com.peldadex.kitapp.listener;

public interface IChangeHeightListener {
    //修改我的频道或频道的展开，收缩
    void changeData(int type, int pos);
}
