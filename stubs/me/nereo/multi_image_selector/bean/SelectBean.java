// Stand-in for MultiImageSelector's SelectBean (project fork): a picked image path, its position, and whether it is the "add" tile.
package me.nereo.multi_image_selector.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectBean implements Parcelable {
    private final String path;
    private int position;
    private boolean add;

    public SelectBean(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Marks the "add" tile. */
    public void Sb(boolean add) {
        this.add = add;
    }

    /** Is the "add" tile. */
    public boolean Sy() {
        return add;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(position);
        dest.writeInt(add ? 1 : 0);
    }

    public static final Creator<SelectBean> CREATOR = new Creator<SelectBean>() {
        @Override
        public SelectBean createFromParcel(Parcel in) {
            SelectBean bean = new SelectBean(in.readString(), in.readInt());
            bean.add = in.readInt() == 1;
            return bean;
        }

        @Override
        public SelectBean[] newArray(int size) {
            return new SelectBean[size];
        }
    };
}
