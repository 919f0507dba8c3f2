/*
 * Holds the base URL that RetrofitProvider uses to build its Retrofit client.
 */
package com.lanrelix.shortstories.Utils;

public class ApiConfig {

    public static String baseUrl ="https://api.example/webservices/";

}
