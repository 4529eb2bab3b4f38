/*
 * Loads the system build.prop file from the Android root directory into a Properties object once
 * per instance, then answers lookups with a default the caller supplies.
 */
package com.taltaria.photoprinting.presentation.utils.system;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class BuildPropReader {

    private final Properties properties;

    private BuildPropReader() throws IOException {
        // The constructor is private, so open() is the only way to get an instance; it throws
        // IOException when the file cannot be opened or read.
        InputStream is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));

        properties = new Properties();
        properties.load(is);
        is.close();
    }

    public static BuildPropReader open() throws IOException {
        return new BuildPropReader();
    }

    public String getProperty(String name, String defaultValue) {
        // Returns defaultValue when the key is absent from build.prop.
        return properties.getProperty(name, defaultValue);
    }

}
