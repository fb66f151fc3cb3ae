package com.tellerel.sdk2.callback;

/**
 * fail carries no reason, so callers cannot tell failure causes apart.
 */
public interface GuestIdListener {
    void getSuccess(String guestId);

    void fail();
}
