/*
 * When the pasm.multi.ip property is true, builds a MultiIpContext from the host in the request
 * URL and holds it on the thread while the rest of the filter chain runs. Otherwise the request
 * passes straight through.
 */
package com.dalritra.pasm.core.network;

import com.dalritra.pasm.core.network.config.IpaddressParser;
import com.dalritra.pasm.util.PropertiesUtil;

import java.io.IOException;
import java.net.URL;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 多网卡filter定义
 */
public class MultiIpFilter implements Filter {

    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;

        // This is read on every request. parseBoolean gives false for a missing value or for
        // anything other than "true", in any letter case.
        boolean multiIp = Boolean.parseBoolean(PropertiesUtil.loadProperties("security.properties").getProperty("pasm.multi.ip"));
        if(multiIp) {
            try {
                String address = req.getRequestURL().toString();
                URL url = new URL(address);
                String host = url.getHost();
                // getIp runs first and loads the configuration, including the local list that
                // getLocalIp reads.
                String ip = IpaddressParser.getIp(host,host);
                String localIp = IpaddressParser.getLocalIp(host,host);

                MultiIpContext context = new MultiIpContext();
                context.setIp(ip);
                context.setServiceIp(localIp);

                MultiIpContextHolder.setContext(context);
                chain.doFilter(req, resp);
            } finally {
                MultiIpContextHolder.clearContext();
            }
        }else{
            chain.doFilter(req, resp);
        }
    }

    public void init(FilterConfig filterConfig) throws ServletException {
    }
}
