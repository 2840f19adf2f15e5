/*
 * Wraps one outgoing socket message: typed request arguments, plus a callback that receives a
 * typed response. The command number comes from the arguments through ClientInfoMap, or it is
 * passed in directly. The msgId is assigned afterwards through setMsgId and is the only field
 * equals compares. makeSendTime stamps the first send, and getUpTime reports the milliseconds
 * elapsed since that stamp.
 */
package cn.com.prinofen.network;

import cn.com.prinofen.protobuf.ClientInfoMap;

public class SocketRequest<ReqArgs, RspArgs> {
    private short msgId;
    private boolean isEncrypted;
    private long timeout;
    private long makeSendTime;
    private final NetworkManager.OnSocketResponse<RspArgs> onSocketResponse;
    private ReqArgs reqArgs;
    /**
     * Stays 0 when the arguments constructor is given null.
     */
    private int cmd;
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SocketRequest [cmd=");
        builder.append(cmd);
        builder.append(", msgId=");
        builder.append(msgId);
        builder.append(", makeSendTime=");
        builder.append(makeSendTime);
        builder.append(", timeout=");
        builder.append(timeout);
        builder.append(", upTime = ");
        builder.append(getUpTime());
        builder.append(", isEncrypted=");
        builder.append(isEncrypted);
        builder.append(", reqArgs =");
        builder.append(reqArgs);
        builder.append(", onSocketResponse=");
        builder.append(onSocketResponse);
        builder.append("]");
        return builder.toString();
    }
    

    public SocketRequest(ReqArgs reqArgs, NetworkManager.OnSocketResponse<RspArgs> onSocketResponse) {
        this.reqArgs = reqArgs;
        // Null arguments skip the command lookup, so the command number stays 0.
        if (null != this.reqArgs){
            this.cmd = ClientInfoMap.getCmdFromProtoEntity(reqArgs);
        }
        this.onSocketResponse = onSocketResponse;
    }

    /**
     * 单独使用CMD的接口
     */
    public SocketRequest(int cmd,
            NetworkManager.OnSocketResponse<RspArgs> onSocketResponse) {
        this.cmd = cmd;
        this.onSocketResponse = onSocketResponse;
    }

    public int getCmd() {
        return cmd;
    }

    public void setMsgId(short msgId) {
        this.msgId = msgId;
    }

    public short getMsgId() {
        return msgId;
    }

    public ReqArgs getReqArgs() {
        return reqArgs;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public NetworkManager.OnSocketResponse<RspArgs> getOnSocketResponse() {
        return onSocketResponse;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 获得上行事务时间
     */
    public long getUpTime() {
        // Gives 0 until the first stamp. For example, a stamp at 1000 read at 1250 gives 250.
        return makeSendTime != 0 ? (System.currentTimeMillis() - makeSendTime) : 0;
    }

    public void makeSendTime() {
        // Only the first call records a time; repeated calls keep the earlier stamp.
        if (makeSendTime <= 0) {
            makeSendTime = System.currentTimeMillis();
        }
    }
    
    
    @Override
    public boolean equals(Object o) {
        // Two requests with the same msgId are equal whatever their command, arguments or type
        // parameters.
        return (o instanceof SocketRequest) && ((SocketRequest<?,?>) o).getMsgId() == msgId;
    }
}
