/*
 * Entity with three optional fields: action is a string in field 1. thumb and file are nested
 * entities in fields 2 and 3, each encoded by its own builder inside DGShareContentProtoBuilder. A
 * null field is left out when written.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGShareContent extends ProtoEntity
{
    @ProtoMember(1)
    private String action;
    @ProtoMember(2)
    private DGShareContentThumb thumb;
    @ProtoMember(3)
    private DGShareContentFile file;

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public DGShareContentThumb getThumb()
    {
        return thumb;
    }

    public void setThumb(DGShareContentThumb thumb)
    {
        this.thumb = thumb;
    }

    public DGShareContentFile getFile()
    {
        return file;
    }

    public void setFile(DGShareContentFile file)
    {
        this.file = file;
    }

}
