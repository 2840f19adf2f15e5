/*
 * Parcelable message record with two String and three int fields. The private Parcel constructor
 * reads them back in the order writeToParcel writes them: code, msg, id, pageIndex, store.
 */
package cn.com.prinofen.protocol.http;

import android.os.Parcel;
import android.os.Parcelable;

/** One message of the SMS bible: its code, text, tab id, page and whether it is stored as a favourite. */
public class SmsBibleMsg implements Parcelable {
    private String code;
    private String msg;
    private int id;
    private int pageIndex;
    /**
     * store is an int, 0 until set; it has only a setter, and its value leaves the object through
     * writeToParcel.
     */
    private int store;

    public SmsBibleMsg() {
    }

    /**
     * Must match writeToParcel's order; reading an int where a string was written would misalign
     * every later field.
     */
    private SmsBibleMsg(Parcel in) {
        code = in.readString();
        msg = in.readString();
        id = in.readInt();
        pageIndex = in.readInt();
        store = in.readInt();
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public void setStore(int store) { this.store = store; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, then ints; a null code or msg is written as null and restored as null.
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeInt(id);
        dest.writeInt(pageIndex);
        dest.writeInt(store);
    }

    /**
     * Required by the Parcelable contract, and found by that exact name, to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<SmsBibleMsg> CREATOR = new Parcelable.Creator<SmsBibleMsg>() {
        @Override
        public SmsBibleMsg createFromParcel(Parcel in) {
            return new SmsBibleMsg(in);
        }

        @Override
        public SmsBibleMsg[] newArray(int size) {
            return new SmsBibleMsg[size];
        }
    };
}
