// Stand-in for the Aliyun player's AliPlayer (a player of a VidAuth source; renders nothing).
package com.aliyun.player;

import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {

    void setDataSource(VidAuth source);

    VidAuth getDataSource();
}
