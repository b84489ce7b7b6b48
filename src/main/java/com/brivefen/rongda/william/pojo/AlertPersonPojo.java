/*
 * Holds one mentioned chat member, a user id and a display name, and is Parcelable so it can
 * travel in Intents or Bundles.
 */
package com.brivefen.rongda.william.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天中@的人
 */
public class AlertPersonPojo implements Parcelable {
    private String user_id;
    private String name;

    public AlertPersonPojo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, user_id then name; changing one
     * order without the other swaps the values.
     */
    protected AlertPersonPojo(Parcel in) {
        user_id = in.readString();
        name = in.readString();
    }

    /**
     * CREATOR is the static field the Parcel mechanism looks up to rebuild single instances and
     * arrays.
     */
    public static final Creator<AlertPersonPojo> CREATOR = new Creator<AlertPersonPojo>() {
        @Override
        public AlertPersonPojo createFromParcel(Parcel in) {
            return new AlertPersonPojo(in);
        }

        @Override
        public AlertPersonPojo[] newArray(int size) {
            return new AlertPersonPojo[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(name);
    }
}
