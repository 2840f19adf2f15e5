package com.renverix.commhelper.bean.multinumber;

/**
 * @ClassName: ResMultiNumState_MinorInfo
 * @Description: 副号码信息
 * 
 */
public class ResMultiNumState_MinorInfo
{
    /**
     * 状态类型
     */
    private String stateType;

    /**
     * 逻辑状态
     */
    private String logicState;

    /**
     * 短信回复日期
     */
    private String smsTimeStartegy;

    /**
     * 副号码顺序
     */
    private String minorNumberSequence;

    /**
     * 副号码
     */
    private String minorNumber;

    /**
     * @return the stateType
     */
    public String getStateType()
    {
        // A plain holder with private fields. Each accessor stores or returns the value as given,
        // with no checks and no conversion, and null passes through.
        return stateType;
    }

    /**
     * @param stateType
     *            the stateType to set
     */
    public void setStateType(String stateType)
    {
        this.stateType = stateType;
    }

    /**
     * @return the logicState
     */
    public String getLogicState()
    {
        return logicState;
    }

    /**
     * @param logicState
     *            the logicState to set
     */
    public void setLogicState(String logicState)
    {
        this.logicState = logicState;
    }

    /**
     * @return the smsTimeStartegy
     */
    public String getSmsTimeStartegy()
    {
        return smsTimeStartegy;
    }

    /**
     * @param smsTimeStartegy
     *            the smsTimeStartegy to set
     */
    public void setSmsTimeStartegy(String smsTimeStartegy)
    {
        this.smsTimeStartegy = smsTimeStartegy;
    }

    /**
     * @return the minorNumberSequence
     */
    public String getMinorNumberSequence()
    {
        // minorNumberSequence is a string. Sorting by it as is puts "10" before "2", so parse it
        // for numeric order.
        return minorNumberSequence;
    }

    /**
     * @param minorNumberSequence
     *            the minorNumberSequence to set
     */
    public void setMinorNumberSequence(String minorNumberSequence)
    {
        this.minorNumberSequence = minorNumberSequence;
    }

    /**
     * @return the minorNumber
     */
    public String getMinorNumber()
    {
        return minorNumber;
    }

    /**
     * @param minorNumber
     *            the minorNumber to set
     */
    public void setMinorNumber(String minorNumber)
    {
        this.minorNumber = minorNumber;
    }

}
