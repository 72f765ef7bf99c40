package com.dalritra.pasm.jms.consumer.state.impl;

import com.dalritra.pasm.cache.CacheManager;
import com.dalritra.pasm.jms.consumer.state.State;

/**
 * Each operator clears the user-role cache, so the next lookup reads the database.
 */
public class OtherPermissionState implements State {

    private CacheManager cacheManager;

    public void insert() {
        cacheManager.clear();
    }

    public void update() {
        cacheManager.clear();
    }

    public void delete() {
        cacheManager.clear();
    }

    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
}
