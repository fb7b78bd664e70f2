// Test stand-in for the device's dex: ARouter's start-up lists the route classes of a package from the APK's dex
// files, which a JVM host has not; here they are listed from the class path's folders (every run: robolectric.properties).
package com.example.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

@Implements(ClassUtils.class)
public class ShadowRouteClassScan {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws java.io.IOException, URISyntaxException {
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> folders = ShadowRouteClassScan.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (folders.hasMoreElements()) {
            URL folder = folders.nextElement();
            String[] files = "file".equals(folder.getProtocol()) ? new File(folder.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    classNames.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return classNames;
    }
}
