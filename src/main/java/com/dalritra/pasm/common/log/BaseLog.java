/*
 * Builds one log entry from the request, the LogDefine's string form and a map of values keyed by
 * index, and stores it on the request as a one-element list under the attribute logList.
 */
package com.dalritra.pasm.common.log;

import com.dalritra.accredit.util.GetUserUtil;
import com.dalritra.pasm.app.log.util.LogDefine;
import com.dalritra.pasm.app.log.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class BaseLog {
	
	public void recordBaseLog(HttpServletRequest request,LogDefine define){
		List<String> logList=new ArrayList<String>();
		Map<Integer,String> value=new HashMap<Integer,String>();
		value.put(0, GetUserUtil.getUsername());
		logList.add(LogUtil.getLog(request, define.toString(), value));
		// Setting the attribute replaces any earlier list, so when both methods run in one
		// request, only the last entry remains.
		request.setAttribute("logList", logList);
	}
	
	public void recordBaseLog(HttpServletRequest request,LogDefine define,String log){
		List<String> logList=new ArrayList<String>();
		Map<Integer,String> value=new HashMap<Integer,String>();
		value.put(0, GetUserUtil.getUsername());
		// Index 0 always holds the current username, and index 1 holds the caller's extra text.
		value.put(1, log);
		logList.add(LogUtil.getLog(request, define.toString(), value));
		request.setAttribute("logList", logList);
	}
	
	
}
