// Stand-in for the Facebook SDK's FacebookCallback (Facebook cannot be reached here): how a
// dialog reports its end.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
