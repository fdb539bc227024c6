/*
 * Holds the signed-in user's profile and access token. It is passed between Android components as
 * a Parcel and updated in place by merge. The Parcel constructor and writeToParcel handle all
 * seven fields in the same order, with bind_weixin as an int.
 */
package com.sydenex.owner.view.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.StringUtils;

public class UserModel implements Parcelable {

    /**
     * The fields are public, so callers may set them directly as well as through merge.
     */
    public String user_id;
    public String phone;
    public String nick_name;
    public String avatar;
    public String identify_status;
    public String access_token;
    public int bind_weixin;

    /**
     * Reads in the same order writeToParcel writes; bind_weixin comes last as an int.
     */
    public UserModel(Parcel in) {
        user_id = in.readString();
        phone = in.readString();
        nick_name = in.readString();
        avatar = in.readString();
        identify_status = in.readString();
        access_token = in.readString();
        bind_weixin = in.readInt();
    }

    public UserModel() {
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    // Copies the fields of the given model that pass the check into this one.
    public UserModel merge(UserModel user) {
        // Each field is copied only when StringUtils.isNotEmpty, called with this model as its
        // first argument, approves the incoming value. A field that fails the check keeps its
        // current value, so one merge can update some fields and leave the rest. bind_weixin is
        // never copied here.
        if (StringUtils.isNotEmpty(this, user.user_id)) {
            this.user_id = user.user_id;
        }

        if (StringUtils.isNotEmpty(this, user.phone)) {
            this.phone = user.phone;
        }

        if (StringUtils.isNotEmpty(this, user.nick_name)) {
            this.nick_name = user.nick_name;
        }

        if (StringUtils.isNotEmpty(this, user.avatar)) {
            this.avatar = user.avatar;
        }

        if (StringUtils.isNotEmpty(this, user.identify_status)) {
            this.identify_status = user.identify_status;
        }

        if (StringUtils.isNotEmpty(this, user.access_token)) {
            this.access_token = user.access_token;
        }

        // Returns this model, not the argument, so calls can be chained.
        return this;
    }

    @Override
    public String toString() {
        // Lists the six string fields; bind_weixin is left out of the text.
        return "UserModel{" +
                "user_id='" + user_id + '\'' +
                ", phone='" + phone + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", identify_status='" + identify_status + '\'' +
                ", access_token='" + access_token + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(phone);
        dest.writeString(nick_name);
        dest.writeString(avatar);
        dest.writeString(identify_status);
        dest.writeString(access_token);
        dest.writeInt(bind_weixin);
    }
}
