/*
 * Checks the JSON shape of one gateway request and reply through JsonHelper. A GroupMemberReq must
 * serialise with its act code and its prmIn fields. A reply string must deserialise into a
 * GroupMemberRes whose prmOut.orderlist is filled in. The serialised request is parsed back with
 * fastjson, so fields are checked by name whatever their order.
 */
package com.renverix.commhelper.bean.companybusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.json.util.JsonHelper;
import com.renverix.commhelper.bean.companybusiness.req.GroupMemberReq;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;

import org.junit.Test;

public class GatewayBeanTest {

	@Test
	public void requestCarriesActAndPrmInAndReplyFillsResWrapper() {
		GroupMemberReq req = new GroupMemberReq();
		req.prmIn.eccode = "EC01";
		req.prmIn.membernum = "13800138000";
		JSONObject sent = JSONObject.parseObject(JsonHelper.toJson(req));
		// The test never sets act, so the value 104 comes from the request class itself.
		assertEquals(104, sent.getIntValue("act"));
		assertEquals("EC01", sent.getJSONObject("prmIn").getString("eccode"));
		assertEquals("13800138000", sent.getJSONObject("prmIn").getString("membernum"));

		String reply = "{\"version\":1,\"act\":104,\"rtnCode\":0,\"prmOut\":{\"orderlist\":"
				+ "[{\"bizCode\":\"3519\",\"dealName\":\"group ring\"}]}}";
		GroupMemberRes res = JsonHelper.fromJson(reply, GroupMemberRes.class);
		// The reply carries rtnCode 0, and the test expects isRequstOk to be true for it.
		assertTrue(res.isRequstOk());
		assertEquals(1, res.prmOut.orderlist.size());
		assertEquals("3519", res.prmOut.orderlist.get(0).bizCode);
	}
}
