/*
 * An unchecked error that carries an int code for RxJava streams, together with either a cause or
 * a message. Each constructor sets only one of the two, so the other stays null. toString prints
 * the code and both fields, with "null" for the one not set.
 */
package com.obtarel.mj.util;

import androidx.annotation.NonNull;

// RxJava で RuntimeException を投げたいときにつかう error 用クラス
public class RxErr extends RuntimeException {
    private final int code;
    private Throwable throwable;
    private String message;

    // throwable があるけど code を見てほしいときはこのコンストラクタを使う
    public RxErr (int code, Throwable throwable) {
        this.code = code;
        this.throwable = throwable;
    }

    // throwable を持たないけど code を見てほしいときはこのコンストラクタを使う
    public RxErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        return "MjErr{" +
                "code=" + code +
                ", throwable=" + throwable +
                ", message='" + message + '\'' +
                '}';
    }
}
