/*
 * Describes a thumbnail through four string fields, filename, size, thumb and data, tagged 1 to 4
 * on a ProtoEntity, each with a getter and setter.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGShareContentThumb extends ProtoEntity {

    @ProtoMember(1)
    private String filename;

    /**
     * Stored as text with no parsing, like filesize in DGShareContentFile.
     */
    @ProtoMember(2)
    private String size;

    @ProtoMember(3)
    private String thumb;

    /**
     * toString prints this field in full, so whatever string is stored here appears whole in the
     * log line.
     */
    @ProtoMember(4)
    private String data;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DGShareContentThumb [filename=" + filename + ", size=" + size + ", thumb=" + thumb
                + ", data=" + data + "]";
    }
}
