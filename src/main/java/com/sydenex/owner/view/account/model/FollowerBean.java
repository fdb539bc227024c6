/*
 * One entry in a followed-users list that exposes only the followed user's avatar and nickname.
 * getItemType always returns 0, so every entry shares one layout.
 */
package com.sydenex.owner.view.account.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FollowerBean implements MultiItemEntity {

    private String id;
    private String user_id;
    private String follow_user_id;
    private String type;
    private String add_time;
    private String follow_nick_name;
    private String follow_avatar;

    public String getFollowAvatar() {
        return follow_avatar;
    }

    public String getFollowNickName() {
        return follow_nick_name;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
