/*
 * Stand-in for the Xiaomi MiPush SDK's logger interface
 * (com.xiaomi.channel.commonutils.logger.LoggerInterface), as the app implements it.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
