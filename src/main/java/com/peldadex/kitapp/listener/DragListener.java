/*
 * Callbacks a drag source uses to report delete intent and drag start or end.
 */
package com.peldadex.kitapp.listener;

public interface DragListener {

    void deleteState(boolean delete);//最后一个item是否要删除

    void dragState(boolean start);//显示隐藏最后操作的标签
}
