/*
 * A Logback converter that builds a syslog-style header for each event: the priority in angle
 * brackets, a millisecond timestamp with English month names, the host name, the app name and the
 * extra info in brackets. start reads these from the converter options in order: facility, host
 * and app are required, and extra info is optional. A missing required option reports an error and
 * leaves the converter unstarted. The formatted timestamp is cached per millisecond value under a
 * lock.
 */
package com.taltaria.photoprinting.presentation.utils.logging;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.util.LevelToSyslogSeverity;
import ch.qos.logback.core.net.SyslogAppenderBase;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SyslogHeaderConverter extends ClassicConverter {

    SimpleDateFormat dateFormat;
    int facility;
    /**
     * Starts at -1, so the first call formats a timestamp instead of returning the null cache.
     */
    long lastTimestamp = -1;
    String cachedTimestamp = null;
    String hostName = "localhost";
    String appName = "";
    String extraInfo = "";

    public String convert(ILoggingEvent event) {
        return formatEvent((ILoggingEvent) event);
    }

    @Override
    public void start() {
        int errorCount = 0;
        String facilityStr = getFirstOption();
        if (facilityStr == null) {
            addError("was expecting a facility string as an option");
            return;
        }
        // Logback facility codes are already multiplied by 8, so adding a severity to one gives
        // the syslog priority directly.
        facility = SyslogAppenderBase.facilityStringToint(facilityStr);

        if (getOptionList().size() >= 2) {
            hostName = getOptionList().get(1);
        } else {
            addError("was expecting a deviceId string as an option");

            return;
        }

        if (getOptionList().size() >= 3) {
            appName = getOptionList().get(2);
        } else {
            addError("was expecting a appName string as an option");

            return;
        }

        try {
            // Locale.US keeps month names in English whatever the device locale is.
            dateFormat = new SimpleDateFormat("MMM dd HH:mm:ss.SSS", Locale.US);
            dateFormat.setDateFormatSymbols(new DateFormatSymbols(Locale.US));
        } catch (IllegalArgumentException e) {
            addError("Could not instantiate SimpleDateFormat", e);
            errorCount++;
        }

        // Without a fourth option, extra info stays empty and the header shows "()".
        if (getOptionList().size() >= 4) {
            extraInfo = getOptionList().get(3);
        }

        // Only a date format failure can reach here with errors, since each missing option returns
        // earlier.
        if (errorCount == 0) {
            super.start();
        }
    }

    public String formatEvent(ILoggingEvent event) {
        // For example, facility USER (8) and an ERROR event (severity 3) give a priority of 11, so
        // the header starts with "<11>".
        int pri = facility + LevelToSyslogSeverity.convert(event);

        String timestamp = formatTimestamp(event.getTimeStamp());
        String hostName = this.hostName;
        String appName = this.appName;
        String extraInfoString = "(" + extraInfo + ")";

        // The trailing space keeps the header apart from the suffix pattern that follows it in the
        // layout.
        return "<" + pri + ">" + timestamp + " " + hostName + " " + appName + " " + extraInfoString + " ";
    }

    // Formats at most once per distinct timestamp
    String formatTimestamp(final long timestamp) {
        // SimpleDateFormat is not thread-safe, and lastTimestamp and cachedTimestamp must change
        // together, so both are updated under the lock.
        synchronized (this) {
            if (timestamp != lastTimestamp) {
                lastTimestamp = timestamp;
                cachedTimestamp = dateFormat.format(new Date(timestamp));
            }

            return cachedTimestamp;
        }
    }
}
