package com.solrovia.umengshare.tool;

/**
 * Stand-in for the share SDK's callback (the SDK is not part of this repository).
 */
public interface ShareCallback {
    void onShareSuccess(int shareType);
}
