/*
 * A syslog appender whose layout begins each message with the header from SyslogHeaderConverter,
 * registered under the word syslogStart, followed by a suffix pattern. buildLayout reads the host,
 * app and extra info into the pattern string once, so the setters must run before it.
 */
package com.taltaria.photoprinting.presentation.utils.logging;

import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.net.SyslogAppender;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Layout;

public class SyslogPrefixAppender extends SyslogAppender {
    private String hostName;
    private String appName;
    private String extraInfo;

    // Options are read back in order by SyslogHeaderConverter
    String getPrefixPattern() {
        // For example, facility USER, host "dev1", app "shop" and empty extra info give
        // "%syslogStart{USER, dev1, shop, }%nopex{}"; %nopex stops the layout from adding stack
        // traces on its own.
        return (
            "%syslogStart{" +
            getFacility() + ", " + hostName + ", " + appName + ", " + extraInfo +
            "}%nopex{}"
        );
    }

    @Override
    public Layout<ILoggingEvent> buildLayout() {
        PatternLayout layout = new PatternLayout();
        layout.getInstanceConverterMap().put(
            "syslogStart",
            SyslogHeaderConverter.class.getName()
        );

        // The default suffix, used when none is configured, prints the thread, the logger and the
        // message.
        if (suffixPattern == null) {
            suffixPattern = "[%thread] %logger %msg";
        }

        // An empty string keeps the word "null" out of the header's extra info.
        if (extraInfo == null) {
            extraInfo = "";
        }

        layout.setPattern(getPrefixPattern() + suffixPattern);
        layout.setContext(getContext());
        layout.start();
        return layout;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
