// Stand-in for the Aliyun player's ErrorCode (the kinds of error that the app tells apart).
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The source's play auth has expired: a new one is to be fetched. */
    ERROR_SERVER_POP_TOKEN_EXPIRED
}
