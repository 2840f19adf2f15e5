/*
 * Carries a ResultCode status and message across Android component boundaries as a Parcelable. A
 * no-arg instance starts as ERROR with an empty message. setResCode can change the code later, but
 * the message is fixed at construction.
 */
package com.melvenia.control.util.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回结果对象
 * 
 */
public class ResultEntity implements Parcelable {
    // 失败的状态码
    private int resCode = ResultCode.ERROR;
    // 失败信息
    private String resMsg = "";

    public static final Parcelable.Creator<ResultEntity> CREATOR = new Parcelable.Creator<ResultEntity>() {

        public ResultEntity createFromParcel(Parcel in) {
            // Reads the int and then the string, matching the order writeToParcel writes them;
            // changing one order without the other mixes up both fields.
            return new ResultEntity(in.readInt(), in.readString());
        }

        public ResultEntity[] newArray(int size) {
            return new ResultEntity[size];
        }
    };

    /**
     * 无参数构造器
     */
    public ResultEntity() {
    }

    /**
     * 构造器
     * 
     * @param resCode
     *            状态码
     * @param resMsg
     *            描述信息
     */
    public ResultEntity(int resCode, String resMsg) {
        super();
        this.resCode = resCode;
        this.resMsg = resMsg;
    }

    /**
     * 判断是否操作成功
     * 
     * @return true为成功 false失败
     */
    public boolean isSuccessed() {
        // Only ResultCode.SUCCEED (1) returns true; DATANULL and every other code are failures.
        if (resCode == ResultCode.SUCCEED) {
            return true;
        }
        return false;
    }

    public String getResMsg() {
        return resMsg;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#describeContents()
     */
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and a string, with no file descriptors.
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resCode);
        dest.writeString(getResMsg());
    }
}
