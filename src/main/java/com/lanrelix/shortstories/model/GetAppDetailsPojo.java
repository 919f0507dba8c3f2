package com.lanrelix.shortstories.model;

/**
 * Reply of get_app_details.php; nothing reads it.
 */
public class GetAppDetailsPojo {
}
