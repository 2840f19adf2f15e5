package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * Wraps a list of per-group setting updates. The SC_PG constants are status codes declared beside
 * it.
 */
public class PGUpdatePersonalInfoV5ReqArgs extends ProtoEntity {

    /**
     * sensitive words
     */
    public static final int SC_PG_SENSITIVE_WORDS = 401;

    /**
     * personal group is not available.
     */
    public static final int SC_PG_GROUP_NOT_AVALIABLE = 403;

    /**
     * personal group uri is not exist.
     */
    public static final int SC_PG_NOT_EXIST = 404;

    /**
     * This account had exceed maximum of create personal group.
     */
    public static final int SC_PG_PERSONAL_MAX_GROUP_AMOUNT = 409;

    /**
     * This account is in senior frozen.
     */
    public static final int SC_PG_SENIOR_FROZEN = 416;

    /**
     * Retry operation on joining personal group is succeed.
     */
    public static final int SC_PG_GROUP_RETRY_SUCCEED = 202;

    /**
     * Personal group the number of members to participate in.
     */
    public static final int SC_PG_GROUP_MAXIMUM_MEMBER = 520;

    /**
     * The personal group has forbidden join in right now.
     */
    public static final int SC_PG_GROUP_ALL_FORBIDDEN = 521;

    /**
     * The number of applications exceed that group's maximum application.
     */
    public static final int SC_PG_GROUP_EXCEED_MAX_APPLICATION = 522;

    /**
     * The user have refused to join in personal group.
     */
    public static final int SC_PG_GROUP_REFUSE_APPLICATION = 523;

    /**
     * Already is group member.
     */
    public static final int SC_PG_GROUP_ALREADY_MEMBER = 461;



    /**
     * This is a repeated field 1. A null list and an empty list both encode to no bytes, and
     * parsing that back leaves the list null.
     */
    @ProtoMember(1)
    private List<PGUpdatePersonalInfoReq> personalProperties;

    public List<PGUpdatePersonalInfoReq> getPersonalProperties() {
        return personalProperties;
    }

    public void setPersonalProperties(List<PGUpdatePersonalInfoReq> personalProperties) {
        this.personalProperties = personalProperties;
    }

}
