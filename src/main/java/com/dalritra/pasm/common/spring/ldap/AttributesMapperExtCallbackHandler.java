/*
 * Maps each LDAP search result to an object through the given AttributesMapper. When that object
 * is a Map, blank "id" and "dn" entries are filled with the entry's full name in the namespace.
 * Any NameClassPair that is not a SearchResult is rejected with IllegalArgumentException.
 */
package com.dalritra.pasm.common.spring.ldap;

import java.util.Map;

import javax.naming.NameClassPair;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

import org.springframework.ldap.core.AttributesMapper;
import org.springframework.ldap.core.AttributesMapperCallbackHandler;
import org.springframework.ldap.support.LdapUtils;
import org.springframework.util.StringUtils;

/**
 * 复写Spring中的AttributesMapperCallbackHandler类
 * <p>
 * 映射结果为Map时，缺少id或dn则以条目的完整名称补齐
 */
public class AttributesMapperExtCallbackHandler extends AttributesMapperCallbackHandler {
    /**
     * The override below uses this reference to the mapper; the same mapper is also handed to the
     * parent constructor.
     */
    private AttributesMapper mapper;

    public AttributesMapperExtCallbackHandler(AttributesMapper mapper) {
        super(mapper);
        this.mapper = mapper;
    }

    public Object getObjectFromNameClassPair(NameClassPair nameClassPair) {

        if (nameClassPair instanceof SearchResult) {
            SearchResult searchResult = (SearchResult) nameClassPair;
            Attributes attributes = searchResult.getAttributes();
            try {
                Object obj = mapper.mapFromAttributes(attributes);
                if (obj instanceof Map) {
                    Map map=(Map)obj;
                    String id = (String) map.get("id");
                    String dn = (String) map.get("dn");
                    // hasText is false for null, empty or whitespace-only values, so an id of " "
                    // is replaced by the full name, such as "uid=u1,ou=people,dc=x".
                    if (!StringUtils.hasText(id)) {
                        map.put("id", searchResult.getNameInNamespace());
                    }
                    if (!StringUtils.hasText(dn)) {
                        map.put("dn", searchResult.getNameInNamespace());
                    }
                }
                return obj;

            } catch (NamingException e) {
                // A NamingException from the mapper is rethrown as Spring's unchecked LDAP
                // exception.
                throw LdapUtils.convertLdapException(e);
            }
        } else {
            throw new IllegalArgumentException("Parameter must be an instance of SearchResult");
        }

    }
}
