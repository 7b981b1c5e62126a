/*
 * Small working replacement for EasyRefreshLayout (com.ajguan.library, not served by any registry), written
 * from this app's calls only: pull down at the top of the list to refresh, autoRefresh(), load more when
 * the list is scrolled to its end while the load-more model is COMMON_MODEL.
 */
package com.ajguan.library;

public enum LoadModel {
    COMMON_MODEL,
    NONE
}
