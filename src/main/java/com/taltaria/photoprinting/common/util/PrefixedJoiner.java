/*
 * Joins character sequences with a delimiter between them and wraps the result in a prefix and
 * suffix. The builder stays null until the first add, so an empty joiner prints just the prefix
 * followed by the suffix.
 */
package com.taltaria.photoprinting.common.util;

import java.util.Objects;

public final class PrefixedJoiner {
    private StringBuilder builder;
    private final String prefix;
    private final String delimiter;
    private final String suffix;
    private String emptyValue;

    public PrefixedJoiner(CharSequence delimiter) {
        this(delimiter, "", "");
    }

    public PrefixedJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        Objects.requireNonNull(prefix, "The prefix must not be null");
        Objects.requireNonNull(delimiter, "The delimiter must not be null");
        Objects.requireNonNull(suffix, "The suffix must not be null");
        this.prefix = prefix.toString();
        this.delimiter = delimiter.toString();
        this.suffix = suffix.toString();
        this.emptyValue = this.prefix + this.suffix;
    }

    public String toString() {
        if (builder == null) {
            return emptyValue;
        }
        if (suffix.equals("")) {
            return builder.toString();
        } else {
            // The suffix is appended only for the returned string and then cut off, so later adds
            // continue the same text: with ",", "[" and "]", adding a then b leaves the builder at
            // [a,b and returns [a,b].
            int initialLength = builder.length();
            String result = builder.append(suffix).toString();
            builder.setLength(initialLength);
            return result;
        }
    }

    public PrefixedJoiner add(CharSequence newElement) {
        prepareBuilder().append(newElement);
        return this;
    }

    private StringBuilder prepareBuilder() {
        if (builder != null) {
            builder.append(delimiter);
        } else {
            builder = new StringBuilder().append(prefix);
        }
        return builder;
    }
}
