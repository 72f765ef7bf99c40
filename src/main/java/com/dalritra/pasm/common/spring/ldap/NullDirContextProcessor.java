/*
 * A DirContextProcessor whose pre-processing and post-processing steps do nothing, for LDAP calls
 * that need a processor but set no controls.
 */
package com.dalritra.pasm.common.spring.ldap;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import org.springframework.ldap.core.DirContextProcessor;

/**
 * 不处理任何LDAP Controls
 */
public class NullDirContextProcessor implements DirContextProcessor {

    public void preProcess(DirContext ctx) throws NamingException {
    }

    public void postProcess(DirContext ctx) throws NamingException {
    }
}
