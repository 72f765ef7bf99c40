/*
 * Checks that MultiIpFilter exposes a MultiIpContext through MultiIpContextHolder to the rest of
 * the chain only when pasm.multi.ip is true, and that the holder is empty again after the chain
 * returns.
 */
package com.dalritra.pasm.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalritra.pasm.util.PropertiesUtil;

import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class MultiIpFilterTest {

	private MultiIpContext seen;

	private void request(String multiIp) throws Exception {
		// Before each request, pasm.properties plus the flag is written to security.properties on
		// the class path so the filter sees the new value.
		Properties settings = PropertiesUtil.loadProperties("pasm.properties");
		settings.setProperty("pasm.multi.ip", multiIp);
		PropertiesUtil.putProperties("security.properties", settings);
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/security/index.do");
		request.setServerName("localhost");
		new MultiIpFilter().doFilter(request, new MockHttpServletResponse(), new FilterChain() {
			public void doFilter(ServletRequest req, ServletResponse resp) {
				// The holder is read inside the chain because it is empty again once doFilter
				// returns.
				seen = MultiIpContextHolder.getContext();
			}
		});
	}

	@Test
	public void chainSeesMappedContextOnlyWhenMultiIpIsOn() throws Exception {
		request("true");
		assertEquals("127.0.0.1", seen.getIp());
		assertEquals("localhost", seen.getServiceIp());
		assertNull(MultiIpContextHolder.getContext());

		request("false");
		// The chain reassigns seen on every run, so null shows the holder stayed empty with the
		// flag off.
		assertNull(seen);
	}
}
