/*
 * Holds one static ShareSDK field, null until some code assigns it.
 */
package com.peldadex.kitapp.util;

import cn.sharesdk.framework.ShareSDK;

public class PublicStaticData {

    public static ShareSDK myShareSDK;//分享

}
