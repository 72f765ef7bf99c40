package com.dalritra.pasm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalritra.pasm.core.network.MultiIpFilter;

import java.util.Base64;

import javax.servlet.Filter;
import javax.servlet.ServletContextEvent;

import org.acegisecurity.util.FilterToBeanProxy;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the web app as web.xml joins it: its root context, the filters and the page servlet.
 */
public class WebAppTest {

	private static MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());

	private static DispatcherServlet servlet = new DispatcherServlet();

	private static Filter[] filters;

	@BeforeClass
	public static void start() throws Exception {
		new ContextLoaderListener().contextInitialized(new ServletContextEvent(context));
		MockFilterConfig acegiConfig = new MockFilterConfig(context);
		acegiConfig.addInitParameter("targetBean", "filterChainProxy");
		FilterToBeanProxy acegi = new FilterToBeanProxy();
		acegi.init(acegiConfig);
		filters = new Filter[] { new MultiIpFilter(), acegi };
		servlet.init(new MockServletConfig(context, "pages"));
	}

	static MockHttpServletResponse get(String page, String user, String password) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/security" + page);
		request.setContextPath("/security");
		request.setServletPath(page);
		request.addHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes()));
		MockHttpServletResponse response = new MockHttpServletResponse();
		new MockFilterChain(servlet, filters).doFilter(request, response);
		return response;
	}

	@Test
	public void loginNeedsTheRightPasswordAndRole() throws Exception {
		MockHttpServletResponse page = get("/index.do", "admin", "admin");
		assertEquals(200, page.getStatus());
		assertTrue(page.getContentAsString().contains("<h1>Security</h1>"));
		assertEquals(401, get("/index.do", "admin", "wrong").getStatus());
		assertEquals(403, get("/index.do", "guest", "guest").getStatus());
	}

	@Test
	public void nameWithoutTemplateFallsThroughToStaticPage() throws Exception {
		MockHttpServletResponse page = get("/about.do", "admin", "admin");
		assertEquals(200, page.getStatus());
		assertEquals("/WEB-INF/static/about.html", page.getForwardedUrl());
	}
}
