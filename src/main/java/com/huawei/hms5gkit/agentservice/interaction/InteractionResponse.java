/*
 * Carries a result code, a response type, an sn value, a data type and a byte payload through an
 * Android Parcel. writeToParcel and the Parcel constructor must stay in step: four ints in the
 * order resultCode, responseType, sn, dataType, followed by one byte array. The payload is held as
 * a boxed list but travels as a primitive byte array, so each side converts it element by element.
 */
package com.huawei.hms5gkit.agentservice.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InteractionResponse implements Parcelable {
    /**
     * Required by the Parcelable contract. The framework uses it to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Creator<InteractionResponse> CREATOR = new Creator<InteractionResponse>() {
        @Override
        public InteractionResponse createFromParcel(Parcel in) {
            return new InteractionResponse(in);
        }

        @Override
        public InteractionResponse[] newArray(int size) {
            return new InteractionResponse[size];
        }
    };
    public int responseType;

    public int resultCode;

    public int sn;

    public int dataType;

    public ArrayList<Byte> data;

    /**
     * Leaves every other field at its default, so the ints are 0 and data is null. writeToParcel
     * handles a null data by writing a null array.
     */
    public InteractionResponse(int resultCode) {
        this.resultCode = resultCode;
    }

    public InteractionResponse() {

    }

    /**
     * responseType and dataType stay 0 with this constructor.
     */
    public InteractionResponse(int resultCode, int sn, ArrayList<Byte> data) {
        this.resultCode = resultCode;
        this.sn = sn;
        this.data = data;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * shift every value.
     */
    public InteractionResponse(Parcel in) {
        resultCode = in.readInt();
        responseType = in.readInt();
        sn = in.readInt();
        dataType = in.readInt();
        // After unparcelling, data is never null. A null array marker gives an empty list, so a
        // null list on the sending side arrives as an empty one.
        data = new ArrayList<>();
        byte[] bytes = in.createByteArray();
        if (bytes != null) {
            for (byte b : bytes) {
                data.add(b);
            }
        }
    }

    public ArrayList<Byte> getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }

    public int getResponseType() {
        return responseType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getSn() {
        return sn;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "resultCode=" + resultCode +
                ", responseType=" + responseType +
                ", sn=" + sn +
                ", dataType=" + dataType +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(responseType);
        dest.writeInt(sn);
        dest.writeInt(dataType);
        // When data is null, a null array marker is written after the four ints.
        if (data != null) {
            // Each element must be non-null, because assigning a null Byte to a byte unboxes it
            // and throws NullPointerException.
            byte[] bytes = new byte[data.size()];
            int i = 0;
            for (Byte b : data) {
                bytes[i] = b;
                i++;
            }
            dest.writeByteArray(bytes);
        } else {
            dest.writeByteArray(null);
        }
    }
}
