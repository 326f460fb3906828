package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: the user info form was closed. */
public final class UserInfoClosedEvent {
}
