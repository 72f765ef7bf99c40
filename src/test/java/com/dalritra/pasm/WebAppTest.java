/*
 * Boots the application on mock servlet objects and drives requests through the multi-IP filter,
 * the Acegi filter proxy and the DispatcherServlet. start builds the root context first because
 * the proxy and the servlet look up beans in it, and stop tears down in reverse. Every request
 * carries HTTP Basic credentials. The tests check authentication, authorization, the view fallback
 * and the JMS-driven refresh of cached user roles.
 */
package com.dalritra.pasm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalritra.pasm.cache.CacheManager;
import com.dalritra.pasm.core.network.MultiIpFilter;
import com.dalritra.pasm.jms.consumer.MessageDispatcher;
import com.dalritra.pasm.jms.po.PermissionMessage;

import java.util.Base64;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.servlet.Filter;
import javax.servlet.ServletContextEvent;
import javax.sql.DataSource;

import org.acegisecurity.util.FilterToBeanProxy;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the web app as web.xml joins it: its root context, the filters and the page servlet.
 */
public class WebAppTest {

	/**
	 * Resources resolve against src/main/webapp on the file system, so the test must run from the
	 * project root.
	 */
	private static MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());

	private static ContextLoaderListener listener = new ContextLoaderListener();

	private static DispatcherServlet servlet = new DispatcherServlet();

	private static Filter[] filters;

	@BeforeClass
	public static void start() throws Exception {
		listener.contextInitialized(new ServletContextEvent(context));
		MockFilterConfig acegiConfig = new MockFilterConfig(context);
		// targetBean names the bean in the root context, published by the listener above, that the
		// proxy delegates every request to.
		acegiConfig.addInitParameter("targetBean", "filterChainProxy");
		FilterToBeanProxy acegi = new FilterToBeanProxy();
		acegi.init(acegiConfig);
		// Chain order: the multi-IP filter runs before the Acegi proxy, and MockFilterChain ends
		// in the servlet.
		filters = new Filter[] { new MultiIpFilter(), acegi };
		// By DispatcherServlet's naming convention, the name pages selects the servlet's own
		// context file, /WEB-INF/pages-servlet.xml.
		servlet.init(new MockServletConfig(context, "pages"));
	}

	@AfterClass
	public static void stop() {
		// The child servlet context closes before the root context it depends on.
		servlet.destroy();
		listener.contextDestroyed(new ServletContextEvent(context));
	}

	private static MockHttpServletResponse get(String page, String user, String password) throws Exception {
		// The context path /security plus the page as servlet path rebuild the URI a container
		// would give, e.g. /security/index.do.
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/security" + page);
		request.setContextPath("/security");
		request.setServletPath(page);
		// Basic credentials are user:password in Base64, e.g. admin:admin, and each call builds a
		// fresh request, so every request authenticates on its own.
		request.addHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes()));
		MockHttpServletResponse response = new MockHttpServletResponse();
		new MockFilterChain(servlet, filters).doFilter(request, response);
		return response;
	}

	@Test
	public void loginNeedsTheRightPasswordAndRole() throws Exception {
		// admin/admin passes both checks and sees the rendered index page; a wrong password gets
		// 401, and guest, valid but lacking the role, gets 403.
		MockHttpServletResponse page = get("/index.do", "admin", "admin");
		assertEquals(200, page.getStatus());
		assertTrue(page.getContentAsString().contains("<h1>Security</h1>"));
		assertEquals(401, get("/index.do", "admin", "wrong").getStatus());
		assertEquals(403, get("/index.do", "guest", "guest").getStatus());
	}

	@Test
	public void nameWithoutTemplateFallsThroughToStaticPage() throws Exception {
		// about has no FreeMarker template, so the view forwards to the static page instead of
		// rendering one.
		MockHttpServletResponse page = get("/about.do", "admin", "admin");
		assertEquals(200, page.getStatus());
		assertEquals("/WEB-INF/static/about.html", page.getForwardedUrl());
	}

	@Test
	public void permissionMessageForThisAppRefreshesTheRoleCache() throws Exception {
		WebApplicationContext root = WebApplicationContextUtils.getWebApplicationContext(context);
		JdbcTemplate jdbc = new JdbcTemplate(root.getBean(DataSource.class));
		// guest starts without the admin role.
		assertEquals(403, get("/index.do", "guest", "guest").getStatus());
		jdbc.update("insert into user_role values (?, ?)", "guest", "ROLE_ADMIN");
		try {
			// The row is now in the database, but the role cache still holds guest's old roles, so
			// access is still refused.
			assertEquals(403, get("/index.do", "guest", "guest").getStatus());
			// A message for another application is dispatched directly and must leave this
			// application's cache untouched.
			root.getBean(MessageDispatcher.class).dispatch(new PermissionMessage("other", "update"));
			assertEquals(403, get("/index.do", "guest", "guest").getStatus());

			DefaultMessageListenerContainer listener = root.getBean(DefaultMessageListenerContainer.class);
			// Waits up to about ten seconds for the listener container to attach to the
			// destination, since a message sent earlier could be missed.
			for (int i = 0; i < 100 && !listener.isRegisteredWithDestination(); i++) {
				Thread.sleep(100);
			}
			// The message naming this application goes through the real broker, and its handling
			// brings guest's new role into the cache.
			new JmsTemplate(root.getBean(ConnectionFactory.class)).convertAndSend(root.getBean(Destination.class),
					new PermissionMessage("security", "update"));
			int status = 403;
			// Polls every 100 ms for up to about ten seconds, because the listener handles the
			// message on its own thread.
			for (int i = 0; i < 100 && status == 403; i++) {
				Thread.sleep(100);
				status = get("/index.do", "guest", "guest").getStatus();
			}
			assertEquals(200, status);
		} finally {
			// Removing both the row and the cached entry restores guest for the other tests, which
			// share the static context.
			jdbc.update("delete from user_role where account = ? and role_id = ?", "guest", "ROLE_ADMIN");
			root.getBean(CacheManager.class).removeElement("guest");
		}
	}
}
