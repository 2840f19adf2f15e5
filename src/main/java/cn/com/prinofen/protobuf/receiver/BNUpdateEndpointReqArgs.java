/*
 * Holds an endpoint string, a list of BNEndpoint entries and a list of BNChangedEndpoint entries,
 * tagged as protobuf fields 1, 2 and 3 for the serialization library.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNUpdateEndpointReqArgs extends ProtoEntity{

	public BNUpdateEndpointReqArgs() {
	}

	@ProtoMember(1)
	private String selfEndpoint;
	
	/**
	 * Both lists start null, and the setters store the caller's list object itself, so later
	 * changes to that list show through this entity.
	 */
	@ProtoMember(2)
    private List<BNEndpoint> endpointList;
	
	@ProtoMember(3)
	private List<BNChangedEndpoint> changedEndpointList;
	
	
	
    /**
     * Each list is printed through its own toString, and a null field appears as "null".
     */
    @Override
	public String toString() {
		return "BNUpdateEndpointReqArgs [selfEndpoint=" + selfEndpoint + ", endpointList=" + endpointList + ", changedEndpointList=" + changedEndpointList + "]";
	}

	/**
	 * @return the selfEndpoint
	 */
	public String getSelfEndpoint() {
		return selfEndpoint;
	}

	/**
	 * @param selfEndpoint the selfEndpoint to set
	 */
	public void setSelfEndpoint(String selfEndpoint) {
		this.selfEndpoint = selfEndpoint;
	}

	/**
	 * @return the endpointList
	 */
	public List<BNEndpoint> getEndpointList() {
		return endpointList;
	}

	/**
	 * @param endpointList the endpointList to set
	 */
	public void setEndpointList(List<BNEndpoint> endpointList) {
		this.endpointList = endpointList;
	}

	/**
	 * @return the changedEndpointList
	 */
	public List<BNChangedEndpoint> getChangedEndpointList() {
		return changedEndpointList;
	}

	/**
	 * @param changedEndpointList the changedEndpointList to set
	 */
	public void setChangedEndpointList(List<BNChangedEndpoint> changedEndpointList) {
		this.changedEndpointList = changedEndpointList;
	}


	
}
