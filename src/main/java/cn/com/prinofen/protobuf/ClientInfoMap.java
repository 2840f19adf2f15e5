/*
 * Builds three lookup tables once, in the static initializer, and never changes them afterwards,
 * since the only writer, put(), is private and called only there. REQUESTS and RESPONSES turn a
 * command number from a frame header into a fresh entity instance, which
 * ProtocolInferface.parserBody picks by the frame's client flag. CMDS goes the other way, from a
 * request object's class to the number for an outgoing header. The is...Cmd predicates sort
 * command numbers into fixed sets for callers.
 */
package cn.com.prinofen.protobuf;

import cn.com.prinofen.protobuf.account.*;
import cn.com.prinofen.protobuf.group.*;
import cn.com.prinofen.protobuf.message.*;
import cn.com.prinofen.protobuf.multimedia.*;
import cn.com.prinofen.protobuf.pgroup.*;
import cn.com.prinofen.protobuf.receiver.*;
import cn.com.prinofen.protobuf.user.*;

import com.feinno.serialization.protobuf.ProtoEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The command table. A request and its reply share one command number, whose ten-thousands digit is
 * the logic that sends it (1 account, 2 user, 3 message, 4 multimedia, 5 discussion group,
 * 6 permanent group); server pushes are 9xxxx.
 */
public class ClientInfoMap {
    /**
     * Command number to request class; only commands with a request class have an entry, so the
     * 9xxxx pushes and 10105 are absent.
     */
    private static final Map<Integer, Class<? extends ProtoEntity>> REQUESTS = new HashMap<Integer, Class<? extends ProtoEntity>>();
    /**
     * Command number to reply or push class; every put() call adds a key here, even when the
     * response class is null.
     */
    private static final Map<Integer, Class<? extends ProtoEntity>> RESPONSES = new HashMap<Integer, Class<? extends ProtoEntity>>();
    /**
     * Request class to command number, the reverse of REQUESTS, keyed by exact class.
     */
    private static final Map<Class<?>, Integer> CMDS = new HashMap<Class<?>, Integer>();

    /**
     * Counted by isLoginAndLogoutCmd but not by isNeedSocketConnectCmd.
     */
    public static final int CMD_UNREG = 10105;

    static {
        // Keys must stay unique across the whole block, because a later put() with the same number
        // replaces the earlier entry in every table it touches.
        put(10101, CertificationReqArgs.class, CertificationRspArgs.class);
        put(10102, ExchangeRandomKeyV5ReqArgs.class, ExchangeRandomKeyV5RspArgs.class);
        put(10103, GetNavInfoV5ReqArgs.class, GetNavInfoV5RspArgs.class);
        put(10104, KeepAliveReqArgs.class, KeepAliveRspArgs.class);
        put(10106, Reg2V5ReqArgs.class, Reg2V5RspArgs.class);
        put(10107, Reg3V5ReqArgs.class, Reg3V5RspArgs.class);
        put(10108, RequestSMSVerifyCodeReqArgs.class, RequestSMSVerifyCodeRspArgs.class);
        // Registered with a null request class, so newRequestEntity(10105) returns null and no
        // request class maps back to 10105.
        put(10105, null, UnRegRspArgs.class);
        // User and contact commands 201xx, each pairing a request class with its reply class.
        put(20101, AddBuddyV5ReqArgs.class, AddBuddyV5RspArgs.class);
        put(20102, AddChatFriendV5ReqArgs.class, AddChatFriendV5RspArgs.class);
        put(20103, AddToBlacklistV5ReqArgs.class, AddToBlacklistV5RspArgs.class);
        put(20104, ContactRequestV5ReqArgs.class, ContactRequestV5RspArgs.class);
        put(20105, CreateBuddyListV5ReqArgs.class, CreateBuddyListV5RspArgs.class);
        put(20106, DelBuddyV5ReqArgs.class, DelBuddyV5RspArgs.class);
        put(20107, DeleteBuddyListV5ReqArgs.class, DeleteBuddyListV5RspArgs.class);
        put(20108, DeleteChatFriendV5ReqArgs.class, DeleteChatFriendV5RspArgs.class);
        put(20109, GetContactInfosV5ReqArgs.class, GetContactInfosV5RspArgs.class);
        put(20110, PermissionRequestV5ReqArgs.class, PermissionRequestV5RspArgs.class);
        put(20111, PermissionResponseV5ReqArgs.class, PermissionResponseV5RspArgs.class);
        put(20112, RemoveFromBlacklistV5ReqArgs.class, RemoveFromBlacklistV5RspArgs.class);
        put(20113, SUBPresenceV5ReqArgs.class, SUBPresenceV5RspArgs.class);
        put(20114, SetBuddyListInfoV5ReqArgs.class, SetBuddyListInfoV5RspArgs.class);
        put(20115, SetContactInfoV5ReqArgs.class, SetContactInfoV5RspArgs.class);
        put(20116, SetUserInfoV5ReqArgs.class, SetUserInfoV5RspArgs.class);
        // Message commands 301xx; 30105 to 30107 are also counted by isSendMessageCmd.
        put(30101, ClosePublicPlatformV5ReqArgs.class, ClosePublicPlatformV5RspArgs.class);
        put(30102, OpenPublicPlatformV5ReqArgs.class, OpenPublicPlatformV5RspArgs.class);
        put(30103, PublicPlatformMsgV5ReqArgs.class, PublicPlatformMsgV5RspArgs.class);
        put(30104, ReceiveMessageResponseReqArgs.class, ReceiveMessageResponseRspArgs.class);
        put(30105, SendBulkSmsV5ReqArgs.class, SendBulkSmsV5RspArgs.class);
        put(30106, SendOfflineV5ReqArgs.class, SendOfflineV5RspArgs.class);
        put(30107, SendSMSV5ReqArgs.class, SendSMSV5RspArgs.class);
        // Multimedia transfer commands 401xx.
        put(40101, MMCreateConvReqArgs.class, MMCreateConvRspArgs.class);
        put(40102, MMFinishDownloadReqArgs.class, MMFinishDownloadRspArgs.class);
        put(40103, MMRequireDataReqArgs.class, MMRequireDataRspArgs.class);
        put(40104, MMSendDataReqArgs.class, MMSendDataRspArgs.class);
        put(40105, MMSendFinishReqArgs.class, MMSendFinishRspArgs.class);
        // Discussion group commands 501xx; 50105 to 50108 count as send-message commands.
        put(50101, DGCreateGroupReqArgs.class, DGCreateGroupRspArgs.class);
        put(50102, DGGetGroupMembersReqArgs.class, DGGetGroupMembersRspArgs.class);
        put(50103, DGInviteJoinGroupReqArgs.class, DGInviteJoinGroupRspArgs.class);
        put(50104, DGQuitGroupReqArgs.class, DGQuitGroupRspArgs.class);
        put(50105, DGSendImageReqArgs.class, DGSendImageRspArgs.class);
        put(50106, DGSendMessageReqArgs.class, DGSendMessageRspArgs.class);
        put(50107, DGSendMultimediaReqArgs.class, DGSendMultimediaRspArgs.class);
        put(50108, DGSendShareContentReqArgs.class, DGSendShareContentRspArgs.class);
        put(50109, DGSessionInitializeReqArgs.class, DGSessionInitializeRspArgs.class);
        put(50110, DGUpdateGroupInfoReqArgs.class, DGUpdateGroupInfoRspArgs.class);
        put(50111, DGUpdatePersonalInfoReqArgs.class, DGUpdatePersonalInfoRspArgs.class);
        // Permanent group commands 601xx; 60110 to 60113 count as send-message commands.
        put(60101, ApproveInviteJoinV5ReqArgs.class, ApproveInviteJoinV5RspArgs.class);
        put(60102, PGApplyGroupV5ReqArgs.class, PGApplyGroupV5RspArgs.class);
        put(60103, PGDeleteGroupV5ReqArgs.class, PGDeleteGroupV5RspArgs.class);
        put(60104, PGGetGroupMembersV5ReqArgs.class, PGGetGroupMembersV5RspArgs.class);
        put(60105, PGGroupInfoV5ReqArgs.class, PGGroupInfoV5RspArgs.class);
        put(60106, PGHandleApplicationV5ReqArgs.class, PGHandleApplicationV5RspArgs.class);
        put(60107, PGHandleInviteJoinGroupV5ReqArgs.class, PGHandleInviteJoinGroupV5RspArgs.class);
        put(60108, PGQuitGroupV5ReqArgs.class, PGQuitGroupV5RspArgs.class);
        put(60109, PGSearchGroupV5ReqArgs.class, PGSearchGroupV5RspArgs.class);
        put(60110, PGSendImageReqArgs.class, PGSendImageRspArgs.class);
        put(60111, PGSendMultimediaReqArgs.class, PGSendMultimediaRspArgs.class);
        put(60112, PGSendSmsV5ReqArgs.class, PGSendSmsV5RspArgs.class);
        put(60113, PGUACMsgV5ReqArgs.class, PGUACMsgV5RspArgs.class);
        put(60114, PGUpdatePersonalInfoV5ReqArgs.class, PGUpdatePersonalInfoV5RspArgs.class);

        // Server pushes have no request class. A frame with one of these numbers decodes to its
        // entity only when its client flag is clear, and a client-flagged frame gets a null
        // entity. These classes are stored as responses even where their names end in ReqArgs.
        put(90102, null, BNMMCreateConvReqArgs.class);
        put(90103, null, BNMMSendImageNotifyReqArsg.class);
        put(90104, null, BNPermissionResponseV5ReqArgs.class);
        put(90105, null, BNPermissionRequestV5ReqArgs.class);
        put(90106, null, BNAddBuddyApplicationV5ReqArgs.class);
        put(90108, null, BNReceiveOfflineV5ReqArgs.class);
        put(90109, null, BNRegistrationReqArgs.class);
        put(90111, null, BNMMSendFinishReqArgs.class);
        put(90112, null, BNMMSendDataReqArgs.class);
        put(90114, null, BNSystemMessageReqArgs.class);
        put(90115, null, BNNotifyCollectionReqArgs.class);
        put(90120, null, BNUpdateEndpointReqArgs.class);
        put(90121, null, BNPublicPlatformMsgV5ReqArgs.class);
        put(90141, null, BNDGForeignCreateReqArgs.class);
        put(90150, null, BNDGReceiveShareMultimediaRequest.class);
        put(90151, null, BNDGExitGroupReqArgs.class);
        put(90152, null, BNDGGroupDeletedReqArgs.class);
        put(90153, null, BNDGInviteJoinGroupReqArgs.class);
        put(90154, null, BNDGJoinGroupReqArgs.class);
        put(90155, null, BNDGReceiveMessageReqArgs.class);
        put(90156, null, BNDGPropertyChangedReqArgs.class);
        put(90157, null, BNAsynDGGetGroupInfoReqArgs.class);
        put(90158, null, BNAsynDGGetPersonalInfoReqArgs.class);
        put(90159, null, BNDGGetGroupListReqArgs.class);
        put(90160, null, BNDGReceiveShareContentReqArgs.class);
        put(90162, null, BNAsynPGGetGroupInfoV5ReqArgs.class);
        put(90163, null, BNAsynPGGetPersonalInfoV5ReqArgs.class);
        put(90172, null, BNPGApplyGroupV5.class);
        put(90174, null, BNApproveInviteJoinV5ReqArgs.class);
        put(90175, null, BNPGApproveResultReqArgs.class);
        put(90176, null, BNPGDeleteMemberV5ReqArgs.class);
        put(90177, null, BNPGExitGroupV5ReqArgs.class);
        put(90178, null, BNPGGroupDeletedV5ReqArgs.class);
        put(90180, null, BNPGInviteJoinGroupV5ReqArgs.class);
        put(90182, null, BNPGJoinGroupV5ReqArgs.class);
        put(90189, null, BNPGPermissionChangedV5ReqArgs.class);
        put(90190, null, BNPGPresenceChangedV5ReqArgs.class);
        put(90191, null, BNPGReceiveMessageV5ReqArgs.class);
        put(90192, null, BNPGGroupListV5ReqArgs.class);
        put(90193, null, BNPGReceiveShareMultimediaReqArgs.class);
        put(90194, null, BNPGReceiveShareContentRequest.class);
    }

    /**
     * Registers one command in each table it applies to. If a request class were registered under
     * two numbers, CMDS would keep only the last.
     */
    private static void put(int cmd, Class<? extends ProtoEntity> req, Class<? extends ProtoEntity> rsp) {
        if (req != null) {
            REQUESTS.put(cmd, req);
            CMDS.put(req, cmd);
        }
        RESPONSES.put(cmd, rsp);
    }

    /**
     * Looks up the exact runtime class, so a subclass of a listed request class gives 0, as do
     * null and unlisted objects; a KeepAliveReqArgs instance gives 10104.
     */
    public static int getCmdFromProtoEntity(Object reqArgs) {
        Integer cmd = reqArgs == null ? null : CMDS.get(reqArgs.getClass());
        return cmd == null ? 0 : cmd;
    }

    /**
     * Instantiates reflectively, so each listed class needs an accessible no-argument constructor.
     * Reflection failures propagate to the caller, and unlisted or push-only numbers yield null.
     */
    public static ProtoEntity newRequestEntity(int cmd) throws Exception {
        Class<? extends ProtoEntity> type = REQUESTS.get(cmd);
        return type == null ? null : type.newInstance();
    }

    /**
     * Works like newRequestEntity over RESPONSES; a number missing from the table, such as 90101,
     * gives null.
     */
    public static ProtoEntity newResponseEntity(int cmd) throws Exception {
        Class<? extends ProtoEntity> type = RESPONSES.get(cmd);
        return type == null ? null : type.newInstance();
    }

    /**
     * True for 10106, 10107, 10108 and CMD_UNREG (10105).
     */
    public static boolean isLoginAndLogoutCmd(int cmd) {
        return cmd == 10106 || cmd == 10107 || cmd == CMD_UNREG || cmd == 10108;
    }

    /**
     * The same set as isLoginAndLogoutCmd without CMD_UNREG.
     */
    public static boolean isNeedSocketConnectCmd(int cmd) {
        return cmd == 10106 || cmd == 10107 || cmd == 10108;
    }

    /**
     * True for push 90115 and for command 20113.
     */
    public static boolean isPresenceResponseCmd(int cmd) {
        return cmd == 90115 || cmd == 20113;
    }

    /**
     * A fixed set of eleven numbers across the message, discussion group and permanent group
     * ranges; any other number, including every push, gives false.
     */
    public static boolean isSendMessageCmd(int cmd) {
        switch (cmd) {
            case 30105: case 30106: case 30107:
            case 50105: case 50106: case 50107: case 50108:
            case 60110: case 60111: case 60112: case 60113:
                return true;
            default:
                return false;
        }
    }
}
