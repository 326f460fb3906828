/*
 * An IOException for a failed download that keeps the URL, a message and the response code as
 * public fields. equals and hashCode compare all three fields, so two failures with the same
 * values are equal. toString shows the three fields and then the superclass form.
 */
package com.obtarel.mj.util;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * DLExceptionは、ダウンロード失敗時の url、メッセージ、レスポンスコードを保持する例外である。
 */
public class DLException extends IOException {
    public String url;
    public String msg; // 例外のMessage
    public int code; // 発生したresponseのcode

    public DLException(String url, String msg, int code) {
        this.url = url;
        this.msg = msg;
        this.code = code;
    }

    /**
     * Both url and msg must be non-null, because they are dereferenced here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DLException dlException = (DLException) o;

        if (code != dlException.code) return false;
        if (!url.equals(dlException.url)) return false;
        return msg.equals(dlException.msg);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using multiplier 31, so equal
        // instances always hash alike.
        int result = url.hashCode();
        result = 31 * result + msg.hashCode();
        result = 31 * result + code;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "DLException{" +
                "url='" + url + '\'' +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                '}' +
                " " + super.toString();
    }
}
