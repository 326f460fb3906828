/*
 * A holder that cannot be instantiated, keeping the server domain that every host name is prefixed
 * onto.
 */
package com.obtarel.mj.util;

/**
 * App-wide constants. MJ_HOST is the server domain; the hosts (www., jsonrpc., graphql., clog., indies.)
 * are built on it by MjDomainsImpl and net.Resources.
 */
public final class Const {
    public static final String MJ_HOST = "comicreader.example";

    private Const() {
    }
}
