package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Request to send multimedia to a group, as protobuf fields 1 to 5, all length-delimited. Field 4
 * is a nested DGShareMultimediaFile message. A null field is not written.
 */
public class DGSendMultimediaReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String headTargetGroupUri;
    
    @ProtoMember(2)
    private String headMessageId;
    
    @ProtoMember(3)
    private String headSupportList;

    /**
     * DGSendMultimediaReqArgsProtoBuilder picks this up only in its constructor. Set it before
     * creating the builder, or it is not serialized.
     */
    @ProtoMember(4)
    private DGShareMultimediaFile shareMultimediaFile;
    
    /**
     * Field 5 is tag 42 on the wire (5 << 3 | 2). An empty string is still written; only null is
     * omitted.
     */
    @ProtoMember(5)
    private String content;
    
    
    
    /**
     * Unset fields print as null; shareMultimediaFile is rendered by its own toString.
     */
    @Override
    public String toString() {
        return "DGSendMultimediaReqArgs [headTargetGroupUri=" + headTargetGroupUri + ", headMessageId=" + headMessageId + ", headSupportList=" + headSupportList + ", shareMultimediaFile=" + shareMultimediaFile + ", content=" + content + "]";
    };
    
    /** 
    * Gets the value of the headTargetGroupUri property.
    * 
    * @return 
    *     possible object is
    *     {@link String }
    *     
    */
    public String getHeadTargetGroupUri() {
        return headTargetGroupUri;
    }

    /** 
    * Sets the value of the headTargetGroupUri property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
    public void setHeadTargetGroupUri(String value) {
        this.headTargetGroupUri = value;
    }

    /** 
    * Gets the value of the headMessageId property.
    * 
    * @return 
    *     possible object is
    *     {@link String }
    *     
    */
    public String getHeadMessageId() {
        return headMessageId;
    }

    /** 
    * Sets the value of the headMessageId property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
    public void setHeadMessageId(String value) {
        this.headMessageId = value;
    }

    /** 
    * Gets the value of the headSupportList property.
    * 
    * @return 
    *     possible object is
    *     {@link String }
    *     
    */
    public String getHeadSupportList() {
        return headSupportList;
    }

    /** 
    * Sets the value of the headSupportList property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
    public void setHeadSupportList(String value) {
        this.headSupportList = value;
    }

    /** 
    * Gets the value of the shareMultimediaFile property.
    * 
    * @return 
    *     possible object is
    *     {@link DGShareMultimediaFile }
    *     
    */
    public DGShareMultimediaFile getShareMultimediaFile() {
        return shareMultimediaFile;
    }

    /** 
    * Sets the value of the shareMultimediaFile property.
    * 
    * @param value
    *     allowed object is
    *     {@link DGShareMultimediaFile }
    *     
    */
    public void setShareMultimediaFile(DGShareMultimediaFile value) {
        this.shareMultimediaFile = value;
    }

    /** 
    * Gets the value of the content property.
    * 
    * @return 
    *     possible object is
    *     {@link String }
    *     
    */
    public String getContent() {
        return content;
    }

    /** 
    * Sets the value of the content property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
    public void setContent(String value) {
        this.content = value;
    }

}
