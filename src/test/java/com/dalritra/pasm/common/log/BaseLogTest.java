/*
 * Checks that BaseLog fills a LogDefine template with the authenticated user as {0} and the
 * message as {1}, puts the client address in front, and stores the line in the request's logList
 * attribute.
 */
package com.dalritra.pasm.common.log;

import static org.junit.Assert.assertEquals;

import com.dalritra.pasm.app.log.util.LogDefine;

import java.util.Arrays;

import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class BaseLogTest {

	@After
	public void logout() {
		// The Acegi context is bound to the thread, so clearing it keeps this login from leaking
		// into other tests on that thread.
		SecurityContextHolder.clearContext();
	}

	@Test
	public void logListHoldsPatternFilledWithUserAndMessage() {
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("admin", "admin"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		new BaseLog().recordBaseLog(request, new LogDefine("{0} changed role: {1}"), "ROLE_ADMIN");
		assertEquals(Arrays.asList("127.0.0.1 admin changed role: ROLE_ADMIN"), request.getAttribute("logList"));
	}
}
