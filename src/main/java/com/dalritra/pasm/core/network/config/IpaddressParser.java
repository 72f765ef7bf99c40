/*
 * Maps request hosts to configured addresses. It loads the pasm.network.map and pasm.local.map
 * properties once into static fields and answers later lookups from them.
 */
package com.dalritra.pasm.core.network.config;

import com.dalritra.pasm.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * ip地址解析
 */
public class IpaddressParser {

    /**
     * Holds host-to-address pairs from pasm.network.map, filled once and shared by all callers.
     */
    private static final Map<String, String> netMap = new HashMap<>();

    /**
     * Holds the entries of pasm.local.map split on ";". That property must be set, because its
     * value is split directly.
     */
    private static List<String> netList = new ArrayList<>();

    /**
     * Set only after both fields are filled. It is volatile so that the unlocked check in getIp
     * sees the update.
     */
    private static volatile boolean init = false;

    /**
     * Entries are "key:value" pairs split on ";", e.g. "a:b;c:d" gives {a=b, c=d}; a later
     * duplicate key wins; an entry with no value is skipped. Returns the live static map.
     */
    public static synchronized Map<String, String> parserIp(){
        if(init){
            return netMap;
        }

        Properties properties = PropertiesUtil.loadProperties("security.properties");
        //网络配置获取
        String netConf = properties.getProperty("pasm.network.map");

        if (StringUtils.isNotBlank(netConf)) {
            String[] entries = netConf.split(";");
            for (int i = 0; i < entries.length; i++) {
                String entry = entries[i];
                String[] kv = entry.split(":");
                // Only the first two parts are used, so "a:b:c" maps a to b.
                if (kv.length > 1) {
                    netMap.put(kv[0], kv[1]);
                }
            }
        }

        netList = Arrays.asList(properties.getProperty("pasm.local.map").split(";"));

        init = true;
        return netMap;
    }

    public static String getIp(String key,String defaultIp){
        if(!init){
            parserIp();
        }
        return netMap.get(key)==null?defaultIp:netMap.get(key);
    }

    public static String getLocalIp(String key,String defaultIp){
        // Returns the first matching entry, or the default when nothing matches. It reads netList
        // as it stands and does not load it.
        for(String localIp : netList){
            if(localIp.equals(key)){
                return localIp;
            }
        }
        return defaultIp;
    }
}
